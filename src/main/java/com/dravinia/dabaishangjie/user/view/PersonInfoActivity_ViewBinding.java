/*
 * Binds PersonInfoActivity's profile screen: avatar, phone text, editable user name and a
 * reset-password row. Clicks on the avatar and the row both go to the activity's
 * onViewClicked(View). Those two views are kept here so unbind can detach their listeners after it
 * clears the activity's fields.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.xingkong.xinkong_library.widget.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Holds the avatar view only so unbind can remove its click listener once mImgHeader is nulled.
   */
  private View imgHeaderView;

  private View layoutResetPwView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is cast to the library's CircleImageView, so the layout must use that class under
    // img_header.
    view = Utils.findRequiredView(source, R.id.img_header, "field 'mImgHeader' and method 'onViewClicked'");
    target.mImgHeader = Utils.castView(view, R.id.img_header, "field 'mImgHeader'", CircleImageView.class);
    imgHeaderView = view;
    // A debouncing listener drops a repeated tap that comes before it is re-enabled, so one quick
    // double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The user name is an EditText bound without a listener. Any reading or saving of it happens
    // in the activity.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mEtUserName'", EditText.class);
    // The whole LinearLayout row is clickable, not only its text, and shares onViewClicked with
    // the avatar.
    view = Utils.findRequiredView(source, R.id.layout_reset_pw, "field 'mLayoutResetPw' and method 'onViewClicked'");
    target.mLayoutResetPw = Utils.castView(view, R.id.layout_reset_pw, "field 'mLayoutResetPw'", LinearLayout.class);
    layoutResetPwView = view;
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
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, a repeated unbind throws rather than clearing the fields again.
    this.target = null;

    target.mImgHeader = null;
    target.mTvPhone = null;
    target.mEtUserName = null;
    target.mLayoutResetPw = null;

    // Listener removal goes through the saved views, since the activity's matching fields are
    // already null at this point.
    imgHeaderView.setOnClickListener(null);
    imgHeaderView = null;
    layoutResetPwView.setOnClickListener(null);
    layoutResetPwView = null;
  }
}
