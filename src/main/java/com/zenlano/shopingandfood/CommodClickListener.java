package com.zenlano.shopingandfood;

import android.content.Intent;
import android.view.View;

import com.zenlano.viewPager.food.detail.FoodStoreListActivity;
import com.zenlano.viewPager.shopping.detail.ShoppingStoreListActivity;

import org.json.JSONObject;

/** 商业页的格子：打开它那类（type food / shopping，航站楼 team，种类 kindId）的餐厅或商店列表 */
final class CommodClickListener implements View.OnClickListener {
	private final ShopAndFoodCommodCell cell;

	CommodClickListener(ShopAndFoodCommodCell cell) {
		this.cell = cell;
	}

	@Override
	public void onClick(View v) {
		JSONObject item = (JSONObject) cell.getTag();
		if (item == null)
			return;
		Class<?> target = "food".equals(item.optString("type")) ? FoodStoreListActivity.class
				: ShoppingStoreListActivity.class;
		Intent intent = new Intent(cell.getContext(), target);
		intent.putExtra("title", item.optString("title"));
		intent.putExtra("team", item.optInt("team", 3));
		intent.putExtra("kindId", item.optString("kindId"));
		cell.getContext().startActivity(intent);
	}
}
