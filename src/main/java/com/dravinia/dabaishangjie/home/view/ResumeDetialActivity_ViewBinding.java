/*
 * Binds the views of a ResumeDetialActivity: nine fields are looked up by id and cast to their
 * declared types, including the avatar and the tag layout. None of these views gets a listener
 * here, so unbind only has to clear the fields, and it refuses to run a second time.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.xingkong.xinkong_library.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ResumeDetialActivity_ViewBinding implements Unbinder {
  private ResumeDetialActivity target;

  /**
   * With no root given, binding searches the activity window's decor view.
   */
  @UiThread
  public ResumeDetialActivity_ViewBinding(ResumeDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetialActivity_ViewBinding(ResumeDetialActivity target, View source) {
    // target is kept so that unbind can clear the same object's fields later.
    this.target = target;

    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'mTvSexAge'", TextView.class);
    target.mTfOffice = Utils.findRequiredViewAsType(source, R.id.tf_office, "field 'mTfOffice'", TagFlowLayout.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_self_introduce, "field 'mTvSelfIntroduce'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDetialActivity target = this.target;
    // Throws on a second call, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mTvUserName = null;
    target.mTvSexAge = null;
    target.mTfOffice = null;
    target.mTvSalary = null;
    target.mTvAddress = null;
    target.mTvState = null;
    target.mTvSelfIntroduce = null;
    target.mTvPhone = null;
  }
}
