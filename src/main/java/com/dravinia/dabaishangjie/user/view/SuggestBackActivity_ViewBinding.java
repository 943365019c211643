/*
 * Binds SuggestBackActivity's feedback content and phone inputs, its photo grid and its submit
 * button. The button's clicks call the activity's no-argument onViewClicked. The button view is
 * kept so unbind can detach the listener after it clears the activity's fields.
 * SuggestBackActivity reads mGvPhoto in doBusiness, so this binding must run first.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class SuggestBackActivity_ViewBinding implements Unbinder {
  private SuggestBackActivity target;

  /**
   * The submit button is the only clickable view, and it is saved here for listener removal in
   * unbind.
   */
  private View btnSubmitSuggestView;

  @UiThread
  public SuggestBackActivity_ViewBinding(SuggestBackActivity target) {
    // The decor view is the search root, so bind only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestBackActivity_ViewBinding(final SuggestBackActivity target, View source) {
    this.target = target;

    View view;
    // Inputs and the grid are bound with a type check and no listener. A wrong widget class under
    // any of these ids fails here.
    target.mEtSuggestContent = Utils.findRequiredViewAsType(source, R.id.et_suggest_content, "field 'mEtSuggestContent'", EditText.class);
    target.mEtSuggestPhone = Utils.findRequiredViewAsType(source, R.id.et_suggest_phone, "field 'mEtSuggestPhone'", EditText.class);
    target.mGvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGvPhoto'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_suggest, "field 'mBtnSubmitSuggest' and method 'onViewClicked'");
    target.mBtnSubmitSuggest = Utils.castView(view, R.id.btn_submit_suggest, "field 'mBtnSubmitSuggest'", Button.class);
    btnSubmitSuggestView = view;
    // The debouncing listener ignores a repeat tap until it is re-enabled, so one quick double tap
    // cannot send the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, matching the activity's no-argument handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled here, a repeated unbind throws at the check above.
    this.target = null;

    target.mEtSuggestContent = null;
    target.mEtSuggestPhone = null;
    target.mBtnSubmitSuggest = null;
    target.mGvPhoto = null;

    // The saved button view is the only way left to clear its listener, because mBtnSubmitSuggest
    // is already null.
    btnSubmitSuggestView.setOnClickListener(null);
    btnSubmitSuggestView = null;
  }
}
