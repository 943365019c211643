/*
 * Binds GroupBuyActivity's views to its fields and sends taps on img_sub, img_add and the submit
 * button to onViewClicked. One constructor uses the activity's window decor view as the root; the
 * other accepts any root view. Unlike the fragment bindings, it has no parent class and binds
 * every field itself. unbind nulls each field and detaches the three listeners.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;
import com.dravinia.dabaishangjie.R;

/**
 * Binds GroupBuyActivity's views and sends its clicks to onViewClicked.
 */
public class GroupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second unbind.
   */
  private GroupBuyActivity target;

  /**
   * This field and the next two keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View viewImgSub;

  private View viewImgAdd;

  private View viewTvSubmitOrder;

  @UiThread
  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    // The decor view holds the whole window, so this form must run after the content view is set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, so a layout
    // mismatch fails at bind time.
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Fetched untyped so the same reference is cast into the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.img_sub, "field 'mImgSub' and method 'onViewClicked'");
    target.mImgSub = Utils.castView(view, R.id.img_sub, "field 'mImgSub'", ImageView.class);
    viewImgSub = view;
    // A tap that arrives before an earlier debounced tap has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'mTvGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'onViewClicked'");
    target.mImgAdd = Utils.castView(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // mTvPhone is an EditText, the only input field bound here.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", EditText.class);
    target.mTvMyReward = Utils.findRequiredViewAsType(source, R.id.tv_my_reward, "field 'mTvMyReward'", TextView.class);
    // Only the switch reference is bound; its state changes are not wired here.
    target.mScUser = Utils.findRequiredViewAsType(source, R.id.sc_user, "field 'mScUser'", SwitchView.class);
    target.mTvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'mTvDiscout'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'mTvSubmitOrder' and method 'onViewClicked'");
    // The submit view is cast to Button, while the other two clickable views are ImageViews.
    target.mTvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'mTvSubmitOrder'", Button.class);
    viewTvSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the other two, given the clicked view to branch on.
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupBuyActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mTvGoodName = null;
    target.mTvGoodsDesc = null;
    target.mTvPrice = null;
    target.mImgSub = null;
    target.mTvGoodNum = null;
    target.mImgAdd = null;
    target.mTvTotal = null;
    target.mTvPhone = null;
    target.mTvMyReward = null;
    target.mScUser = null;
    target.mTvDiscout = null;
    target.mTvPayMoney = null;
    target.mTvSubmitOrder = null;

    // Removing the listeners drops the views' hold on the activity, which the anonymous listeners
    // captured.
    viewImgSub.setOnClickListener(null);
    viewImgSub = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewTvSubmitOrder.setOnClickListener(null);
    viewTvSubmitOrder = null;
  }
}
