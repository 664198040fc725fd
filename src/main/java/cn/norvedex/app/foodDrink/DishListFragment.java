/*
 * Shows one shop's ordering screen: a header with the shop's logo and details, a three-page pager
 * of dishes, comments and merchant details, and a cart bar with a popup cart window. init reads
 * the shop id, asks the presenter for the dish list and builds the three child pages, giving each
 * the same shop id. The dish page and the cart window report every add or remove through onResult,
 * which keeps the unit count, the BigDecimal total and a map of goods by id, then updates the
 * badge, the amount label and the window. submit turns that map into an order for the presenter.
 */
package cn.norvedex.app.foodDrink;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.entity.Category;
import cn.norvedex.app.foodDrink.model.entity.Good;
import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.app.foodDrink.popwindow.CartWindow;
import cn.norvedex.app.foodDrink.presenters.DishPresenter;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.kit.ui.LoginActivity;
import cn.norvedex.utils.GlideCircleTransform;
import cn.norvedex.utils.StringUtils;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DishListFragment extends BaseFragment<DishPresenter> implements DishPresenter.IDView, DishCategoryFragment.OnGoodResultCallBack {


  @BindView(R.id.back)
  ImageButton back;
  @BindView(R.id.radio_dish)
  RadioButton radioDish;
  @BindView(R.id.radio_comment)
  RadioButton radioComment;
  @BindView(R.id.radio_merchant)
  RadioButton radioMerchant;
  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.head)
  ImageView head;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.notice)
  TextView notice;
  @BindView(R.id.time_take)
  TextView timeTake;
  @BindView(R.id.wai)
  ImageView wai;
  @BindView(R.id.privilege)
  TextView privilege;
  @BindView(R.id.man)
  ImageView man;
  @BindView(R.id.deliver)
  TextView deliver;
  @BindView(R.id.notice_tag)
  TextView noticeTag;
  @BindView(R.id.dash_line1)
  View dashLine1;
  @BindView(R.id.calculate_layout)
  RelativeLayout calculateLayout;
  @BindView(R.id.shopping_cart)
  ImageButton shoppingCart;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.amount_tag)
  TextView amountTag;
  @BindView(R.id.amount)
  TextView amount;
  @BindView(R.id.btn_calculate)
  Button btnCalculate;
  @BindView(R.id.rl_shopping_cart)
  RelativeLayout rlShoppingCart;
  @BindView(R.id.rl_head)
  RelativeLayout rlHead;

  /**
   * The three pages are built once in init and served by the pager adapter by position, so init
   * and the adapter must agree on positions 0, 1 and 2.
   */
  private DishCategoryFragment dishCategoryFragment;
  private CommentFragment commentFragment;
  private MerchantFragment merchantFragment;
  private CartWindow window;
  private BigDecimal totalPrice;
  /**
   * Cart contents keyed by good id; each stored Good carries its own quantity in its count.
   */
  private Map<String, Good> goodMap;
  /**
   * Counts units, not distinct goods: two of one dish and one of another give 3.
   */
  private int totalCount = 0;

  @Override
  protected int getLayoutResId() {
    return R.layout.home_food_drink_fragment_dish_list;
  }

  @Override
  protected void init() {
    hideToolBar();
    // Arguments are required; without them getArguments() returns null and this line throws.
    String shopid = getArguments().getString("com.qianseit.westore.EXTRA_VALUE");
    presenter = new DishPresenter(mActivity, shopid, this, IFoodDrinkRetrofit.class, mActivity.getLoadingView());
    presenter.getDishList(false);
    dishCategoryFragment = pagerPage(getChildFragmentManager(), viewPager, 0, new DishCategoryFragment());
    Bundle dishCategoryArgs = new Bundle();
    dishCategoryArgs.putString("com.qianseit.westore.EXTRA_VALUE", shopid);
    // Arguments are set only when the page returned by pagerPage has none, so a page that already
    // carries arguments keeps them.
    if (dishCategoryFragment.getArguments() == null) {
      dishCategoryFragment.setArguments(dishCategoryArgs);
    }
    dishCategoryFragment.setGoodOnCallBack(this);
    commentFragment = pagerPage(getChildFragmentManager(), viewPager, 1, new CommentFragment());
    Bundle commentArgs = new Bundle();
    commentArgs.putString("com.qianseit.westore.EXTRA_VALUE", shopid);
    if (commentFragment.getArguments() == null) {
      commentFragment.setArguments(commentArgs);
    }
    merchantFragment = pagerPage(getChildFragmentManager(), viewPager, 2, new MerchantFragment());
    Bundle merchantArgs = new Bundle();
    merchantArgs.putString("com.qianseit.westore.EXTRA_VALUE", shopid);
    if (merchantFragment.getArguments() == null) {
      merchantFragment.setArguments(merchantArgs);
    }
    goodMap = new HashMap<>();
    totalPrice = BigDecimal.ZERO;
    window = new CartWindow(getActivity(), calculateLayout);
    window.setGoodOnCallBack(this);

    viewPager.setAdapter(new DishFragmentPagerAdapter(getChildFragmentManager()));

    // The radio buttons and the pager update each other: a checked button selects its page, and a
    // selected page checks its button.
    radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.radio_comment:
          viewPager.setCurrentItem(1, true);
          break;
        case R.id.radio_dish:
          viewPager.setCurrentItem(0, true);
          break;
        case R.id.radio_merchant:
          viewPager.setCurrentItem(2, true);
          break;
      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if (position == 0) {
          radioGroup.check(R.id.radio_dish);
        } else if (position == 1) {
          radioGroup.check(R.id.radio_comment);
        } else if (position == 2) {
          radioGroup.check(R.id.radio_merchant);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    // Checking the dish tab runs the listener above and moves the pager to page 0.
    radioGroup.check(R.id.radio_dish);
    // With only three pages, a limit of 3 keeps every page alive while swiping.
    viewPager.setOffscreenPageLimit(3);

    tvCount.setVisibility(View.GONE);
    // The cart starts hidden and stays hidden until onResult sees a nonzero count.
    hideCart(true);
  }

  @Override
  public void initView() {

  }

  @Override
  protected void ui(int what, Message msg) {

  }

  @Override
  @OnClick({R.id.back, R.id.btn_calculate, R.id.shopping_cart})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        mActivity.finish();
        break;
      case R.id.shopping_cart:
        if (window.getShow()) {
          window.show(false);
        } else {
          window.show(true);
        }
        break;
      case R.id.btn_calculate:
        submit();
        break;
      default:
        break;
    }
  }

  private void hideCart(boolean hide) {
    if (hide) {
      rlShoppingCart.setVisibility(View.GONE);
      calculateLayout.setVisibility(View.GONE);
    } else {
      rlShoppingCart.setVisibility(View.VISIBLE);
      calculateLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onResult(Good good, boolean isDelete) {
    if (isDelete) {
      totalCount -= 1;
      totalPrice = totalPrice.subtract(good.price);
    } else {
      totalCount += 1;
      totalPrice = totalPrice.add(good.price);
    }

    if (!isDelete) {
      // Later adds of the same id update the Good already stored, not the instance passed in.
      if (goodMap.containsKey(good.id)) {
        Good g = goodMap.get(good.id);
        int count = g.getCount();
        count++;
        g.setCount(count);
        goodMap.put(g.id, g);
      } else {
        // A first add stores the passed Good itself with its count set to 1.
        good.setCount(1);
        goodMap.put(good.id, good);
      }
    } else {
      if (goodMap.containsKey(good.id)) {
        Good g = goodMap.get(good.id);
        // A count of 1 or less removes the entry rather than storing a zero count.
        if (g.getCount() <= 1) {
          goodMap.remove(good.id);
        } else {
          int count = g.getCount();
          count--;
          g.setCount(count);
          goodMap.put(good.id, g);
        }
      }
    }
    // The badge and the cart bar are hidden at zero, but the badge text is still updated.
    hideCart(totalCount == 0);
    if (totalCount == 0) {
      tvCount.setVisibility(View.GONE);
    } else {
      tvCount.setVisibility(View.VISIBLE);
    }
    tvCount.setText(String.valueOf(totalCount));
    amount.setText(StringUtils.buildString("￥", totalPrice));
    window.refreshData(goodMap, totalCount, totalPrice);
  }

  @Override
  public void clearCart() {
    // Count, total and map are reset together, so the next onResult starts from an empty cart.
    totalCount = 0;
    tvCount.setText(String.valueOf(totalCount));
    tvCount.setVisibility(View.GONE);
    hideCart(true);
    totalPrice = BigDecimal.ZERO;
    goodMap.clear();
    window.refreshData(goodMap, totalCount, totalPrice);
  }

  @Override
  public void submit() {
    // A user who needs to log in is sent to the login screen, and no order is built.
    if (needLogin()) {
      startActivity(new Intent(mActivity, LoginActivity.class));
    } else {
      JSONObject result = new JSONObject();
      ArrayList<Good> goodList = new ArrayList<>();
      try {
        // The request has the form {"amount": total, "orderlist": [{"id": id, "quantity": count},
        // ...]}; two units of good "7" give one entry with quantity 2.
        result.put("amount", totalPrice);
        JSONArray array = new JSONArray();
        // HashMap iteration order is unspecified, so orderlist entries come in arbitrary order,
        // but goodList is filled in that same order.
        Set<String> keySet = goodMap.keySet();
        for (String id : keySet) {
          Good good = goodMap.get(id);
          JSONObject obj = new JSONObject();
          obj.put("id", id);
          obj.put("quantity", good.getCount());
          array.put(obj);
          goodList.add(good);
        }
        result.put("orderlist", array);
      } catch (JSONException e) {
      }
      presenter.createOrder(result.toString(), goodList);
    }

  }

  @Override
  public void onFirstGoodList(List<Good> menulist, List<Category> categorylist, ShopInfo shopInfo) {
    Glide.with(mActivity)
        .load(shopInfo.logoUrl)
        .transform(new GlideCircleTransform(mContext))
        .into(head);
    name.setText(shopInfo.name);
    notice.setText(shopInfo.description);
    timeTake.setText(shopInfo.deliverytag);
    // The delivery and sales tags get their text but stay hidden.
    timeTake.setVisibility(View.GONE);
    privilege.setText(shopInfo.salestag);
    privilege.setVisibility(View.GONE);

    // Goods and categories go to the dish page; the shop details go to the merchant page, which
    // stores them even before its views exist.
    dishCategoryFragment.addAllList(menulist, categorylist);
    deliver.setText(StringUtils.buildString("免配送费"));
    merchantFragment.onResult(shopInfo);

  }

  /**
   * Position 0 is dishes, 1 is comments and 2 is merchant details, matching the radio buttons.
   */
  private class DishFragmentPagerAdapter extends FragmentPagerAdapter {
    public DishFragmentPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // getCount is 3, so the pager never asks for a position that reaches the null branch.
      return position == 0 ? dishCategoryFragment : position == 1 ? commentFragment :
          position == 2 ? merchantFragment : null;
    }

    @Override
    public int getCount() {
      return 3;
    }
  }
}
