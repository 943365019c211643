/*
 * Butter Knife binder for ChargeBackActivity: it assigns the order number and user name TextViews,
 * the reason EditText and the submit Button, and sends button clicks to onViewClicked(). unbind
 * reverses this in one pass and refuses to run twice.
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

public class ChargeBackActivity_ViewBinding implements Unbinder {
  private ChargeBackActivity target;

  /**
   * Holds the button apart from the activity field so its listener can still be removed in unbind.
   */
  private View btnSubmitChargeBackView;

  @UiThread
  public ChargeBackActivity_ViewBinding(ChargeBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeBackActivity_ViewBinding(final ChargeBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mEtChargeBackReason = Utils.findRequiredViewAsType(source, R.id.et_charge_back_reason, "field 'mEtChargeBackReason'", EditText.class);
    // The message names both the field and the click method because one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_submit_charge_back, "field 'mBtnSubmitChargeBack' and method 'onViewClicked'");
    target.mBtnSubmitChargeBack = Utils.castView(view, R.id.btn_submit_charge_back, "field 'mBtnSubmitChargeBack'", Button.class);
    btnSubmitChargeBackView = view;
    // The debouncing listener drops a click that comes too soon after the last one, so one tap
    // sends one return request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeBackActivity target = this.target;
    // A second unbind throws instead of failing later on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNo = null;
    target.mTvUserName = null;
    target.mEtChargeBackReason = null;
    target.mBtnSubmitChargeBack = null;

    // Removing the listener breaks the button's link to the activity through the anonymous class.
    btnSubmitChargeBackView.setOnClickListener(null);
    btnSubmitChargeBackView = null;
  }
}
