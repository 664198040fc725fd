package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

/**
 * Sets number, datetime and day from views in source. Clicks on rel_date and flight_query both go
 * to the fragment's single onClick, which tells them apart by id. unbind nulls the three fields
 * and removes both listeners; a second call throws.
 */
public class ByFlightNumberFragment_ViewBinding implements Unbinder {
  private ByFlightNumberFragment target;

  /**
   * Holds the rel_date view so unbind can remove its listener.
   */
  private View view2131296638;

  /**
   * Holds the flight_query view for the same reason.
   */
  private View view2131296464;

  @UiThread
  public ByFlightNumberFragment_ViewBinding(final ByFlightNumberFragment target, View source) {
    this.target = target;

    View view;
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    // Click-only: no field of the fragment is set from this view.
    view = Utils.findRequiredView(source, R.id.rel_date, "method 'onClick'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flight_query, "method 'onClick'");
    view2131296464 = view;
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
    ByFlightNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.number = null;
    target.datetime = null;
    target.day = null;

    // Listeners are removed so the views no longer refer to the fragment.
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
  }
}
