/*
 * Binds the withdrawal fragment's account, contact, amount and balance views from a root view into
 * the fragment's fields. It also hooks the "all withdraw" text, the submit button and the
 * explanation text to the fragment's single onViewClicked(View) handler. The constructor fills the
 * fields and keeps each clickable view. unbind() reverses this by nulling the fields and detaching
 * the listeners. unbind() can run only once per binding; a second call throws.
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

public class GetMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that null is how a repeated unbind() is
   * detected.
   */
  private GetMoneyFragment target;

  /**
   * The clickable views are kept so unbind() can remove their listeners after the fragment's own
   * fields are cleared.
   */
  private View tvAllWithdrawView;

  private View btnSubmitView;

  private View tvTiXianShuoMinView;

  @UiThread
  public GetMoneyFragment_ViewBinding(final GetMoneyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent from the
    // source view or has a different widget type.
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
    target.mEtCanMoney = Utils.findRequiredViewAsType(source, R.id.et_can_money, "field 'mEtCanMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'mTvAllWithdraw' and method 'onViewClicked'");
    target.mTvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'mTvAllWithdraw'", TextView.class);
    tvAllWithdrawView = view;
    // All three clickable views call the same onViewClicked(View), so the fragment must branch on
    // the clicked view's id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'mTvAvailableBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ti_xian_shuo_min, "field 'mTvTiXianShuoMin' and method 'onViewClicked'");
    target.mTvTiXianShuoMin = Utils.castView(view, R.id.tv_ti_xian_shuo_min, "field 'mTvTiXianShuoMin'", TextView.class);
    tvTiXianShuoMinView = view;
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
    // Reading the target into a local and nulling the field first means a second unbind() call
    // hits the exception.
    GetMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccount = null;
    target.mEtAccount = null;
    target.mEtContactName = null;
    target.mEtContactPhone = null;
    target.mEtCanMoney = null;
    target.mTvAllWithdraw = null;
    target.mTvAvailableBalance = null;
    target.mBtnSubmit = null;
    target.mTvTiXianShuoMin = null;

    // Clearing the listeners stops these views from holding a reference to the fragment after
    // unbinding.
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvTiXianShuoMinView.setOnClickListener(null);
    tvTiXianShuoMinView = null;
  }
}
