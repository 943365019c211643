/*
 * Binds the views of a RecruitmentActivity: eleven fields are looked up by id and cast to their
 * declared types. The two resume action texts, tv_finish_info and tv_update_info, also get
 * debouncing click listeners that pass the tapped view to onViewClicked, where the id decides the
 * screen to open. unbind clears all eleven fields once and detaches both listeners.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.xingkong.xinkong_library.widget.CircleImageView;

public class RecruitmentActivity_ViewBinding implements Unbinder {
  private RecruitmentActivity target;

  /**
   * Both clickable views are held here as well as on the activity, so unbind can still detach
   * their listeners after target is cleared.
   */
  private View tvFinishInfoView;

  private View tvUpdateInfoView;

  @UiThread
  public RecruitmentActivity_ViewBinding(RecruitmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentActivity_ViewBinding(final RecruitmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is not in the layout; castView then checks
    // that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_finish_info, "field 'mTvFinishInfo' and method 'onViewClicked'");
    target.mTvFinishInfo = Utils.castView(view, R.id.tv_finish_info, "field 'mTvFinishInfo'", TextView.class);
    tvFinishInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged, because onViewClicked switches on its id to tell
        // the two sources apart.
        target.onViewClicked(p0);
      }
    });
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
    target.mTvWorkState = Utils.findRequiredViewAsType(source, R.id.tv_work_state, "field 'mTvWorkState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_info, "field 'mTvUpdateInfo' and method 'onViewClicked'");
    target.mTvUpdateInfo = Utils.castView(view, R.id.tv_update_info, "field 'mTvUpdateInfo'", TextView.class);
    tvUpdateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener is a separate instance from the first, but it calls the same handler
        // method.
        target.onViewClicked(p0);
      }
    });
    target.mC1 = Utils.findRequiredViewAsType(source, R.id.c1, "field 'mC1'", ConstraintLayout.class);
    target.mTabWork = Utils.findRequiredViewAsType(source, R.id.tab_work, "field 'mTabWork'", TabLayout.class);
    target.mVpOffice = Utils.findRequiredViewAsType(source, R.id.vp_office, "field 'mVpOffice'", ViewPager.class);
    target.mLayoutNoFinish = Utils.findRequiredViewAsType(source, R.id.layout_no_finish, "field 'mLayoutNoFinish'", LinearLayout.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentActivity target = this.target;
    // Guards against a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFinishInfo = null;
    target.mImgAvatar = null;
    target.mTvUserName = null;
    target.mTvUserInfo = null;
    target.mTvWorkState = null;
    target.mTvUpdateInfo = null;
    target.mC1 = null;
    target.mTabWork = null;
    target.mVpOffice = null;
    target.mLayoutNoFinish = null;
    target.mLayoutInfo = null;

    // Both listeners are removed, matching the two set in the constructor.
    tvFinishInfoView.setOnClickListener(null);
    tvFinishInfoView = null;
    tvUpdateInfoView.setOnClickListener(null);
    tvUpdateInfoView = null;
  }
}
