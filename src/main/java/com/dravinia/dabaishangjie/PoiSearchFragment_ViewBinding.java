/*
 * Attaches the fragment's annotated fields to views found in the inflated layout and routes clicks
 * on the search button to onViewClicked. The constructor does all lookups for one bind. unbind
 * reverses it by nulling the fragment's view fields and removing the click listener, and it may
 * run only once per bind.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PoiSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second unbind call throws.
   */
  private PoiSearchFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view2131755636;

  @UiThread
  public PoiSearchFragment_ViewBinding(final PoiSearchFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups make the bind fail if an id is missing or has the wrong type; the quoted
    // name appears in the error.
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
    target.mRvPoiSearch = Utils.findRequiredViewAsType(source, R.id.rv_poi_search, "field 'mRvPoiSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_info, "field 'mTvSearchInfo' and method 'onViewClicked'");
    target.mTvSearchInfo = Utils.castView(view, R.id.tv_search_info, "field 'mTvSearchInfo'", TextView.class);
    view2131755636 = view;
    // ButterKnife's debouncing listener drops clicks that arrive too quickly after one another, so
    // a double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSrAddress = Utils.findRequiredViewAsType(source, R.id.sr_address, "field 'mSrAddress'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which is why its search callback checks
    // mSrAddress before using it.
    target.mEtSearchContent = null;
    target.mRvPoiSearch = null;
    target.mTvSearchInfo = null;
    target.mSrAddress = null;

    view2131755636.setOnClickListener(null);
    view2131755636 = null;
  }
}
