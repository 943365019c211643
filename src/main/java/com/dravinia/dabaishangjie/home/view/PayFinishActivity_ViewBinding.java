/*
 * Binds the views of a PayFinishActivity: two text fields are looked up by id and cast to
 * TextView, and the finish text view is both stored on the activity and given a debouncing click
 * listener that calls onViewClicked. Binding can start from the activity itself, using its
 * window's decor view as the root, or from any view tree passed in. unbind reverses the work once,
 * clearing the activity's fields and detaching the listener.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class PayFinishActivity_ViewBinding implements Unbinder {
  private PayFinishActivity target;

  /**
   * Kept apart from target so unbind can still reach the clickable view after target has been set
   * to null.
   */
  private View tvFinishView;

  @UiThread
  public PayFinishActivity_ViewBinding(PayFinishActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFinishActivity_ViewBinding(final PayFinishActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'mTvGetScore'", TextView.class);
    // The error text names both the field and the method, so a missing tv_finish fails with a
    // message that points at both.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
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
    PayFinishActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayMoney = null;
    target.mTvGetScore = null;
    target.mTvFinish = null;

    // The listener is removed as well as the field cleared, so the anonymous listener no longer
    // holds the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
