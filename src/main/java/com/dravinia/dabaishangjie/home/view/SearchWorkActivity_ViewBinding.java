/*
 * Binds the search screen's views to the fields of a SearchWorkActivity and routes taps on the
 * back image and the start-search text to its onViewClicked. The constructor looks up each view by
 * id in the given root and fails if one is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind may run only once, and
 * afterwards every bound field is null.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.ClearEditText;

public class SearchWorkActivity_ViewBinding implements Unbinder {
  private SearchWorkActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View imgSelfBackView;

  private View tvStartSearchView;

  @UiThread
  public SearchWorkActivity_ViewBinding(SearchWorkActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWorkActivity_ViewBinding(final SearchWorkActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    target.mLJobRecommend = Utils.findRequiredViewAsType(source, R.id.l_job_recommend, "field 'mLJobRecommend'", TextView.class);
    target.mRvRecommentJob = Utils.findRequiredViewAsType(source, R.id.rv_recomment_job, "field 'mRvRecommentJob'", RecyclerView.class);
    // Both clickable views share one handler, which tells them apart by the view passed in, and
    // the debouncing listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.img_self_back, "field 'mImgSelfBack' and method 'onViewClicked'");
    target.mImgSelfBack = Utils.castView(view, R.id.img_self_back, "field 'mImgSelfBack'", ImageView.class);
    imgSelfBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_search, "field 'mTvStartSearch' and method 'onViewClicked'");
    target.mTvStartSearch = Utils.castView(view, R.id.tv_start_search, "field 'mTvStartSearch'", TextView.class);
    tvStartSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearchJob = Utils.findRequiredViewAsType(source, R.id.et_search_job, "field 'mEtSearchJob'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWorkActivity target = this.target;
    // A second call throws instead of clearing again, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutSearch = null;
    target.mLJobRecommend = null;
    target.mRvRecommentJob = null;
    target.mImgSelfBack = null;
    target.mTvStartSearch = null;
    target.mEtSearchJob = null;

    imgSelfBackView.setOnClickListener(null);
    imgSelfBackView = null;
    tvStartSearchView.setOnClickListener(null);
    tvStartSearchView = null;
  }
}
