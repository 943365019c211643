/*
 * Connects SettlementActivity's view fields to the views in its layout and sends clicks on five of
 * them to the activity's onViewClicked. The constructor works through the layout in a fixed order,
 * assigning each required view to its field. For the clickable views it also saves the view and
 * attaches a debouncing listener. unbind reverses this once: it nulls target and every view field,
 * then strips the listeners and drops the saved views. A failed lookup stops the constructor
 * partway, leaving only the earlier fields set.
 */
package com.dravinia.dabaishangjie.shop.view;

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

/**
 * 结算
 */
public class SettlementActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null so that a second call is detected.
     */
    private SettlementActivity target;

    /**
     * The five clickable views whose listeners must be removed later; they are kept apart from the
     * activity's fields because those are nulled before the listeners are cleared.
     */
    private View viewTvChooseAddress;
    private View viewLayoutPeisongTime;
    private View viewTvGoPay;
    private View viewLayoutRemark;
    private View viewLayoutHaveChoose;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity for the required ids to be found.
     */
    @UiThread
    public SettlementActivity_ViewBinding(SettlementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it; they keep the activity
     * reachable from its views until unbind removes them.
     */
    @UiThread
    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        this.target = target;

        // Each clickable view is found as a plain View, cast into the typed field, saved, and
        // given a listener, in that order; a wrong view class fails at the cast with an
        // IllegalStateException naming the field.
        View view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'mTvChooseAddress' and method 'onViewClicked'");
        target.mTvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'mTvChooseAddress'", TextView.class);
        viewTvChooseAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The listener sits on the whole layout_peisong_time LinearLayout, so a tap anywhere in
        // that row counts as a click, not just a tap on its text.
        view = Utils.findRequiredView(source, R.id.layout_peisong_time, "field 'mLayoutPeisongTime' and method 'onViewClicked'");
        target.mLayoutPeisongTime = Utils.castView(view, R.id.layout_peisong_time, "field 'mLayoutPeisongTime'", LinearLayout.class);
        viewLayoutPeisongTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'mTvGoPay' and method 'onViewClicked'");
        target.mTvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'mTvGoPay'", TextView.class);
        viewTvGoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up without a listener; only the lookups whose description mentions a method get
        // one.
        target.mLayoutButtomSettlement = Utils.findRequiredViewAsType(source, R.id.layout_buttom_settlement, "field 'mLayoutButtomSettlement'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_remark, "field 'mLayoutRemark' and method 'onViewClicked'");
        target.mLayoutRemark = Utils.castView(view, R.id.layout_remark, "field 'mLayoutRemark'", LinearLayout.class);
        viewLayoutRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone input must be a ClearEditText in the layout, or the typed lookup throws.
        target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", ClearEditText.class);
        target.mRecyclerGoodsSettle = Utils.findRequiredViewAsType(source, R.id.recycler_goods_settle, "field 'mRecyclerGoodsSettle'", RecyclerView.class);
        // Both radio buttons and their RadioGroup, mRgWays, bound further down, are separate
        // fields, so the activity can read the choice from either a button or the group.
        target.mRbPeisong = Utils.findRequiredViewAsType(source, R.id.rb_peisong, "field 'mRbPeisong'", RadioButton.class);
        target.mRbSelf = Utils.findRequiredViewAsType(source, R.id.rb_self, "field 'mRbSelf'", RadioButton.class);
        target.mTvPeisongTime = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time, "field 'mTvPeisongTime'", TextView.class);
        target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
        target.mPesisongPrice = Utils.findRequiredViewAsType(source, R.id.pesisong_price, "field 'mPesisongPrice'", TextView.class);
        target.mTvPackingPrice = Utils.findRequiredViewAsType(source, R.id.tv_packing_price, "field 'mTvPackingPrice'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mTvDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounts_price, "field 'mTvDiscountsPrice'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
        // The fifth and last clickable view; like the others it shares onViewClicked, so that
        // method has to switch on the view it receives.
        view = Utils.findRequiredView(source, R.id.layout_have_choose, "field 'mLayoutHaveChoose' and method 'onViewClicked'");
        target.mLayoutHaveChoose = Utils.castView(view, R.id.layout_have_choose, "field 'mLayoutHaveChoose'", LinearLayout.class);
        viewLayoutHaveChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRgWays = Utils.findRequiredViewAsType(source, R.id.rg_ways, "field 'mRgWays'", RadioGroup.class);
        target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'mLayoutAddress'", LinearLayout.class);
        target.mTvPeisongEdit = Utils.findRequiredViewAsType(source, R.id.tv_peisong_edit, "field 'mTvPeisongEdit'", TextView.class);
        target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.mTvTotalSmall = Utils.findRequiredViewAsType(source, R.id.tv_total_small, "field 'mTvTotalSmall'", TextView.class);
        target.mTvMyReward = Utils.findRequiredViewAsType(source, R.id.tv_my_reward, "field 'mTvMyReward'", TextView.class);
        target.mTvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'mTvDiscout'", TextView.class);
        // mScUser is a SwitchView from the ch.ielse library; like every other field here, it must
        // be present in the layout.
        target.mScUser = Utils.findRequiredViewAsType(source, R.id.sc_user, "field 'mScUser'", SwitchView.class);
    }

    /**
     * May run only once per binding; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettlementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all 27 view fields so the activity stops referencing its views.
        target.mTvChooseAddress = null;
        target.mLayoutPeisongTime = null;
        target.mTvGoPay = null;
        target.mLayoutButtomSettlement = null;
        target.mLayoutRemark = null;
        target.mEtContactPhone = null;
        target.mRecyclerGoodsSettle = null;
        target.mRbPeisong = null;
        target.mRbSelf = null;
        target.mTvPeisongTime = null;
        target.mLayoutPhone = null;
        target.mPesisongPrice = null;
        target.mTvPackingPrice = null;
        target.mTvRemark = null;
        target.mTvDiscountsPrice = null;
        target.mTvTotal = null;
        target.mTvContactPhone = null;
        target.mLayoutHaveChoose = null;
        target.mRgWays = null;
        target.mLayoutAddress = null;
        target.mTvPeisongEdit = null;
        target.mTvAddressDetail = null;
        target.tvAgreement = null;
        target.mTvTotalSmall = null;
        target.mTvMyReward = null;
        target.mTvDiscout = null;
        target.mScUser = null;

        // The listeners are cleared through the saved views because the activity's own fields are
        // already null by this point; this also releases the activity that each listener captured.
        viewTvChooseAddress.setOnClickListener(null);
        viewTvChooseAddress = null;
        viewLayoutPeisongTime.setOnClickListener(null);
        viewLayoutPeisongTime = null;
        viewTvGoPay.setOnClickListener(null);
        viewTvGoPay = null;
        viewLayoutRemark.setOnClickListener(null);
        viewLayoutRemark = null;
        viewLayoutHaveChoose.setOnClickListener(null);
        viewLayoutHaveChoose = null;
    }
}
