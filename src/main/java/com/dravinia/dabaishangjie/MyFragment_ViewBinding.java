/*
 * Wires MyFragment's profile screen. The constructor looks up 27 views in the given source view
 * and stores 24 of them in the fragment's fields. It gives 20 of them a debounced listener that
 * forwards every click to the single method onViewClicked. Each clickable view is also kept in a
 * field of this binding, because unbind needs it again to take the listener off. Every lookup is
 * required, so a layout missing any of these ids fails when the binding is built. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xingkong.xinkong_library.widget.CircleImageView;

/**
 * Binds MyFragment's views and sends clicks on its 20 menu entries to onViewClicked. The
 * @OnClick list names them by number; public.xml pins each R.id below to that number.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MyFragment target;
  /**
   * These 20 fields hold every view that got a click listener, so unbind can detach each one.
   * Three of them (all orders, group buy, settings) have no field on the fragment at all and live
   * only here.
   */
  private View tvAddressView;
  private View imgEditView;
  private View layoutMyScoreView;
  private View layoutMyCollectView;
  private View tvAllOrderView;
  private View layoutOrder1View;
  private View layoutOrder2View;
  private View layoutOrder3View;
  private View layoutOrder4View;
  private View layoutOrder5View;
  private View layoutGroupBuyView;
  private View layoutMyRecommtedView;
  private View layoutApplyStoreView;
  private View tvMyFrendlyView;
  private View tvConsumRecordView;
  private View tvFootRecordView;
  private View tvShareFriendlyView;
  private View tvSuggestView;
  private View tvAboutView;
  private View layoutSettingView;

  /**
   * Fragments have no window, so there is no one-argument constructor. The caller passes the view
   * to search, and target is final because the anonymous listeners capture it.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast for the fragment's field, then
    // given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.mImgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'mImgUser'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    // Looks up and casts in two steps, so the same untyped view can be kept in imgEditView and
    // given a listener. The description string mentions both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'mImgEdit' and method 'onViewClicked'");
    target.mImgEdit = Utils.castView(view, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
    imgEditView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. This keeps a double tap from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 20 listeners call the same method with the clicked view. onViewClicked therefore has
        // to tell the entries apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // The address line is both displayed text and a click target, bound the same way as the edit
    // icon above.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card, phone and score texts are display-only: bound without a listener and without a
    // field here, so unbind only nulls them on the fragment.
    target.mTvMyCard = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'mTvMyCard'", TextView.class);
    target.mTvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'mTvMyPhone'", TextView.class);
    target.mTvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'mTvMyScore'", TextView.class);
    // The score row is clickable, while mTvMyScore inside it only shows the number.
    view = Utils.findRequiredView(source, R.id.layout_my_score, "field 'mLayoutMyScore' and method 'onViewClicked'");
    target.mLayoutMyScore = Utils.castView(view, R.id.layout_my_score, "field 'mLayoutMyScore'", LinearLayout.class);
    layoutMyScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collect count text is display-only. Its enclosing row, mLayoutMyCollect, is the click
    // target.
    target.mTvMyCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_num, "field 'mTvMyCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_collect, "field 'mLayoutMyCollect' and method 'onViewClicked'");
    target.mLayoutMyCollect = Utils.castView(view, R.id.layout_my_collect, "field 'mLayoutMyCollect'", LinearLayout.class);
    layoutMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recommended and apply-store rows each get a field, a kept view and a listener, like
    // every clickable entry with a field.
    view = Utils.findRequiredView(source, R.id.layout_my_recommted, "field 'mLayoutMyRecommted' and method 'onViewClicked'");
    target.mLayoutMyRecommted = Utils.castView(view, R.id.layout_my_recommted, "field 'mLayoutMyRecommted'", LinearLayout.class);
    layoutMyRecommtedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_apply_store, "field 'mLayoutApplyStore' and method 'onViewClicked'");
    target.mLayoutApplyStore = Utils.castView(view, R.id.layout_apply_store, "field 'mLayoutApplyStore'", LinearLayout.class);
    layoutApplyStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five order-state rows are bound one by one with identical listeners. onViewClicked sees
    // which one was tapped only from the view's id.
    view = Utils.findRequiredView(source, R.id.layout_order_1, "field 'mLayoutOrder1' and method 'onViewClicked'");
    target.mLayoutOrder1 = Utils.castView(view, R.id.layout_order_1, "field 'mLayoutOrder1'", LinearLayout.class);
    layoutOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_2, "field 'mLayoutOrder2' and method 'onViewClicked'");
    target.mLayoutOrder2 = Utils.castView(view, R.id.layout_order_2, "field 'mLayoutOrder2'", LinearLayout.class);
    layoutOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_3, "field 'mLayoutOrder3' and method 'onViewClicked'");
    target.mLayoutOrder3 = Utils.castView(view, R.id.layout_order_3, "field 'mLayoutOrder3'", LinearLayout.class);
    layoutOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_4, "field 'mLayoutOrder4' and method 'onViewClicked'");
    target.mLayoutOrder4 = Utils.castView(view, R.id.layout_order_4, "field 'mLayoutOrder4'", LinearLayout.class);
    layoutOrder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_5, "field 'mLayoutOrder5' and method 'onViewClicked'");
    target.mLayoutOrder5 = Utils.castView(view, R.id.layout_order_5, "field 'mLayoutOrder5'", LinearLayout.class);
    layoutOrder5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Consumption, footprint, friends, share, suggestion and about are TextViews used as menu
    // rows, each both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_consum_record, "field 'mTvConsumRecord' and method 'onViewClicked'");
    target.mTvConsumRecord = Utils.castView(view, R.id.tv_consum_record, "field 'mTvConsumRecord'", TextView.class);
    tvConsumRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_foot_record, "field 'mTvFootRecord' and method 'onViewClicked'");
    target.mTvFootRecord = Utils.castView(view, R.id.tv_foot_record, "field 'mTvFootRecord'", TextView.class);
    tvFootRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_frendly, "field 'mTvMyFrendly' and method 'onViewClicked'");
    target.mTvMyFrendly = Utils.castView(view, R.id.tv_my_frendly, "field 'mTvMyFrendly'", TextView.class);
    tvMyFrendlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_friendly, "field 'mTvShareFriendly' and method 'onViewClicked'");
    target.mTvShareFriendly = Utils.castView(view, R.id.tv_share_friendly, "field 'mTvShareFriendly'", TextView.class);
    tvShareFriendlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'mTvSuggest' and method 'onViewClicked'");
    target.mTvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'mTvSuggest'", TextView.class);
    tvSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'mTvAbout' and method 'onViewClicked'");
    target.mTvAbout = Utils.castView(view, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound as a plain field with no listener. Any refresh handling is set
    // up on the fragment side.
    target.mRefreshMy = Utils.findRequiredViewAsType(source, R.id.refresh_my, "field 'mRefreshMy'", SmartRefreshLayout.class);
    // The description names only the method, because tv_all_order has no fragment field. The view
    // is kept solely in tvAllOrderView, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Group buy, like settings below, is click-only with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.layout_group_buy, "method 'onViewClicked'");
    layoutGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClicked'");
    layoutSettingView = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a second unbind fails at the null check above instead of running
    // setOnClickListener on views already set to null.
    this.target = null;

    // Nulling the fragment's fields lets the fragment drop its references to the view hierarchy
    // once its views are gone.
    target.mImgUser = null;
    target.mTvUserName = null;
    target.mImgEdit = null;
    target.mTvAddress = null;
    target.mTvMyCard = null;
    target.mTvMyPhone = null;
    target.mTvMyScore = null;
    target.mLayoutMyScore = null;
    target.mTvMyCollectNum = null;
    target.mLayoutMyCollect = null;
    target.mLayoutMyRecommted = null;
    target.mLayoutApplyStore = null;
    target.mLayoutOrder1 = null;
    target.mLayoutOrder2 = null;
    target.mLayoutOrder3 = null;
    target.mLayoutOrder4 = null;
    target.mLayoutOrder5 = null;
    target.mTvConsumRecord = null;
    target.mTvFootRecord = null;
    target.mTvMyFrendly = null;
    target.mTvShareFriendly = null;
    target.mTvSuggest = null;
    target.mTvAbout = null;
    target.mRefreshMy = null;

    // Removing each listener drops its reference to the fragment. It also means no click reaches
    // onViewClicked after the bindings are cleared. The order of removal does not matter.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    layoutMyScoreView.setOnClickListener(null);
    layoutMyScoreView = null;
    layoutMyCollectView.setOnClickListener(null);
    layoutMyCollectView = null;
    // The three click-only views are detached here too, because they were reachable only through
    // these binding fields.
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    layoutOrder1View.setOnClickListener(null);
    layoutOrder1View = null;
    layoutOrder2View.setOnClickListener(null);
    layoutOrder2View = null;
    layoutOrder3View.setOnClickListener(null);
    layoutOrder3View = null;
    layoutOrder4View.setOnClickListener(null);
    layoutOrder4View = null;
    layoutOrder5View.setOnClickListener(null);
    layoutOrder5View = null;
    layoutGroupBuyView.setOnClickListener(null);
    layoutGroupBuyView = null;
    layoutMyRecommtedView.setOnClickListener(null);
    layoutMyRecommtedView = null;
    layoutApplyStoreView.setOnClickListener(null);
    layoutApplyStoreView = null;
    tvMyFrendlyView.setOnClickListener(null);
    tvMyFrendlyView = null;
    tvConsumRecordView.setOnClickListener(null);
    tvConsumRecordView = null;
    tvFootRecordView.setOnClickListener(null);
    tvFootRecordView = null;
    tvShareFriendlyView.setOnClickListener(null);
    tvShareFriendlyView = null;
    tvSuggestView.setOnClickListener(null);
    tvSuggestView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
  }
}
