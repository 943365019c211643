/*
 * Binds the login screen's phone and password fields, the login button and three image views to a
 * LoginActivity. All four clickable views send debounced clicks to the activity's onViewClicked,
 * and each one's reference is also kept here. unbind nulls the activity's fields first and then
 * uses these kept references to remove the listeners, so it may run only once.
 */
package com.dravinia.dabaishangjie.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a second call is detected.
   */
  private LoginActivity target;

  /**
   * These four fields keep each clickable view so unbind can detach listeners after the activity's
   * fields are cleared.
   */
  private View btnLoginView;

  private View tvQqLoginView;

  private View imgWxLoginView;

  private View imgWbLoginView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view first.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the four anonymous listeners capture it and keep it reachable until
   * unbind.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // EditText.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // Debouncing drops a repeated tap that arrives before the earlier one is handled, so one press
    // starts one login attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with this id is cast to ImageView, so the layout must supply an ImageView here or
    // the cast throws.
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "field 'mTvQqLogin' and method 'onViewClicked'");
    target.mTvQqLogin = Utils.castView(view, R.id.tv_qq_login, "field 'mTvQqLogin'", ImageView.class);
    tvQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every login choice goes through this one handler, so the clicked view is what
        // distinguishes them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx_login, "field 'mImgWxLogin' and method 'onViewClicked'");
    target.mImgWxLogin = Utils.castView(view, R.id.img_wx_login, "field 'mImgWxLogin'", ImageView.class);
    imgWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wb_login, "field 'mImgWbLogin' and method 'onViewClicked'");
    target.mImgWbLogin = Utils.castView(view, R.id.img_wb_login, "field 'mImgWbLogin'", ImageView.class);
    imgWbLoginView = view;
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
    LoginActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mTvQqLogin = null;
    target.mImgWxLogin = null;
    target.mImgWbLogin = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvQqLoginView.setOnClickListener(null);
    tvQqLoginView = null;
    imgWxLoginView.setOnClickListener(null);
    imgWxLoginView = null;
    imgWbLoginView.setOnClickListener(null);
    imgWbLoginView = null;
  }
}
