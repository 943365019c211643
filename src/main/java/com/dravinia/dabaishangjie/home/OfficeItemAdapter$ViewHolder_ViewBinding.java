/*
 * Connects the eight view fields of an OfficeItemAdapter.ViewHolder to the views of an office row,
 * and clears them again on unbind. The constructor fills all fields before the adapter binds data
 * into them. unbind can succeed once, leaving the holder with no view references.
 */
package com.dravinia.dabaishangjie.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class OfficeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfficeItemAdapter.ViewHolder target;

  @UiThread
  public OfficeItemAdapter$ViewHolder_ViewBinding(OfficeItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup finds the view by id inside source and casts it. A missing id, or a view
    // of another class, throws IllegalStateException naming the field.
    target.mTvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'mTvOfficeName'", TextView.class);
    target.mTvGainMoney = Utils.findRequiredViewAsType(source, R.id.tv_gain_money, "field 'mTvGainMoney'", TextView.class);
    target.mTvWordAddress = Utils.findRequiredViewAsType(source, R.id.tv_word_address, "field 'mTvWordAddress'", TextView.class);
    target.mLayoutWorkRemark = Utils.findRequiredViewAsType(source, R.id.layout_work_remark, "field 'mLayoutWorkRemark'", LinearLayout.class);
    // mViewLine is declared as a plain View, so it is looked up without a cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvOfficeState = Utils.findRequiredViewAsType(source, R.id.tv_office_state, "field 'mTvOfficeState'", TextView.class);
    target.mTvPuslishTime = Utils.findRequiredViewAsType(source, R.id.tv_puslish_time, "field 'mTvPuslishTime'", TextView.class);
    target.mImgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'mImgFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOfficeName = null;
    target.mTvGainMoney = null;
    target.mTvWordAddress = null;
    target.mLayoutWorkRemark = null;
    target.mViewLine = null;
    target.mTvOfficeState = null;
    target.mTvPuslishTime = null;
    target.mImgFlag = null;
  }
}
