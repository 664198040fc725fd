/*
 * Connects AboutUsFragment to its layout. The version text view is stored in the fragment. The
 * update, comment and introduction rows get debounced click listeners that all forward to the
 * fragment's single onClick, which tells them apart by the view it receives. The row views are
 * kept only in this class, so unbind can detach them, and unbind may run only once.
 */
package cn.norvedex.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  /**
   * The fragment has no field for this row, so this reference is the only way unbind can reach its
   * listener.
   */
  private View updateView;

  private View commentView;

  private View introductionView;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
    updateView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up as a required view, so a layout without this id fails at bind time rather than on
    // first click.
    view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduction, "method 'onClick'");
    introductionView = view;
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
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before any field is touched.
    this.target = null;

    target.version = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // stop keeping it reachable.
    updateView.setOnClickListener(null);
    updateView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
  }
}
