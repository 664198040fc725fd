/*
 * Shows a shop's reviews in a RecyclerView and pages through them. init reads the shop id from the
 * arguments and asks ReviewPresenter for the first page, and onReviewList appends each page the
 * presenter returns. A scroll listener asks for the next page when the list comes to rest at its
 * bottom. The more flag gates paging: it is cleared before each scroll request and set again only
 * when a returned page holds at least PAGE items. The empty view is visible while no review has
 * arrived.
 */
package cn.norvedex.app.foodDrink;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.norvedex.R;
import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.entity.Review;
import cn.norvedex.app.foodDrink.presenters.ReviewPresenter;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.utils.GlideCircleTransform;
import cn.norvedex.utils.StringUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价页：商家的评价列表，滚到底加载下一页
 */
public class CommentFragment extends BaseFragment<ReviewPresenter> implements ReviewPresenter.IReviewView {

  /** 每页条数，与 BaseDishPresenter.doGetReviewList 的 pagecount 相同 */
  private static final int PAGE = 20;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.empty_view)
  TextView tvEmpty;
  private final List<Review> reviews = new ArrayList<>();
  /**
   * Starts true; cleared when a scroll request is sent, then recomputed from each returned page.
   */
  private boolean more = true;
  private String shopid;

  @Override
  protected int getLayoutResId() {
    return R.layout.home_food_drink_fragment_comment;
  }

  @Override
  protected void init() {
    shopid = getArguments().getString("com.qianseit.westore.EXTRA_VALUE");
    presenter = new ReviewPresenter(mActivity, this, IFoodDrinkRetrofit.class);
    presenter.getReviewList(shopid);
  }

  @Override
  public void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(new ReviewAdapter());
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView rv, int newState) {
        // Only an idle list that cannot scroll further down (canScrollVertically(1) false)
        // triggers a request. Clearing more first means further idle events at the bottom do
        // nothing until the response arrives.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && more && !rv.canScrollVertically(1)) {
          more = false;
          presenter.getReviewList(shopid);
        }
      }
    });
  }

  @Override
  protected void ui(int what, Message msg) {
  }

  @Override
  public void onReviewList(List<Review> list) {
    if (list != null) {
      reviews.addAll(list);
    }
    // A null page, or one shorter than PAGE, ends paging. For example, 20 items keep more true,
    // while 13 items set it false and the bottom no longer requests.
    more = list != null && list.size() >= PAGE;
    recyclerView.getAdapter().notifyDataSetChanged();
    // Checks the accumulated list rather than this page, so an empty later page leaves earlier
    // reviews showing.
    tvEmpty.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
  }

  /**
   * Reuses DishCategoryFragment.Row as the holder; its text(id) looks the TextView up again on
   * every bind.
   */
  private class ReviewAdapter extends RecyclerView.Adapter<DishCategoryFragment.Row> {
    @Override
    public DishCategoryFragment.Row onCreateViewHolder(ViewGroup parent, int viewType) {
      return new DishCategoryFragment.Row(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.home_food_drink_item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(DishCategoryFragment.Row holder, int position) {
      Review review = reviews.get(position);
      holder.text(R.id.name).setText(review.username);
      holder.text(R.id.tv_grade).setText(StringUtils.buildString(review.grade, "分"));
      holder.text(R.id.content).setText(review.content);
      holder.text(R.id.datetime).setText(review.datetime);
      Glide.with(mContext).load(review.headphoto).transform(new GlideCircleTransform(mContext))
          .into((ImageView) holder.itemView.findViewById(R.id.head));
    }

    @Override
    public int getItemCount() {
      return reviews.size();
    }
  }
}
