/*
 * Binds MessageFragment's two category radio buttons, their group, a ViewPager, a bottom bar and
 * the delete and select actions. Delete and select both forward clicks to the fragment's onClick.
 * Their views are also kept here so unbind can detach their listeners. Every bound field becomes
 * null after unbind.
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

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View deleteView;

  private View selectView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // The two radio buttons and their group are stored separately, so the fragment can read either
    // button's checked state directly.
    target.radioOrder = Utils.findRequiredViewAsType(source, R.id.radio_order, "field 'radioOrder'", RadioButton.class);
    target.radioOther = Utils.findRequiredViewAsType(source, R.id.radio_other, "field 'radioOther'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    // Delete is both a typed field and a click target; the same found view serves both.
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
    // Select follows the same pattern as delete and shares the single onClick entry point.
    target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the layout lacks a ViewPager with this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // rlBottom must be a LinearLayout in the layout, or the type check throws.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioOrder = null;
    target.radioOther = null;
    target.radioGroup = null;
    target.delete = null;
    target.select = null;
    target.viewPager = null;
    target.rlBottom = null;

    // Only delete and select carry listeners here, so only they are detached.
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
