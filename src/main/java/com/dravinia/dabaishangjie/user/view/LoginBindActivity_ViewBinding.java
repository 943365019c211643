/*
 * Butter Knife binder for LoginBindActivity: it assigns the phone and code EditTexts, the get-code
 * view and the submit Button, and sends clicks from both clickable views to onViewClicked(View).
 * The clicked view is passed through, so the activity must tell the two apart by id. unbind nulls
 * all four fields, detaches both listeners and can run only once.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class LoginBindActivity_ViewBinding implements Unbinder {
  private LoginBindActivity target;

  /**
   * The two clickable views are kept apart from the activity fields so unbind can detach each
   * listener after those fields are nulled.
   */
  private View btnGetCodeView;

  private View btnSubmitRegisterView;

  @UiThread
  public LoginBindActivity_ViewBinding(LoginBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindActivity_ViewBinding(final LoginBindActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // The get-code control is bound as a TextView, so the layout only needs a TextView or subclass
    // under this id.
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'mBtnGetCode'", TextView.class);
    btnGetCodeView = view;
    // Debouncing drops a second tap that comes too quickly, which limits repeated code requests
    // from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler serve both the code request and the submit.
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_register, "field 'mBtnSubmitRegister' and method 'onViewClicked'");
    target.mBtnSubmitRegister = Utils.castView(view, R.id.btn_submit_register, "field 'mBtnSubmitRegister'", Button.class);
    btnSubmitRegisterView = view;
    // Same handler as above; only the view passed in differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindActivity target = this.target;
    // A second unbind throws rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mBtnSubmitRegister = null;

    // Both listeners are removed so neither view keeps the activity reachable through the
    // anonymous classes.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitRegisterView.setOnClickListener(null);
    btnSubmitRegisterView = null;
  }
}
