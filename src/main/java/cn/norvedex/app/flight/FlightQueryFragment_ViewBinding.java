package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;
import cn.norvedex.kit.widget.CWJLoadingView;

/**
 * Sets recyclerView, loadingView, promptInfo and btnDatetime from views in source. Clicks on
 * add_day, btn_datetime and dec_day all go to the fragment's single onClick, which tells them
 * apart by id. unbind nulls the four fields, removes the three listeners, and may run only once.
 */
public class FlightQueryFragment_ViewBinding implements Unbinder {
  private FlightQueryFragment target;

  /**
   * Holds the add_day view so unbind can remove its listener.
   */
  private View view2131296286;

  /**
   * Holds the btn_datetime view for the same reason.
   */
  private View view2131296326;

  /**
   * Holds the dec_day view for the same reason.
   */
  private View view2131296401;

  @UiThread
  public FlightQueryFragment_ViewBinding(final FlightQueryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The loading view must be a CWJLoadingView or binding fails.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_cwj, "field 'loadingView'", CWJLoadingView.class);
    target.promptInfo = Utils.findRequiredViewAsType(source, R.id.promptInfo, "field 'promptInfo'", TextView.class);
    // add_day is click-only; no field is set.
    view = Utils.findRequiredView(source, R.id.add_day, "method 'onClick'");
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the btnDatetime field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_datetime, "field 'btnDatetime' and method 'onClick'");
    target.btnDatetime = Utils.castView(view, R.id.btn_datetime, "field 'btnDatetime'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dec_day is click-only as well.
    view = Utils.findRequiredView(source, R.id.dec_day, "method 'onClick'");
    view2131296401 = view;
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
    FlightQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.promptInfo = null;
    target.btnDatetime = null;

    // Listeners are removed so the views no longer refer to the fragment.
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
