/*
 * Connects AgreementActivity to its WebView. The constructor stores the view found under
 * R.id.tv_agreement_content in wbAgreementContent, and unbind clears that field again.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the WebView that shows the agreement text.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Searches the window's decor view, so the WebView can sit anywhere in the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or its view is not a WebView, so a layout
    // that does not match fails at bind time.
    target.wbAgreementContent = Utils.findRequiredViewAsType(source, R.id.tv_agreement_content, "field 'wbAgreementContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbAgreementContent = null;
  }
}
