/*
 * Wires the resume form's views inside a ResumeInfoActivity to that activity's fields and releases
 * them again. The constructor looks up each view by id in the given root, casts it and stores it
 * on the activity. For the birthday, office, salary, address, day-state and submit views it also
 * attaches a debounced click listener that forwards to the activity's onViewClicked. Those six
 * views are kept here so that unbind can detach their listeners; unbind works once and afterwards
 * leaves every bound field of the activity null.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ResumeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ResumeInfoActivity target;

  /**
   * These six references exist only so unbind can remove the listeners that the constructor
   * attached.
   */
  private View tvUserBirthdayView;
  private View tvOfficeLikeView;
  private View tvLikeSalaryView;
  private View tvLikeAddressView;
  private View tvDayStateView;
  private View btnSubmitInfoView;

  @UiThread
  public ResumeInfoActivity_ViewBinding(ResumeInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeInfoActivity_ViewBinding(final ResumeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    // Clickable views are found once as a plain View and then cast for the field, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_user_birthday, "field 'mTvUserBirthday' and method 'onViewClicked'");
    target.mTvUserBirthday = Utils.castView(view, R.id.tv_user_birthday, "field 'mTvUserBirthday'", TextView.class);
    tvUserBirthdayView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, and the activity tells them apart by the id of
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.mEtUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mEtUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_office_like, "field 'mTvOfficeLike' and method 'onViewClicked'");
    target.mTvOfficeLike = Utils.castView(view, R.id.tv_office_like, "field 'mTvOfficeLike'", TextView.class);
    tvOfficeLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTfOffice = Utils.findRequiredViewAsType(source, R.id.tf_office, "field 'mTfOffice'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_like_salary, "field 'mTvLikeSalary' and method 'onViewClicked'");
    target.mTvLikeSalary = Utils.castView(view, R.id.tv_like_salary, "field 'mTvLikeSalary'", TextView.class);
    tvLikeSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_address, "field 'mTvLikeAddress' and method 'onViewClicked'");
    target.mTvLikeAddress = Utils.castView(view, R.id.tv_like_address, "field 'mTvLikeAddress'", TextView.class);
    tvLikeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_state, "field 'mTvDayState' and method 'onViewClicked'");
    target.mTvDayState = Utils.castView(view, R.id.tv_day_state, "field 'mTvDayState'", TextView.class);
    tvDayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSelfIntroducation = Utils.findRequiredViewAsType(source, R.id.et_self_introducation, "field 'mEtSelfIntroducation'", EditText.class);
    target.mTvCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'mTvCountNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_info, "field 'mBtnSubmitInfo' and method 'onViewClicked'");
    target.mBtnSubmitInfo = Utils.castView(view, R.id.btn_submit_info, "field 'mBtnSubmitInfo'", Button.class);
    btnSubmitInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNsInfo = Utils.findRequiredViewAsType(source, R.id.ns_info, "field 'mNsInfo'", NestedScrollView.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mRbMale'", RadioButton.class);
    target.mRbFamale = Utils.findRequiredViewAsType(source, R.id.rb_famale, "field 'mRbFamale'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeInfoActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after they are gone; any later use
    // of these fields by the activity will see null.
    target.mEtUserName = null;
    target.mTvUserBirthday = null;
    target.mEtUserPhone = null;
    target.mTvOfficeLike = null;
    target.mTfOffice = null;
    target.mTvLikeSalary = null;
    target.mTvLikeAddress = null;
    target.mTvDayState = null;
    target.mEtSelfIntroducation = null;
    target.mTvCountNumber = null;
    target.mBtnSubmitInfo = null;
    target.mNsInfo = null;
    target.mRbMale = null;
    target.mRbFamale = null;

    // Each listener reaches the activity through its anonymous class, so it is detached here as
    // well as dropped.
    tvUserBirthdayView.setOnClickListener(null);
    tvUserBirthdayView = null;
    tvOfficeLikeView.setOnClickListener(null);
    tvOfficeLikeView = null;
    tvLikeSalaryView.setOnClickListener(null);
    tvLikeSalaryView = null;
    tvLikeAddressView.setOnClickListener(null);
    tvLikeAddressView = null;
    tvDayStateView.setOnClickListener(null);
    tvDayStateView = null;
    btnSubmitInfoView.setOnClickListener(null);
    btnSubmitInfoView = null;
  }
}
