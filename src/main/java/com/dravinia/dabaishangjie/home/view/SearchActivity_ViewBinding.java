/*
 * Fills five SearchActivity fields from the layout and keeps its own references to the two
 * clickable views. That lets unbind detach their listeners as well as clear the fields. Both
 * clicks share one handler, which tells them apart by the view passed in. Binding from the
 * activity alone searches its decor view, so the content view must be set first.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.ClearEditText;

/**
 * Binds SearchActivity's views and sends clicks on tv_start_search and img_back to onViewClicked.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so that unbind can remove this view's listener after the activity's field is already
   * null.
   */
  private View tvStartSearchView;

  private View imgBackView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for both clickable views: each is found as a plain View, cast to the field's type,
    // remembered, and then given a listener.
    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_search, "field 'mTvStartSearch' and method 'onViewClicked'");
    target.mTvStartSearch = Utils.castView(view, R.id.tv_start_search, "field 'mTvStartSearch'", TextView.class);
    tvStartSearchView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click while an earlier one is still
    // pending, and that state is shared by all its listeners. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpinnerSearch = Utils.findRequiredViewAsType(source, R.id.spinner_search, "field 'mSpinnerSearch'", Spinner.class);
    target.mLayoutAbove = Utils.findRequiredViewAsType(source, R.id.layout_above, "field 'mLayoutAbove'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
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
    SearchActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvStartSearch = null;
    target.mSpinnerSearch = null;
    target.mLayoutAbove = null;
    target.mImgBack = null;

    // The listeners call onViewClicked on the captured final target, not on the field. Without
    // removing them here, a click after unbind would still reach the activity.
    tvStartSearchView.setOnClickListener(null);
    tvStartSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
