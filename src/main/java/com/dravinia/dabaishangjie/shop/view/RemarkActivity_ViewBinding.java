/*
 * Binds six views of RemarkActivity by id into its fields and nulls them on unbind. No click
 * handlers are attached here; the activity sets its own listeners in doBusiness.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // Uses the activity's window decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.mTagRemark = Utils.findRequiredViewAsType(source, R.id.tag_remark, "field 'mTagRemark'", TagFlowLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'mRbYes'", RadioButton.class);
    target.mLayoutInvoice = Utils.findRequiredViewAsType(source, R.id.layout_invoice, "field 'mLayoutInvoice'", LinearLayout.class);
    target.mEtInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'mEtInvoice'", EditText.class);
    target.mRbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'mRbNo'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagRemark = null;
    target.mEtContent = null;
    target.mRbYes = null;
    target.mLayoutInvoice = null;
    target.mEtInvoice = null;
    target.mRbNo = null;
  }
}
