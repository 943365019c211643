/*
 * Wires OfficeDetialActivity's @BindView fields to the views in its layout and routes six click
 * sources to its onViewClicked. The constructor looks up each required view by id under a root
 * view, casts it to the field's type and assigns it straight into the activity's package-visible
 * fields. The six click views also get a debouncing listener and are kept in this object's own
 * fields. unbind reverses all of this once: it nulls every field it set in the activity, then
 * removes the six listeners.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class OfficeDetialActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private OfficeDetialActivity target;

  /**
   * Holds the copy-address view so unbind can remove the listener attached to it. The five fields
   * below do the same for the other click views, in the order they are bound.
   */
  private View view2131755390;

  private View view2131755394;

  private View view2131755400;

  private View view2131755402;

  private View view2131755404;

  private View view2131755407;

  @UiThread
  public OfficeDetialActivity_ViewBinding(OfficeDetialActivity target) {
    // Uses the activity window's decor view as the search root, so any view in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both constructors end up here. It must run on the UI thread and only once the layout exists
   * under source, since every lookup below requires its view.
   */
  @UiThread
  public OfficeDetialActivity_ViewBinding(final OfficeDetialActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view has the wrong type. A layout change that drops or retypes a view therefore breaks
    // here, at bind time.
    target.mTvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'mTvOfficeName'", TextView.class);
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'mTvPublishTime'", TextView.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mTvNumberRecruits = Utils.findRequiredViewAsType(source, R.id.tv_number_recruits, "field 'mTvNumberRecruits'", TextView.class);
    target.mTvScanTimes = Utils.findRequiredViewAsType(source, R.id.tv_scan_times, "field 'mTvScanTimes'", TextView.class);
    target.mLayoutOfficeReqest = Utils.findRequiredViewAsType(source, R.id.layout_office_reqest, "field 'mLayoutOfficeReqest'", LinearLayout.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvOfficeTag = Utils.findRequiredViewAsType(source, R.id.tv_office_tag, "field 'mTvOfficeTag'", LinearLayout.class);
    target.mLContactName = Utils.findRequiredViewAsType(source, R.id.l_contact_name, "field 'mLContactName'", TextView.class);
    target.mLContactPhone = Utils.findRequiredViewAsType(source, R.id.l_contact_phone, "field 'mLContactPhone'", TextView.class);
    target.mLWorkAddress = Utils.findRequiredViewAsType(source, R.id.l_work_address, "field 'mLWorkAddress'", TextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'mTvWorkAddress'", TextView.class);
    // Click views are first found untyped, so the same View can be cast for the field, saved for
    // unbind and given the listener. The error text names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_copy_address, "field 'mTvCopyAddress' and method 'onViewClicked'");
    target.mTvCopyAddress = Utils.castView(view, R.id.tv_copy_address, "field 'mTvCopyAddress'", TextView.class);
    view2131755390 = view;
    // DebouncingOnClickListener ignores clicks that land before its posted re-enable runs, across
    // all such listeners, then passes the clicked view on. onViewClicked tells the six sources
    // apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfficeType = Utils.findRequiredViewAsType(source, R.id.tv_office_type, "field 'mTvOfficeType'", TextView.class);
    target.mTvOfficeDesc = Utils.findRequiredViewAsType(source, R.id.tv_office_desc, "field 'mTvOfficeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_info, "field 'mTvExpandInfo' and method 'onViewClicked'");
    target.mTvExpandInfo = Utils.castView(view, R.id.tv_expand_info, "field 'mTvExpandInfo'", TextView.class);
    view2131755394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCompanyName1 = Utils.findRequiredViewAsType(source, R.id.tv_company_name1, "field 'mTvCompanyName1'", TextView.class);
    target.mTvCompanyLarge = Utils.findRequiredViewAsType(source, R.id.tv_company_large, "field 'mTvCompanyLarge'", TextView.class);
    target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
    target.mTvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'mTvCompanyDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_info_company, "field 'mTvExpandInfoCompany' and method 'onViewClicked'");
    target.mTvExpandInfoCompany = Utils.castView(view, R.id.tv_expand_info_company, "field 'mTvExpandInfoCompany'", TextView.class);
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRecommentOffice = Utils.findRequiredViewAsType(source, R.id.rv_recomment_office, "field 'mRvRecommentOffice'", RecyclerView.class);
    // layout_call_phone and layout_collect are LinearLayouts, so the click target is the whole row
    // rather than a single text view.
    view = Utils.findRequiredView(source, R.id.layout_call_phone, "field 'mLayoutCallPhone' and method 'onViewClicked'");
    target.mLayoutCallPhone = Utils.castView(view, R.id.layout_call_phone, "field 'mLayoutCallPhone'", LinearLayout.class);
    view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collect, "field 'mLayoutCollect' and method 'onViewClicked'");
    target.mLayoutCollect = Utils.castView(view, R.id.layout_collect, "field 'mLayoutCollect'", LinearLayout.class);
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appy_office, "field 'mTvAppyOffice' and method 'onViewClicked'");
    target.mTvAppyOffice = Utils.castView(view, R.id.tv_appy_office, "field 'mTvAppyOffice'", TextView.class);
    view2131755407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mG1 and mV1 are typed as plain View, so they use findRequiredView without a cast. mG3 and
    // mG4 must be constraint Guidelines.
    target.mG1 = Utils.findRequiredView(source, R.id.g1, "field 'mG1'");
    target.mG3 = Utils.findRequiredViewAsType(source, R.id.g3, "field 'mG3'", Guideline.class);
    target.mG4 = Utils.findRequiredViewAsType(source, R.id.g4, "field 'mG4'", Guideline.class);
    target.mLayoutCompanyInfo = Utils.findRequiredViewAsType(source, R.id.layout_company_info, "field 'mLayoutCompanyInfo'", LinearLayout.class);
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mImgCollectFlag = Utils.findRequiredViewAsType(source, R.id.img_collect_flag, "field 'mImgCollectFlag'", ImageView.class);
    target.mTvCollectFlag = Utils.findRequiredViewAsType(source, R.id.tv_collect_flag, "field 'mTvCollectFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field before any other work makes a second
    // unbind throw at once, instead of nulling the fields twice.
    OfficeDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so after unbind the activity holds no views
    // through them and reading one gives null.
    target.mTvOfficeName = null;
    target.mTvPublishTime = null;
    target.mTvSalary = null;
    target.mTvExperience = null;
    target.mTvEducation = null;
    target.mTvNumberRecruits = null;
    target.mTvScanTimes = null;
    target.mLayoutOfficeReqest = null;
    target.mTvCompanyName = null;
    target.mTvOfficeTag = null;
    target.mLContactName = null;
    target.mLContactPhone = null;
    target.mLWorkAddress = null;
    target.mTvContactName = null;
    target.mTvContactPhone = null;
    target.mTvWorkAddress = null;
    target.mTvCopyAddress = null;
    target.mTvOfficeType = null;
    target.mTvOfficeDesc = null;
    target.mTvExpandInfo = null;
    target.mTvCompanyName1 = null;
    target.mTvCompanyLarge = null;
    target.mTvCompanyType = null;
    target.mTvCompanyDesc = null;
    target.mTvExpandInfoCompany = null;
    target.mRvRecommentOffice = null;
    target.mLayoutCallPhone = null;
    target.mLayoutCollect = null;
    target.mTvAppyOffice = null;
    target.mG1 = null;
    target.mG3 = null;
    target.mG4 = null;
    target.mLayoutCompanyInfo = null;
    target.mV1 = null;
    target.mLayoutBottom = null;
    target.mImgCollectFlag = null;
    target.mTvCollectFlag = null;

    // The listeners come off the saved views last. Each saved field is then nulled, so this object
    // also stops referencing the views.
    view2131755390.setOnClickListener(null);
    view2131755390 = null;
    view2131755394.setOnClickListener(null);
    view2131755394 = null;
    view2131755400.setOnClickListener(null);
    view2131755400 = null;
    view2131755402.setOnClickListener(null);
    view2131755402 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131755407.setOnClickListener(null);
    view2131755407 = null;
  }
}
