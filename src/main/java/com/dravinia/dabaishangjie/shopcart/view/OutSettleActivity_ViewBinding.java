/*
 * Wires OutSettleActivity to its layout. The constructor looks up each required view by ID under a
 * root view, checks its type and stores it in the activity's field. Four of these views get a
 * debounced click listener that calls the activity's onViewClicked: the address layout, the
 * choose-address layout, the delivery-time text and the pay button. unbind() may run once;
 * afterwards the activity's view fields are null and those listeners are removed.
 */
package com.dravinia.dabaishangjie.shopcart.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.ClearEditText;

public class OutSettleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private OutSettleActivity target;

  /**
   * The layout_address view, kept so unbind() can remove its click listener; the three view fields
   * below hold the choose-address layout, the delivery-time text and the pay button for the same
   * reason.
   */
  private View view2131755202;

  private View view2131755408;

  private View view2131755199;

  private View view2131755219;

  @UiThread
  public OutSettleActivity_ViewBinding(OutSettleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutSettleActivity_ViewBinding(final OutSettleActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, since those are found untyped, kept, and cast
    // separately.
    View view;
    // Each required lookup throws an error naming the quoted field when the ID is missing under
    // source or the view has another type, so a layout change fails at bind time rather than
    // leaving a null field.
    target.mRbPeisong = Utils.findRequiredViewAsType(source, R.id.rb_peisong, "field 'mRbPeisong'", RadioButton.class);
    target.mRbSelf = Utils.findRequiredViewAsType(source, R.id.rb_self, "field 'mRbSelf'", RadioButton.class);
    target.mRgWays = Utils.findRequiredViewAsType(source, R.id.rg_ways, "field 'mRgWays'", RadioGroup.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", ClearEditText.class);
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
    target.mTvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'mTvChooseAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'mLayoutAddress' and method 'onViewClicked'");
    target.mLayoutAddress = Utils.castView(view, R.id.layout_address, "field 'mLayoutAddress'", LinearLayout.class);
    view2131755202 = view;
    // The debounced listener ignores clicks on any debounced view until the main thread has run
    // again after a handled click, so a quick double tap arrives once; all four listeners call the
    // same onViewClicked, which must tell views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_address, "field 'mLayoutChooseAddress' and method 'onViewClicked'");
    target.mLayoutChooseAddress = Utils.castView(view, R.id.layout_choose_address, "field 'mLayoutChooseAddress'", LinearLayout.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutHaveChoose = Utils.findRequiredViewAsType(source, R.id.layout_have_choose, "field 'mLayoutHaveChoose'", LinearLayout.class);
    target.mTvPeisongEdit = Utils.findRequiredViewAsType(source, R.id.tv_peisong_edit, "field 'mTvPeisongEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_peisong_time, "field 'mTvPeisongTime' and method 'onViewClicked'");
    target.mTvPeisongTime = Utils.castView(view, R.id.tv_peisong_time, "field 'mTvPeisongTime'", TextView.class);
    view2131755199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutPeisongTime = Utils.findRequiredViewAsType(source, R.id.layout_peisong_time, "field 'mLayoutPeisongTime'", LinearLayout.class);
    target.mRecyclerGoodsSettle = Utils.findRequiredViewAsType(source, R.id.recycler_goods_settle, "field 'mRecyclerGoodsSettle'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'mTvGoPay' and method 'onViewClicked'");
    target.mTvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'mTvGoPay'", TextView.class);
    view2131755219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutButtomSettlement = Utils.findRequiredViewAsType(source, R.id.layout_buttom_settlement, "field 'mLayoutButtomSettlement'", LinearLayout.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.mTvMyReward = Utils.findRequiredViewAsType(source, R.id.tv_my_reward, "field 'mTvMyReward'", TextView.class);
    target.mScUser = Utils.findRequiredViewAsType(source, R.id.sc_user, "field 'mScUser'", SwitchView.class);
    target.mTvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'mTvDiscout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    OutSettleActivity target = this.target;
    // A second call finds target null and throws, instead of failing on the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mRbPeisong = null;
    target.mRbSelf = null;
    target.mRgWays = null;
    target.mEtContactPhone = null;
    target.mLayoutPhone = null;
    target.mTvChooseAddress = null;
    target.mLayoutAddress = null;
    target.mTvAddressDetail = null;
    target.mTvContactPhone = null;
    target.mLayoutChooseAddress = null;
    target.mLayoutHaveChoose = null;
    target.mTvPeisongEdit = null;
    target.mTvPeisongTime = null;
    target.mLayoutPeisongTime = null;
    target.mRecyclerGoodsSettle = null;
    target.mTvTotal = null;
    target.mTvGoPay = null;
    target.mLayoutButtomSettlement = null;
    target.mTvContactName = null;
    target.tvAgreement = null;
    target.mTvMyReward = null;
    target.mScUser = null;
    target.mTvDiscout = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable.
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755199.setOnClickListener(null);
    view2131755199 = null;
    view2131755219.setOnClickListener(null);
    view2131755219 = null;
  }
}
