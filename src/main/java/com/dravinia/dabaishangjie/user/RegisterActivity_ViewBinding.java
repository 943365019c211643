/*
 * Binds the registration screen's inputs, agreement checkbox and three clickable views to a
 * RegisterActivity. The get-code view, the submit button and the image view send debounced clicks
 * to the activity's onViewClicked. Each clickable view's reference is also kept in this object, so
 * unbind can still remove its listener after nulling the activity's fields. unbind may run only
 * once.
 */
package com.dravinia.dabaishangjie.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null value marks a binding that has already been
   * released.
   */
  private RegisterActivity target;

  /**
   * These three fields hold the clickable views so their listeners can be removed after the
   * activity's fields are nulled.
   */
  private View btnGetCodeView;

  private View btnSubmitRegisterView;

  private View imgCodeView;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this is
   * built.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the three anonymous listeners capture it and keep the activity
   * reachable until unbind.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // EditText.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'mBtnGetCode'", TextView.class);
    btnGetCodeView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfigPassword = Utils.findRequiredViewAsType(source, R.id.et_config_password, "field 'mEtConfigPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_register, "field 'mBtnSubmitRegister' and method 'onViewClicked'");
    target.mBtnSubmitRegister = Utils.castView(view, R.id.btn_submit_register, "field 'mBtnSubmitRegister'", Button.class);
    btnSubmitRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image view is clickable too, and its taps reach the same handler as the two buttons.
    view = Utils.findRequiredView(source, R.id.img_code, "field 'mImgCode' and method 'onViewClicked'");
    target.mImgCode = Utils.castView(view, R.id.img_code, "field 'mImgCode'", ImageView.class);
    imgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRecommentCode = Utils.findRequiredViewAsType(source, R.id.et_recomment_code, "field 'mEtRecommentCode'", EditText.class);
    // The checkbox gets no listener here, so its state is only available from the field.
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every widget field in the activity is null.
    target.mEtPhone = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtConfigPassword = null;
    target.mBtnSubmitRegister = null;
    target.mImgCode = null;
    target.mEtRecommentCode = null;
    target.mCbAgreement = null;

    // Removing the listeners breaks the view-to-activity references that the captured target
    // created.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitRegisterView.setOnClickListener(null);
    btnSubmitRegisterView = null;
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
  }
}
