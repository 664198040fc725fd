package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

/**
 * Sets eight display fields of ByPositionFragment from source. It then wires six clickable views,
 * and four of them also fill fields: arrive, departure, flightQuery and clearHistory. All six
 * clicks go through debouncing listeners to the one target.onClick, which must tell them apart by
 * view id. unbind nulls all twelve fields and detaches the six listeners, and may run only once.
 */
public class ByPositionFragment_ViewBinding implements Unbinder {
  private ByPositionFragment target;

  /**
   * These six fields keep the click views, in order arrive, departure, iv_change, rel_date,
   * flight_query, clear_history, so unbind can detach each listener.
   */
  private View view2131296302;

  private View view2131296410;

  private View view2131296504;

  private View view2131296638;

  private View view2131296464;

  private View view2131296370;

  @UiThread
  public ByPositionFragment_ViewBinding(final ByPositionFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup below.
    View view;
    // Each required lookup fails if the id is absent or the view has another type.
    target.calendarTag = Utils.findRequiredViewAsType(source, R.id.calendar_tag, "field 'calendarTag'", TextView.class);
    target.departureTag = Utils.findRequiredViewAsType(source, R.id.departure_tag, "field 'departureTag'", TextView.class);
    target.arriveTag = Utils.findRequiredViewAsType(source, R.id.arrive_tag, "field 'arriveTag'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RelativeLayout.class);
    target.historyTag = Utils.findRequiredViewAsType(source, R.id.history_tag, "field 'historyTag'", TextView.class);
    // One lookup feeds both the arrive field and its click listener; castView checks the type.
    view = Utils.findRequiredView(source, R.id.arrive, "field 'arrive' and method 'onClick'");
    target.arrive = Utils.castView(view, R.id.arrive, "field 'arrive'", TextView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for departure.
    view = Utils.findRequiredView(source, R.id.departure, "field 'departure' and method 'onClick'");
    target.departure = Utils.castView(view, R.id.departure, "field 'departure'", TextView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_change is click-only; no field is set.
    view = Utils.findRequiredView(source, R.id.iv_change, "method 'onClick'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rel_date is click-only as well.
    view = Utils.findRequiredView(source, R.id.rel_date, "method 'onClick'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flight_query is both the flightQuery Button field and a click source.
    view = Utils.findRequiredView(source, R.id.flight_query, "field 'flightQuery' and method 'onClick'");
    target.flightQuery = Utils.castView(view, R.id.flight_query, "field 'flightQuery'", Button.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clear_history is both the clearHistory Button field and a click source.
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onClick'");
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", Button.class);
    view2131296370 = view;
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
    ByPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of touching cleared fields.
    this.target = null;

    // All twelve fields are nulled, so the fragment must not use them after unbind.
    target.calendarTag = null;
    target.departureTag = null;
    target.arriveTag = null;
    target.datetime = null;
    target.day = null;
    target.recyclerView = null;
    target.history = null;
    target.historyTag = null;
    target.arrive = null;
    target.departure = null;
    target.flightQuery = null;
    target.clearHistory = null;

    // Each stored view loses its listener, so it no longer refers to the fragment.
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
