/*
 * Connects each field of a HotJobAdapter.ViewHolder to its view in an inflated job row, and later
 * releases those references. The constructor must run before the holder's fields are read. unbind
 * may succeed once, and afterwards the holder's view fields are null again.
 */
package com.dravinia.dabaishangjie.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class HotJobAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotJobAdapter.ViewHolder target;

  @UiThread
  public HotJobAdapter$ViewHolder_ViewBinding(HotJobAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the stated class. A missing view or
    // a wrong type throws IllegalStateException, and the quoted text names the field in that
    // error.
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mImgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'mImgFlag'", ImageView.class);
    target.mTvPuslishTime = Utils.findRequiredViewAsType(source, R.id.tv_puslish_time, "field 'mTvPuslishTime'", TextView.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    target.mTvJobDesc = Utils.findRequiredViewAsType(source, R.id.tv_job_desc, "field 'mTvJobDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotJobAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above.
    this.target = null;

    target.mTvJobName = null;
    target.mImgFlag = null;
    target.mTvPuslishTime = null;
    target.mTvSalary = null;
    target.mTvJobDesc = null;
  }
}
