package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;

/**
 * Assigns listView and sideBar from views in source, failing if either id is missing. unbind nulls
 * both fields and may run once; a second call throws.
 */
public class AirportListFragment_ViewBinding implements Unbinder {
  private AirportListFragment target;

  @UiThread
  public AirportListFragment_ViewBinding(AirportListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.listView = null;
    target.sideBar = null;
  }
}
