/*
 * Binds NoticeFragment's two category radio buttons, their group, a ViewPager, a bottom bar and
 * the select and delete actions. Select and delete both forward clicks to the fragment's onClick.
 * Their views are also kept here so unbind can detach the listeners, and all seven fragment fields
 * become null on unbind.
 */
package cn.norvedex.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  private View selectView;

  private View deleteView;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    // The group, bar and pager are bound before the buttons; each lookup throws if its id is
    // missing.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // rlBottom must be a LinearLayout, or the type check throws.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Both radio buttons are kept so the fragment can read either one's checked state directly.
    target.radioFlight = Utils.findRequiredViewAsType(source, R.id.radio_flight, "field 'radioFlight'", RadioButton.class);
    target.radioNotice = Utils.findRequiredViewAsType(source, R.id.radio_notice, "field 'radioNotice'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
    // Select is both a typed field and a click target, backed by one found view.
    target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    // Delete shares the single onClick with select, so that method has to branch on the view.
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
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
    NoticeFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rlBottom = null;
    target.viewPager = null;
    target.radioFlight = null;
    target.radioNotice = null;
    target.select = null;
    target.delete = null;

    // Only select and delete carry listeners, so only those two are detached.
    selectView.setOnClickListener(null);
    selectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
