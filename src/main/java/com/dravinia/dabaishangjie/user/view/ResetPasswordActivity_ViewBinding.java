/*
 * Binds ResetPasswordActivity's three password inputs and its submit button. A click on the button
 * calls the activity's no-argument onViewClicked. The button view is kept here so unbind can
 * detach its listener after nulling the activity's fields.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * The only clickable view is saved here so its listener can be removed in unbind.
   */
  private View btnSubmitView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The old, new and confirm inputs are plain EditText fields bound with no listeners. The
    // activity reads them when submit is clicked.
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfigPassword = Utils.findRequiredViewAsType(source, R.id.et_config_password, "field 'mEtConfigPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores a second tap that comes before it is re-enabled, which stops
    // a double submit from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the multi-view screens, the clicked view is dropped and onViewClicked takes no
        // argument, because only this one button is wired.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled here, a second unbind fails at the check above.
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtPassword = null;
    target.mEtConfigPassword = null;
    target.mBtnSubmit = null;

    // The saved button view is the last reference left for clearing its listener, since mBtnSubmit
    // was nulled above.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
