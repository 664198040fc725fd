/*
 * Shows the cart as a full-screen popup placed at the bottom of the anchor view. The host pushes
 * the current selection into refreshData, which copies the map's values into the local list and
 * redraws. Rows are drawn by DishCategoryFragment.bindGood, so plus and minus taps reach the same
 * callback as the dish list. Clear zeroes every listed count and then calls clearCart; calculate
 * dismisses and then calls submit. setGoodOnCallBack has to be called before any button or row
 * tap.
 */
package cn.norvedex.app.foodDrink.popwindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.norvedex.R;
import cn.norvedex.app.foodDrink.DishCategoryFragment;
import cn.norvedex.app.foodDrink.model.entity.Good;
import cn.norvedex.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车弹窗：列出已选菜品（可加减）、清空、结算；点空白处关闭
 */
public class CartWindow extends PopupWindow {

  TextView amountTag;
  TextView amount;
  RelativeLayout calculateLayout;
  RecyclerView recyclerView;
  TextView clean;
  RelativeLayout rlClean;
  RelativeLayout rlShoppingCart;
  TextView tvCount;
  Button calculate;
  RelativeLayout convertView;

  private final View anchor;
  private DishCategoryFragment.OnGoodResultCallBack callBack;
  private final List<Good> goods = new ArrayList<>();
  private final RecyclerView.Adapter<?> adapter;

  public CartWindow(Activity activity, RelativeLayout anchor) {
    super(activity);
    this.anchor = anchor;
    View view = LayoutInflater.from(activity).inflate(R.layout.home_food_drink_pop_cart, null);
    setContentView(view);
    ButterKnife.bind(this, view);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
    setAnimationStyle(R.style.AnimationFadeIn);

    adapter = new CartAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(adapter);
    // A tap on convertView closes the window.
    convertView.setOnClickListener(v -> dismiss());
    clean.setOnClickListener(v -> {
      // The Good objects themselves are zeroed, so any other list holding the same objects shows 0
      // on its next redraw.
      for (Good good : goods) {
        good.setCount(0);
      }
      callBack.clearCart();
    });
    calculate.setOnClickListener(v -> {
      dismiss();
      callBack.submit();
    });
  }

  public void setGoodOnCallBack(DishCategoryFragment.OnGoodResultCallBack callBack) {
    this.callBack = callBack;
  }

  public boolean getShow() {
    return isShowing();
  }

  /** 购物车为空时不弹出 */
  public void show(boolean show) {
    // show(false) always dismisses; show(true) with an empty cart does nothing.
    if (!show) {
      dismiss();
    } else if (!goods.isEmpty()) {
      showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
  }

  /** goodMap 是店铺页自己的那份，数量变了就再调一次 */
  public void refreshData(Map<String, Good> goodMap, int totalCount, BigDecimal totalPrice) {
    goods.clear();
    // Row order follows the map's own iteration order.
    goods.addAll(goodMap.values());
    tvCount.setText(String.valueOf(totalCount));
    amount.setText(StringUtils.buildString("￥", totalPrice));
    adapter.notifyDataSetChanged();
    // When the cart becomes empty, for example after the last minus tap, an open window closes.
    if (goods.isEmpty()) {
      dismiss();
    }
  }

  private class CartAdapter extends RecyclerView.Adapter<DishCategoryFragment.Row> {
    @Override
    public DishCategoryFragment.Row onCreateViewHolder(ViewGroup parent, int viewType) {
      return new DishCategoryFragment.Row(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.home_food_drink_item_dish, parent, false));
    }

    @Override
    public void onBindViewHolder(DishCategoryFragment.Row holder, int position) {
      DishCategoryFragment.bindGood(holder, goods.get(position), callBack, this);
    }

    @Override
    public int getItemCount() {
      return goods.size();
    }
  }
}
