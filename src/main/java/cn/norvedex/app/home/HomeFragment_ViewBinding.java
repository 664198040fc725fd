package cn.norvedex.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;
import cn.norvedex.kit.widget.CWJLoadingView;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds the layout views into HomeFragment's fields and routes both message buttons to onClick;
 * unbind undoes both.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131296330;

  private View view2131296331;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.banner_home_content, "field 'mBGABanner'", BGABanner.class);
    target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'", SwipyRefreshLayout.class);
    target.vpAnnounce = Utils.findRequiredViewAsType(source, R.id.vpAnnounce, "field 'vpAnnounce'", ViewPager.class);
    target.vpMenu = Utils.findRequiredViewAsType(source, R.id.vpMenu, "field 'vpMenu'", ViewPager.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", CWJLoadingView.class);
    target.llAnnounceSpot = Utils.findRequiredViewAsType(source, R.id.ll_announce_spot, "field 'llAnnounceSpot'", RadioGroup.class);
    target.llMenuspot = Utils.findRequiredViewAsType(source, R.id.ll_menu_spot, "field 'llMenuspot'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ImageButton.class);
    // Kept so unbind can detach the click listener.
    view2131296330 = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap opens the message
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_red, "field 'btnMessageRed' and method 'onClick'");
    target.btnMessageRed = Utils.castView(view, R.id.btn_message_red, "field 'btnMessageRed'", ImageButton.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBGABanner = null;
    target.swipyrefreshlayout = null;
    target.vpAnnounce = null;
    target.vpMenu = null;
    target.tvNotice = null;
    target.ll_notice = null;
    target.loading = null;
    target.llAnnounceSpot = null;
    target.llMenuspot = null;
    target.btnMessage = null;
    target.btnMessageRed = null;

    // Detaching the listeners drops their reference to the fragment.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
