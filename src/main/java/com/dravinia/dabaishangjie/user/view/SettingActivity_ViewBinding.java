/*
 * Binds SettingActivity's settings screen: a current-version label plus four clickable entries
 * (about row, version text, exit button, update row). All four send clicks to the activity's
 * onViewClicked(View), which gets the clicked view. Each clickable view is saved here so unbind
 * can remove its listener after it clears the activity's fields.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This field and the next three exist only so unbind can reach the clicked views after the
   * activity's own fields are nulled.
   */
  private View layoutAboutMeView;

  private View tvVersionView;

  private View btnExitView;

  private View layoutUpdateVersionView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Requires the content view to be set already, because lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The current-version label is display only, so it is bound with a type check and gets no
    // listener.
    target.mTvVersionNow = Utils.findRequiredViewAsType(source, R.id.tv_version_now, "field 'mTvVersionNow'", TextView.class);
    // The entry is fetched untyped, then cast, so the same reference gets both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.layout_about_me, "field 'mLayoutAboutMe' and method 'onViewClicked'");
    target.mLayoutAboutMe = Utils.castView(view, R.id.layout_about_me, "field 'mLayoutAboutMe'", LinearLayout.class);
    layoutAboutMeView = view;
    // A debouncing listener suppresses a repeat tap until it is re-enabled, so a quick double tap
    // gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_version text is itself clickable, separate from the display-only tv_version_now label
    // bound above.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onViewClicked'");
    target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    tvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit button shares the one handler. The activity must tell it apart from the three other
    // entries by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The update row is the last clickable entry. If its id is missing, construction fails after
    // the earlier fields and listeners are already set.
    view = Utils.findRequiredView(source, R.id.layout_update_version, "field 'mLayoutUpdateVersion' and method 'onViewClicked'");
    target.mLayoutUpdateVersion = Utils.castView(view, R.id.layout_update_version, "field 'mLayoutUpdateVersion'", LinearLayout.class);
    layoutUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeated unbind into an exception at the check above.
    this.target = null;

    target.mTvVersionNow = null;
    target.mLayoutAboutMe = null;
    target.mTvVersion = null;
    target.mBtnExit = null;
    target.mLayoutUpdateVersion = null;

    // Listeners are cleared through the saved views, because the activity fields were nulled
    // above. Each saved view is then released.
    layoutAboutMeView.setOnClickListener(null);
    layoutAboutMeView = null;
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    layoutUpdateVersionView.setOnClickListener(null);
    layoutUpdateVersionView = null;
  }
}
