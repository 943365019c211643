/*
 * Connects GroupPayFinishCodeActivity's annotated fields to the views under a root view and routes
 * clicks on the finish button to onViewClicked; unbind undoes both. The one-argument constructor
 * uses the window's decor view as the root, and each required lookup throws if its id is absent or
 * the view has the wrong type.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class GroupPayFinishCodeActivity_ViewBinding implements Unbinder {
  private GroupPayFinishCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener it sets.
   */
  private View viewBtnFinish;

  @UiThread
  public GroupPayFinishCodeActivity_ViewBinding(GroupPayFinishCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPayFinishCodeActivity_ViewBinding(final GroupPayFinishCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvShopInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'mTvShopInfo'", TextView.class);
    target.mTvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'mTvUserCode'", TextView.class);
    target.mImgUseCode = Utils.findRequiredViewAsType(source, R.id.img_use_code, "field 'mImgUseCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClicked'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    viewBtnFinish = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not open the order list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPayFinishCodeActivity target = this.target;
    // Clearing target makes a second call to unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopInfo = null;
    target.mTvUserCode = null;
    target.mImgUseCode = null;
    target.mBtnFinish = null;

    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
