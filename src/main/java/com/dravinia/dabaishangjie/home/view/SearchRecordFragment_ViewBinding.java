/*
 * Binds the fragment's tfFootRecord field to the TagFlowLayout found in the given root view and
 * nulls it again on unbind. A second unbind throws IllegalStateException because target is already
 * cleared.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchRecordFragment_ViewBinding implements Unbinder {
  private SearchRecordFragment target;

  @UiThread
  public SearchRecordFragment_ViewBinding(SearchRecordFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks tf_foot_record or holds a different view type under
    // that id.
    target.tfFootRecord = Utils.findRequiredViewAsType(source, R.id.tf_foot_record, "field 'tfFootRecord'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfFootRecord = null;
  }
}
