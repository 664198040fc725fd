/*
 * Binds views of the MyOrdersFragment layout into the fragment's fields and routes clicks on the
 * all, processing and done radio buttons to the fragment's onClick. unbind reverses both steps.
 * The constructor runs once on the UI thread against the inflated layout. unbind may run only
 * once, because the first call clears the target.
 */
package cn.norvedex.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings were already cleared.
   */
  private MyOrdersFragment target;

  /**
   * These three views are kept only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View radioAllView;
  private View radioProcessingView;
  private View radioDoneView;

  @UiThread
  public MyOrdersFragment_ViewBinding(final MyOrdersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.radioDish = Utils.findRequiredViewAsType(source, R.id.radio_dish, "field 'radioDish'", RadioButton.class);
    target.radioService = Utils.findRequiredViewAsType(source, R.id.radio_service, "field 'radioService'", RadioButton.class);
    target.radioTicket = Utils.findRequiredViewAsType(source, R.id.radio_ticket, "field 'radioTicket'", RadioButton.class);
    target.categoryGroup = Utils.findRequiredViewAsType(source, R.id.category_group, "field 'categoryGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.radio_all, "field 'radioAll' and method 'onClick'");
    target.radioAll = Utils.castView(view, R.id.radio_all, "field 'radioAll'", RadioButton.class);
    radioAllView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_processing, "field 'radioProcessing' and method 'onClick'");
    target.radioProcessing = Utils.castView(view, R.id.radio_processing, "field 'radioProcessing'", RadioButton.class);
    radioProcessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_done, "field 'radioDone' and method 'onClick'");
    target.radioDone = Utils.castView(view, R.id.radio_done, "field 'radioDone'", RadioButton.class);
    radioDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listeners, so unbind needs no saved reference to them.
    target.statusGroup = Utils.findRequiredViewAsType(source, R.id.status_group, "field 'statusGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersFragment target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment drops its view references once its view is gone.
    target.radioDish = null;
    target.radioService = null;
    target.radioTicket = null;
    target.categoryGroup = null;
    target.radioAll = null;
    target.radioProcessing = null;
    target.radioDone = null;
    target.statusGroup = null;
    target.recyclerView = null;

    // Each listener is removed before its view is dropped, which breaks the link from the view
    // back to the fragment.
    radioAllView.setOnClickListener(null);
    radioAllView = null;
    radioProcessingView.setOnClickListener(null);
    radioProcessingView = null;
    radioDoneView.setOnClickListener(null);
    radioDoneView = null;
  }
}
