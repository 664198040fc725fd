/*
 * Binds PersonalFragment's head image and username text, and sends clicks from the head image,
 * logout button and change-password row to the fragment's single onClick. The three clickable
 * views are kept here so unbind can remove their listeners.
 */
package cn.norvedex.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View ivHeadView;

  private View btnLoginOutView;

  private View modifyPasswordView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    // The head image is both the ivHead field and a click target.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etUsername must be a TextView in the layout, not necessarily an EditText.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", TextView.class);
    // The logout view gets only a listener, with no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClick'");
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The change-password row is likewise click-only and routes to onClick.
    view = Utils.findRequiredView(source, R.id.modify_password, "method 'onClick'");
    modifyPasswordView = view;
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
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    // Only the two typed fields belong to the fragment; the click-only views are released below.
    target.ivHead = null;
    target.etUsername = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
  }
}
