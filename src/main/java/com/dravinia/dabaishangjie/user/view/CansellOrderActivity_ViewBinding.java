/*
 * Butter Knife binder for CansellOrderActivity: it assigns the RecyclerView and submit Button
 * fields and routes button clicks to onViewClicked(). unbind nulls the fields, detaches the
 * listener and can run only once.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class CansellOrderActivity_ViewBinding implements Unbinder {
  private CansellOrderActivity target;

  /**
   * Kept separately from the activity field so unbind can still detach the listener after that
   * field is nulled.
   */
  private View btnSubmitCansellView;

  @UiThread
  public CansellOrderActivity_ViewBinding(CansellOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CansellOrderActivity_ViewBinding(final CansellOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCansellOrder = Utils.findRequiredViewAsType(source, R.id.rv_cansell_order, "field 'mRvCansellOrder'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_submit_cansell, "field 'mBtnSubmitCansell' and method 'onViewClicked'");
    target.mBtnSubmitCansell = Utils.castView(view, R.id.btn_submit_cansell, "field 'mBtnSubmitCansell'", Button.class);
    btnSubmitCansellView = view;
    // The debouncing listener ignores a click that follows another too quickly, which keeps a
    // double tap from submitting twice.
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
    CansellOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCansellOrder = null;
    target.mBtnSubmitCansell = null;

    // Detaching the listener drops its reference to the activity held by the anonymous class.
    btnSubmitCansellView.setOnClickListener(null);
    btnSubmitCansellView = null;
  }
}
