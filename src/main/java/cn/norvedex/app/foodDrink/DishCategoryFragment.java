/*
 * Runs the ordering screen: a category list on the left and a dish list on the right, both backed
 * by lists held here and redrawn through showLists. The host seeds both lists through addAllList.
 * Tapping a category sets replace and asks DishCategoryPresenter for that category's dishes, while
 * a swipe asks for more of the current category; onGoodList then either swaps or appends the
 * result. Dishes pass through the known map, so each id maps to the first Good object received for
 * it and its count survives category switches. bindGood is static so CartWindow draws rows the
 * same way and sends taps to the same OnGoodResultCallBack.
 */
package cn.norvedex.app.foodDrink;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.norvedex.R;
import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.entity.Category;
import cn.norvedex.app.foodDrink.model.entity.Good;
import cn.norvedex.app.foodDrink.presenters.DishCategoryPresenter;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.utils.StringUtils;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点菜页：左边分类，右边菜品（加减数量报给 OnGoodResultCallBack），上拉加载下一页
 */
public class DishCategoryFragment extends BaseFragment<DishCategoryPresenter> implements DishCategoryPresenter.IDCView {

  RecyclerView menuList;
  RecyclerView dishList;
  SwipyRefreshLayout swipyrefreshlayout;
  TextView tvEmpty;

  private String shopid;
  private OnGoodResultCallBack callBack;
  private final List<Category> categories = new ArrayList<>();
  private final List<Good> goods = new ArrayList<>();
  /** 见过的菜品（按 id）：换分类回来仍是同一对象，购物车数量跟着 */
  private final Map<String, Good> known = new HashMap<>();
  /**
   * Index into categories of the highlighted category; addAllList resets it to 0.
   */
  private int selected;
  /** 下一次 onGoodList 替换列表（换分类）而不是追加（上拉） */
  private boolean replace;
  private RecyclerView.Adapter<Row> menuAdapter;
  private RecyclerView.Adapter<Row> dishAdapter;
  private ViewTreeObserver.OnWindowFocusChangeListener focusListener;

  /**
   * onResult reports one increase (isDelete false) or decrease (isDelete true) of a dish.
   * clearCart and submit are called from CartWindow's buttons.
   */
  public interface OnGoodResultCallBack {
    void onResult(Good good, boolean isDelete);

    void clearCart();

    void submit();
  }

  public void setGoodOnCallBack(OnGoodResultCallBack callBack) {
    this.callBack = callBack;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.home_food_drink_fragment_dish_category;
  }

  @Override
  protected void init() {
    shopid = getArguments().getString("com.qianseit.westore.EXTRA_VALUE");
    presenter = new DishCategoryPresenter(mActivity, this, IFoodDrinkRetrofit.class);
  }

  @Override
  public void initView() {
    menuList.setLayoutManager(new LinearLayoutManager(mContext));
    dishList.setLayoutManager(new LinearLayoutManager(mContext));
    menuAdapter = new MenuAdapter();
    dishAdapter = new DishAdapter();
    menuList.setAdapter(menuAdapter);
    dishList.setAdapter(dishAdapter);
    swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Loads more of the current category; replace stays false, so onGoodList appends to the
        // shown dishes.
        presenter.getGoodList(categoryId(), shopid, false, false);
      }
    });
    // 购物车窗口关闭后窗口焦点回来，重画数量
    focusListener = hasFocus -> {
      if (hasFocus && dishAdapter != null) {
        dishAdapter.notifyDataSetChanged();
      }
    };
    // Added once per created view; onDestroyView removes it so it does not stay on the observer
    // after the view is gone.
    dishList.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
    showLists();
  }

  @Override
  public void onDestroyView() {
    if (dishList != null && focusListener != null) {
      dishList.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
      focusListener = null;
    }
    super.onDestroyView();
  }

  @Override
  protected void ui(int what, Message msg) {
  }

  /** 店铺页第一次拿到的菜品和分类；页面还没建好时先存着 */
  public void addAllList(List<Good> menulist, List<Category> categorylist) {
    categories.clear();
    if (categorylist != null) {
      categories.addAll(categorylist);
    }
    goods.clear();
    addGoods(menulist);
    selected = 0;
    // Does nothing until initView has built the adapters; initView calls showLists itself, so data
    // stored early still appears.
    showLists();
  }

  private String categoryId() {
    // Sends "-1" when there are no categories; otherwise selected must be a valid index into
    // categories.
    return categories.isEmpty() ? "-1" : categories.get(selected).id;
  }

  private void addGoods(List<Good> list) {
    if (list == null) {
      return;
    }
    for (Good good : list) {
      // A dish already seen keeps its old object and the incoming copy is dropped. For example, a
      // dish with count 2 reloaded after a category switch still shows 2.
      Good old = known.get(good.id);
      if (old == null) {
        known.put(good.id, good);
        old = good;
      }
      goods.add(old);
    }
  }

  private void showLists() {
    // The adapters are created in initView; before that, only the backing lists change.
    if (dishAdapter == null) {
      return;
    }
    menuAdapter.notifyDataSetChanged();
    dishAdapter.notifyDataSetChanged();
    tvEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onGoodList(List<Good> goodList) {
    // replace affects one response only: the first onGoodList after a category tap clears goods,
    // and later ones append.
    if (replace) {
      goods.clear();
      replace = false;
    }
    addGoods(goodList);
    showLists();
  }

  @Override
  public void stopRefresh() {
    if (swipyrefreshlayout != null) {
      swipyrefreshlayout.setRefreshing(false);
    }
  }

  /**
   * Plain holder shared with CommentFragment and CartWindow; text(id) runs findViewById on each
   * call and casts the result to TextView.
   */
  public static class Row extends RecyclerView.ViewHolder {
    public Row(View view) {
      super(view);
    }

    TextView text(int id) {
      return (TextView) itemView.findViewById(id);
    }
  }

  private class MenuAdapter extends RecyclerView.Adapter<Row> {
    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
      return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_food_drink_item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final Row holder, int position) {
      TextView tv = (TextView) holder.itemView;
      tv.setText(categories.get(position).name);
      tv.setSelected(position == selected);
      tv.setOnClickListener(v -> {
        // getAdapterPosition reads the row's current position instead of the position captured at
        // bind time. The full redraw then clears the old highlight.
        selected = holder.getAdapterPosition();
        notifyDataSetChanged();
        // Set before the request so that its response replaces the previous category's dishes
        // instead of being appended to them.
        replace = true;
        presenter.getGoodList(categoryId(), shopid, true, true);
      });
    }

    @Override
    public int getItemCount() {
      return categories.size();
    }
  }

  private class DishAdapter extends RecyclerView.Adapter<Row> {
    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
      return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_food_drink_item_dish, parent, false));
    }

    @Override
    public void onBindViewHolder(final Row holder, int position) {
      bindGood(holder, goods.get(position), callBack, this);
    }

    @Override
    public int getItemCount() {
      return goods.size();
    }
  }

  /** 一行菜品：名称、单价、数量和加减；购物车窗口也用 */
  public static void bindGood(final Row holder, final Good good, final OnGoodResultCallBack callBack,
                       final RecyclerView.Adapter<?> adapter) {
    holder.text(R.id.name).setText(good.name);
    holder.text(R.id.price).setText(StringUtils.buildString("￥", good.price));
    int count = good.getCount();
    // Zero shows an empty count and hides the minus button. INVISIBLE keeps the button's space, so
    // the row layout does not shift.
    holder.text(R.id.tv_count).setText(count > 0 ? String.valueOf(count) : "");
    holder.text(R.id.decrease).setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    // Each tap redraws the given adapter, so the count and minus button follow whatever the
    // callback changed; for the cart this is CartWindow's adapter.
    holder.text(R.id.increase).setOnClickListener(v -> {
      callBack.onResult(good, false);
      adapter.notifyDataSetChanged();
    });
    holder.text(R.id.decrease).setOnClickListener(v -> {
      // 减到 0 时店铺页把它移出购物车，但不改它的数量
      boolean last = good.getCount() <= 1;
      callBack.onResult(good, true);
      if (last) {
        good.setCount(0);
      }
      adapter.notifyDataSetChanged();
    });
  }
}
