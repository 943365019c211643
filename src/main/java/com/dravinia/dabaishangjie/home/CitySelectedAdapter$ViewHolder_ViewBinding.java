/*
 * Fills a city row holder's TextView from its item view through ButterKnife and clears it again on
 * unbind. The constructor runs first, and unbind may be called only once.
 */
package com.dravinia.dabaishangjie.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

/**
 * Binds the row's TextView and clears it on unbind.
 */
public class CitySelectedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CitySelectedAdapter.ViewHolder target;

  @UiThread
  public CitySelectedAdapter$ViewHolder_ViewBinding(CitySelectedAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_city is absent or is not a TextView, and the message
    // names the field.
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectedAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
  }
}
