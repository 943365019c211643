/*
 * Fills BaseFragment's three empty-state views from the given source view and clears them on
 * unbind. A subclass binding runs this constructor and then its own lookups. Its unbind must call
 * this one, as @CallSuper requires, or these three fields stay set.
 */
package com.dravinia.dabaishangjie.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

/**
 * Binds BaseFragment's empty-state views. The bindings of its subclasses extend this one.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mLayoutNoContent = Utils.findRequiredViewAsType(source, R.id.layout_no_content, "field 'mLayoutNoContent'", LinearLayout.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The refresh button is bound as a TextView, so the layout may use any TextView subclass under
    // btn_refresh. Any other view type there throws IllegalStateException.
    target.mBtnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'mBtnRefresh'", TextView.class);
  }

  /**
   * When a subclass binding calls this from its own unbind, the null check here also catches a
   * repeated unbind of the whole chain.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutNoContent = null;
    target.mTvDesc = null;
    target.mBtnRefresh = null;
  }
}
