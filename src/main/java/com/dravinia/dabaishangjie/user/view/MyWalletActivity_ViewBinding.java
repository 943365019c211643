/*
 * Binds MyWalletActivity's wallet screen: ten view fields plus click handling on five of them.
 * Every clickable view routes its clicks into the activity's single onViewClicked(View), which
 * receives the clicked view. Each clickable view is also kept in a private field here, so unbind
 * can clear the activity's fields first and then still detach the listeners. Construction fails on
 * the first missing or mistyped view, so later fields stay unset.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * This field and the four like it are the only references to the clicked views that survive
   * unbind nulling the activity's fields. They exist so their listeners can be removed afterwards.
   */
  private View imgTopBack1View;

  private View tvBountyView;

  private View tvGetScoreView;

  private View tvGetMoneyView;

  private View imgNoDataView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the decor view as the search root, so bind only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped and then cast in a second step. One reference then serves both
    // the typed field and the listener, and the message names both the field and the method, for
    // the failure text.
    view = Utils.findRequiredView(source, R.id.img_top_back1, "field 'mImgTopBack1' and method 'onViewClicked'");
    target.mImgTopBack1 = Utils.castView(view, R.id.img_top_back1, "field 'mImgTopBack1'", ImageView.class);
    imgTopBack1View = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before it is
    // re-enabled on the main thread. This keeps a fast double tap from calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler and pass the clicked view, so the activity
        // must tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call, and nothing is kept
    // here for them.
    target.mTvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'mTvTitleTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bounty, "field 'mTvBounty' and method 'onViewClicked'");
    target.mTvBounty = Utils.castView(view, R.id.tv_bounty, "field 'mTvBounty'", TextView.class);
    tvBountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_score, "field 'mTvGetScore' and method 'onViewClicked'");
    target.mTvGetScore = Utils.castView(view, R.id.tv_get_score, "field 'mTvGetScore'", TextView.class);
    tvGetScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'mTvMyScore'", TextView.class);
    target.mRvMyWallet = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet, "field 'mRvMyWallet'", RecyclerView.class);
    // The refresh container is a third-party SmartRefreshLayout, so the layout under sr_mywallet
    // must use that exact class or the type check fails.
    target.mSrMywallet = Utils.findRequiredViewAsType(source, R.id.sr_mywallet, "field 'mSrMywallet'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_money, "field 'mTvGetMoney' and method 'onViewClicked'");
    target.mTvGetMoney = Utils.castView(view, R.id.tv_get_money, "field 'mTvGetMoney'", TextView.class);
    tvGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-data image is clickable too. Its taps reach the same onViewClicked as the other four
    // views.
    view = Utils.findRequiredView(source, R.id.img_no_data, "field 'mImgNoData' and method 'onViewClicked'");
    target.mImgNoData = Utils.castView(view, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
    imgNoDataView = view;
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
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a second unbind throw at the line above
    // instead of clearing twice.
    this.target = null;

    target.mImgTopBack1 = null;
    target.mTvTitleTop = null;
    target.mTvBounty = null;
    target.mTvGetScore = null;
    target.mTvMoney = null;
    target.mTvMyScore = null;
    target.mRvMyWallet = null;
    target.mSrMywallet = null;
    target.mTvGetMoney = null;
    target.mImgNoData = null;

    // Listeners are removed through the saved views, because the activity fields were already
    // nulled above. Each saved reference is dropped after its listener is cleared.
    imgTopBack1View.setOnClickListener(null);
    imgTopBack1View = null;
    tvBountyView.setOnClickListener(null);
    tvBountyView = null;
    tvGetScoreView.setOnClickListener(null);
    tvGetScoreView = null;
    tvGetMoneyView.setOnClickListener(null);
    tvGetMoneyView = null;
    imgNoDataView.setOnClickListener(null);
    imgNoDataView = null;
  }
}
