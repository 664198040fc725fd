/*
 * Shows a shop's details on the merchant page: a banner of shop images, the address, the opening
 * time and a phone number that places a call when tapped. Details come in through onResult, which
 * stores them first, so they can be shown later if the views are not ready when they arrive.
 */
package cn.norvedex.app.foodDrink;

import android.Manifest;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.norvedex.R;
import cn.norvedex.app.foodDrink.model.IFoodDrinkRetrofit;
import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.app.foodDrink.presenters.MerchantPresenter;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.utils.jutils.JUtils;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.utils.PhoneUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MerchantFragment extends BaseFragment<MerchantPresenter> implements MerchantPresenter.IMerchantView {

  @BindView(R.id.banner)
  BGABanner mBGABanner;
  @BindView(R.id.man)
  TextView man;
  @BindView(R.id.duration_tag)
  TextView durationTag;
  @BindView(R.id.duration)
  TextView duration;
  @BindView(R.id.deliver_tag)
  TextView deliverTag;
  @BindView(R.id.deliver)
  TextView deliver;
  @BindView(R.id.wai)
  TextView wai;
  @BindView(R.id.address)
  TextView address;
  @BindView(R.id.phone)
  TextView phone;
  @BindView(R.id.scrollView)
  ScrollView scrollView;

  boolean isFirst = true;
  /** The shop details last pushed in, kept until the views exist. */
  private ShopInfo shopInfo;

  @Override
  protected int getLayoutResId() {
    return R.layout.home_food_drink_fragment_merchant;
  }

  @Override
  protected void init() {
    presenter = new MerchantPresenter(mActivity, this, IFoodDrinkRetrofit.class);
  }

  @Override
  protected void onUserVisible() {
    super.onUserVisible();

  }

  @Override
  public void initView() {
    // Replays the details stored by an earlier onResult, and does nothing when none have arrived.
    if (shopInfo != null) {
      onResult(shopInfo);
    }
  }

  @Override
  protected void ui(int what, Message msg) {

  }

  @Override

  public void onResult(ShopInfo result) {
    shopInfo = result;
    // Before the pager attaches this page there are no views yet; initView shows the details.
    if (address == null) {
      return;
    }
    // Each image URL becomes a center-cropped ImageView loaded by Glide; two URLs give a two-page
    // banner, and an empty list hides the banner.
    List<String> images = result.imageUrls;
    if (images.size() != 0) {
      ArrayList<View> views = new ArrayList<>();
      for (int i = 0; i < images.size(); i++) {
        String image = images.get(i);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(image).into(imageView);
        views.add(imageView);
      }
      mBGABanner.setOverScrollMode(View.OVER_SCROLL_NEVER);
      // The overscroll effect is turned off before the views are handed to the banner.
      mBGABanner.setData(views);
    } else {
      mBGABanner.setVisibility(View.GONE);
    }
    address.setText(result.address);
    duration.setText(result.openTime);
    // The phone row responds to taps only when the shop has a number; an empty or null number
    // leaves it with no text set and no listener.
    if (!TextUtils.isEmpty(result.phone)) {
      phone.setText(result.phone);
      phone.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // CALL_PHONE is requested at tap time through RxPermissions; the call is placed only if
          // the permission is granted, and otherwise a toast is shown.
          RxPermissions.getInstance(mActivity)
              .request(Manifest.permission.CALL_PHONE)
              .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                  if (granted) {
                    PhoneUtils.call(mActivity, result.phone);
                  } else {
                    // Oups permission denied
                    JUtils.Toast("拨打失败");
                  }
                }
              });

        }
      });
    }
  }
}
