/*
 * Binds six views of NewAddressActivity into its fields and routes clicks on the contact and
 * location text views to onViewClicked. The two-argument constructor looks up each view by id
 * under source; the one-argument form uses the activity's window decor view as source. unbind
 * nulls the fields, detaches both click listeners, and can run only once.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View tvContactView;

  private View tvLocationAddressView;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    target.mTagSex = Utils.findRequiredViewAsType(source, R.id.tag_sex, "field 'mTagSex'", TagFlowLayout.class);
    // The view is found once, cast into the field and given a listener. The message names both the
    // field and the method that depend on this id.
    View view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onViewClicked'");
    target.mTvContact = Utils.castView(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    tvContactView = view;
    // DebouncingOnClickListener ignores repeat clicks until its re-enable runnable has run on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location_address, "field 'mTvLocationAddress' and method 'onViewClicked'");
    target.mTvLocationAddress = Utils.castView(view, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
    tvLocationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDoorNumber = Utils.findRequiredViewAsType(source, R.id.et_door_number, "field 'mEtDoorNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagSex = null;
    target.mTvContact = null;
    target.mEtName = null;
    target.mEtContact = null;
    target.mTvLocationAddress = null;
    target.mEtDoorNumber = null;

    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvLocationAddressView.setOnClickListener(null);
    tvLocationAddressView = null;
  }
}
