/*
 * Binds WithdrawalActivity's tab strip and pager fields to views under a root view, and releases
 * them in unbind. These must be set before the activity's doBusiness uses them. A missing or
 * mistyped view fails at construction.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    target.mTabWithdrawal = Utils.findRequiredViewAsType(source, R.id.tab_withdrawal, "field 'mTabWithdrawal'", TabLayout.class);
    target.mVpWithdrawal = Utils.findRequiredViewAsType(source, R.id.vp_withdrawal, "field 'mVpWithdrawal'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled on the first call, so unbinding again throws at the check above.
    this.target = null;

    target.mTabWithdrawal = null;
    target.mVpWithdrawal = null;
  }
}
