/*
 * Binds the feedback screen's content field and its phone, FAQ and submit views into a
 * SuggestFragment, sending all three clicks to the fragment's onClick. The constructor needs every
 * id in the layout. unbind may run only once; it clears the fragment's fields and removes the
 * three listeners through the views kept here.
 */
package cn.norvedex.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norvedex.R;

public class SuggestFragment_ViewBinding implements Unbinder {
  private SuggestFragment target;

  private View submitView;

  private View btnPhoneView;

  private View faqView;

  @UiThread
  public SuggestFragment_ViewBinding(final SuggestFragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.btn_phone, "field 'phone'", TextView.class);
    btnPhoneView = view;
    // Every click listener forwards to the same onClick, so the fragment must distinguish
    // btn_phone, faq and submit by id. The debouncing base drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq, "field 'faq' and method 'onClick'");
    target.faq = Utils.castView(view, R.id.faq, "field 'faq'", TextView.class);
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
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
    SuggestFragment target = this.target;
    // this.target doubles as the bound flag: null means unbind already ran, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.phone = null;
    target.faq = null;
    target.submit = null;

    // Listeners are removed through the stored views because the fragment's own fields were just
    // nulled.
    submitView.setOnClickListener(null);
    submitView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
