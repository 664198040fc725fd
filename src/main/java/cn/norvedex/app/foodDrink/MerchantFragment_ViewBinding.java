/*
 * Assigns MerchantFragment's banner, info text views and scroll view from the inflated view by id,
 * with each lookup checking that the view exists and has the declared type. No listeners are set,
 * so unbind only nulls the fields.
 */
package cn.norvedex.app.foodDrink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import cn.bingoogolapple.bgabanner.BGABanner;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class MerchantFragment_ViewBinding implements Unbinder {
  private MerchantFragment target;


  @UiThread
  public MerchantFragment_ViewBinding(final MerchantFragment target, View source) {
    // source must contain every id below; a missing one throws before the later fields are set.
    this.target = target;

    target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBGABanner'", BGABanner.class);
    // man and wai are typed TextView here, while DishListFragment's binding expects ImageView for
    // the same ids. Each check runs against its own fragment's layout.
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", TextView.class);
    target.durationTag = Utils.findRequiredViewAsType(source, R.id.duration_tag, "field 'durationTag'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.deliverTag = Utils.findRequiredViewAsType(source, R.id.deliver_tag, "field 'deliverTag'", TextView.class);
    target.deliver = Utils.findRequiredViewAsType(source, R.id.deliver, "field 'deliver'", TextView.class);
    target.wai = Utils.findRequiredViewAsType(source, R.id.wai, "field 'wai'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBGABanner = null;
    target.man = null;
    target.durationTag = null;
    target.duration = null;
    target.deliverTag = null;
    target.deliver = null;
    target.wai = null;
    target.address = null;
    target.phone = null;
    target.scrollView = null;
  }
}
