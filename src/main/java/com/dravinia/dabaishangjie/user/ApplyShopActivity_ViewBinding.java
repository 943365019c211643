/*
 * Binds the shop-application screen's widgets to fields of an ApplyShopActivity and routes clicks
 * on thirteen of them to its onViewClicked. The constructor looks up every required id under a
 * root view, casts each to its declared widget type and stores it in the activity. Clickable views
 * are also kept in this object's own fields, because unbind first nulls the activity's fields and
 * then still needs these views to remove their listeners. Construct after the layout is inflated
 * and call unbind once, after which the activity's widget fields are null.
 */
package com.dravinia.dabaishangjie.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class ApplyShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so null here means the binding has
   * already been released.
   */
  private ApplyShopActivity target;

  /**
   * Each View field in this group holds a clickable view apart from the activity's own field, so
   * unbind can still reach the view to remove its listener after the activity field is nulled.
   */
  private View layoutChooseTypeView;

  private View layoutTypeStoreView;

  private View imgStoreLogoView;

  private View imgStoreEnvironmentView;

  private View imgStoreCertificateView;

  private View imgCardRightView;

  private View imgCardBackView;

  private View imgAlsoView;

  private View btnSubmitApplyView;

  private View layoutAddressStoreView;

  private View imgGetXzingView;

  private View btnGetCodeView;

  private View tvStorePostionView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public ApplyShopActivity_ViewBinding(ApplyShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous click listener below captures it, so
   * each listener keeps the activity reachable until unbind removes it.
   */
  @UiThread
  public ApplyShopActivity_ViewBinding(final ApplyShopActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every clickable view: it is looked up once, cast into the
    // activity field, saved in this object's field, and then given its listener.
    View view;
    // Throws IllegalStateException if the id is missing under the root or the view is not an
    // EditText; the quoted text only names the field in that error message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtRecommentCode = Utils.findRequiredViewAsType(source, R.id.et_recomment_code, "field 'mEtRecommentCode'", EditText.class);
    target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", EditText.class);
    target.mTvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'mTvStoreType'", TextView.class);
    // The description names both the field and the handler, so a missing id reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.layout_choose_type, "field 'mLayoutChooseType' and method 'onViewClicked'");
    // Casting is a separate step so the same found view can be both stored as a LinearLayout and
    // given a listener; a view of another type throws here.
    target.mLayoutChooseType = Utils.castView(view, R.id.layout_choose_type, "field 'mLayoutChooseType'", LinearLayout.class);
    layoutChooseTypeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier click has
    // been handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the thirteen listeners calls this same method with the clicked view, which is
        // the only value that tells the clicks apart.
        target.onViewClicked(p0);
      }
    });
    target.mTvSellerType = Utils.findRequiredViewAsType(source, R.id.tv_seller_type, "field 'mTvSellerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_store, "field 'mLayoutTypeStore' and method 'onViewClicked'");
    target.mLayoutTypeStore = Utils.castView(view, R.id.layout_type_store, "field 'mLayoutTypeStore'", LinearLayout.class);
    layoutTypeStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
    target.mEtStoreDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_store_detail_address, "field 'mEtStoreDetailAddress'", EditText.class);
    // The image slots from here on follow the same pattern: each ImageView both appears in its
    // activity field and reports taps through onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_store_logo, "field 'mImgStoreLogo' and method 'onViewClicked'");
    target.mImgStoreLogo = Utils.castView(view, R.id.img_store_logo, "field 'mImgStoreLogo'", ImageView.class);
    imgStoreLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_store_environment, "field 'mImgStoreEnvironment' and method 'onViewClicked'");
    target.mImgStoreEnvironment = Utils.castView(view, R.id.img_store_environment, "field 'mImgStoreEnvironment'", ImageView.class);
    imgStoreEnvironmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_store_certificate, "field 'mImgStoreCertificate' and method 'onViewClicked'");
    target.mImgStoreCertificate = Utils.castView(view, R.id.img_store_certificate, "field 'mImgStoreCertificate'", ImageView.class);
    imgStoreCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_right, "field 'mImgCardRight' and method 'onViewClicked'");
    target.mImgCardRight = Utils.castView(view, R.id.img_card_right, "field 'mImgCardRight'", ImageView.class);
    imgCardRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_back, "field 'mImgCardBack' and method 'onViewClicked'");
    target.mImgCardBack = Utils.castView(view, R.id.img_card_back, "field 'mImgCardBack'", ImageView.class);
    imgCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_also, "field 'mImgAlso' and method 'onViewClicked'");
    target.mImgAlso = Utils.castView(view, R.id.img_also, "field 'mImgAlso'", ImageView.class);
    imgAlsoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound like the other clickable views, so its clicks go through the
    // shared handler and the same debouncing.
    view = Utils.findRequiredView(source, R.id.btn_submit_apply, "field 'mBtnSubmitApply' and method 'onViewClicked'");
    target.mBtnSubmitApply = Utils.castView(view, R.id.btn_submit_apply, "field 'mBtnSubmitApply'", Button.class);
    btnSubmitApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address_store, "field 'mLayoutAddressStore' and method 'onViewClicked'");
    target.mLayoutAddressStore = Utils.castView(view, R.id.layout_address_store, "field 'mLayoutAddressStore'", LinearLayout.class);
    layoutAddressStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_get_xzing, "field 'mImgGetXzing' and method 'onViewClicked'");
    target.mImgGetXzing = Utils.castView(view, R.id.img_get_xzing, "field 'mImgGetXzing'", ImageView.class);
    imgGetXzingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The get-code view is stored as a TextView; Button is a TextView subclass, so either widget
    // in the layout passes this cast.
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'mBtnGetCode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_postion, "field 'mTvStorePostion' and method 'onViewClicked'");
    target.mTvStorePostion = Utils.castView(view, R.id.tv_store_postion, "field 'mTvStorePostion'", TextView.class);
    tvStorePostionView = view;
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
    // Copies the target into a local variable so the field can be cleared before the widget
    // references are released.
    ApplyShopActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step fails, a repeat call is still detected as already
    // cleared.
    this.target = null;

    // Nulling the activity's fields lets the views be released with the window; any code that
    // reads these fields after unbind sees null.
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtRecommentCode = null;
    target.mEtStoreName = null;
    target.mTvStoreType = null;
    target.mLayoutChooseType = null;
    target.mTvSellerType = null;
    target.mLayoutTypeStore = null;
    target.mEtContact = null;
    target.mEtContactPhone = null;
    target.mTvStoreAddress = null;
    target.mEtStoreDetailAddress = null;
    target.mImgStoreLogo = null;
    target.mImgStoreEnvironment = null;
    target.mImgStoreCertificate = null;
    target.mImgCardRight = null;
    target.mImgCardBack = null;
    target.mImgAlso = null;
    target.mBtnSubmitApply = null;
    target.mLayoutAddressStore = null;
    target.mImgGetXzing = null;
    target.mBtnGetCode = null;
    target.mTvStorePostion = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity and would keep it reachable for as long as the view lives.
    layoutChooseTypeView.setOnClickListener(null);
    layoutChooseTypeView = null;
    layoutTypeStoreView.setOnClickListener(null);
    layoutTypeStoreView = null;
    imgStoreLogoView.setOnClickListener(null);
    imgStoreLogoView = null;
    imgStoreEnvironmentView.setOnClickListener(null);
    imgStoreEnvironmentView = null;
    imgStoreCertificateView.setOnClickListener(null);
    imgStoreCertificateView = null;
    imgCardRightView.setOnClickListener(null);
    imgCardRightView = null;
    imgCardBackView.setOnClickListener(null);
    imgCardBackView = null;
    imgAlsoView.setOnClickListener(null);
    imgAlsoView = null;
    btnSubmitApplyView.setOnClickListener(null);
    btnSubmitApplyView = null;
    layoutAddressStoreView.setOnClickListener(null);
    layoutAddressStoreView = null;
    imgGetXzingView.setOnClickListener(null);
    imgGetXzingView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvStorePostionView.setOnClickListener(null);
    tvStorePostionView = null;
  }
}
