/*
 * Binds HomeFragment's view fields to views found under a layout root, wires the ll_click_top
 * view's click to the fragment's onClick, and undoes all of it in unbind. The constructor fills
 * every field from source and keeps the click view so that unbind can detach its listener. unbind
 * works once only: it clears target, and a second call throws.
 */
package com.android.photo.xjxx.app.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.pager2banner.Banner;
import com.android.photo.xjxx.widget.pager2banner.IndicatorView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.xjxx.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View llClickTopView;

  /**
   * Lookups run in order, so the first missing id stops binding and leaves the later fields unset.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception carrying the quoted field description when the id is
    // absent from source or the view has another type. A layout missing any of these ids therefore
    // cannot be bound.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mine_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'mRlTop'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mHomeBanner'", Banner.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", IndicatorView.class);
    target.mRvTopFunction = Utils.findRequiredViewAsType(source, R.id.rv_top_function, "field 'mRvTopFunction'", RecyclerView.class);
    target.mRvHomeList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'mRvHomeList'", RecyclerView.class);
    target.mRlHomeFunction = Utils.findRequiredViewAsType(source, R.id.rl_home_function, "field 'mRlHomeFunction'", RelativeLayout.class);
    target.mLlFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'mLlFunction'", LinearLayout.class);
    target.mLlFunction1 = Utils.findRequiredViewAsType(source, R.id.ll_function_1, "field 'mLlFunction1'", LinearLayout.class);
    // The three lower function slots each bind a container, an icon and a name, suffixed 1 to 3.
    // The top slots below repeat the pattern with Top in their names.
    target.mIvFunction1 = Utils.findRequiredViewAsType(source, R.id.iv_function_icon_1, "field 'mIvFunction1'", SimpleDraweeView.class);
    target.mTvFunctionName1 = Utils.findRequiredViewAsType(source, R.id.tv_function_name_1, "field 'mTvFunctionName1'", TextView.class);
    target.mLlFunction2 = Utils.findRequiredViewAsType(source, R.id.ll_function_2, "field 'mLlFunction2'", LinearLayout.class);
    target.mIvFunction2 = Utils.findRequiredViewAsType(source, R.id.iv_function_icon_2, "field 'mIvFunction2'", SimpleDraweeView.class);
    target.mTvFunctionName2 = Utils.findRequiredViewAsType(source, R.id.tv_function_name_2, "field 'mTvFunctionName2'", TextView.class);
    target.mLlFunction3 = Utils.findRequiredViewAsType(source, R.id.ll_function_3, "field 'mLlFunction3'", LinearLayout.class);
    target.mIvFunction3 = Utils.findRequiredViewAsType(source, R.id.iv_function_icon_3, "field 'mIvFunction3'", SimpleDraweeView.class);
    target.mTvFunctionName3 = Utils.findRequiredViewAsType(source, R.id.tv_function_name_3, "field 'mTvFunctionName3'", TextView.class);
    target.mLlTopFunction = Utils.findRequiredViewAsType(source, R.id.ll_top_function, "field 'mLlTopFunction'", LinearLayout.class);
    target.mLlTopFunction1 = Utils.findRequiredViewAsType(source, R.id.ll_top_function_1, "field 'mLlTopFunction1'", LinearLayout.class);
    target.mIvTopFunction1 = Utils.findRequiredViewAsType(source, R.id.iv_top_function_icon_1, "field 'mIvTopFunction1'", SimpleDraweeView.class);
    target.mTvTopFunctionName1 = Utils.findRequiredViewAsType(source, R.id.tv_top_function_name_1, "field 'mTvTopFunctionName1'", TextView.class);
    target.mLlTopFunction2 = Utils.findRequiredViewAsType(source, R.id.ll_top_function_2, "field 'mLlTopFunction2'", LinearLayout.class);
    target.mIvTopFunction2 = Utils.findRequiredViewAsType(source, R.id.iv_top_function_icon_2, "field 'mIvTopFunction2'", SimpleDraweeView.class);
    target.mTvTopFunctionName2 = Utils.findRequiredViewAsType(source, R.id.tv_top_function_name_2, "field 'mTvTopFunctionName2'", TextView.class);
    target.mLlTopFunction3 = Utils.findRequiredViewAsType(source, R.id.ll_top_function_3, "field 'mLlTopFunction3'", LinearLayout.class);
    target.mIvTopFunction3 = Utils.findRequiredViewAsType(source, R.id.iv_top_function_icon_3, "field 'mIvTopFunction3'", SimpleDraweeView.class);
    target.mTvTopFunctionName3 = Utils.findRequiredViewAsType(source, R.id.tv_top_function_name_3, "field 'mTvTopFunctionName3'", TextView.class);
    // Looked up without a type because only setOnClickListener is needed; the description names
    // the handler method rather than a field.
    view = Utils.findRequiredView(source, R.id.ll_click_top, "method 'onClick'");
    llClickTopView = view;
    // DebouncingOnClickListener forwards through doClick and drops a click that arrives before the
    // re-enable posted by the previous click has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final target parameter, not the field, so the listener keeps the
        // fragment reachable until unbind detaches it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the field can be nulled before the views are released.
    HomeFragment target = this.target;
    // Second and later calls land here because the previous call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the fragment's references to the bound views.
    target.coordinatorLayout = null;
    target.mRlTop = null;
    target.appBarLayout = null;
    target.mHomeBanner = null;
    target.mIndicator = null;
    target.mRvTopFunction = null;
    target.mRvHomeList = null;
    target.mRlHomeFunction = null;
    target.mLlFunction = null;
    target.mLlFunction1 = null;
    target.mIvFunction1 = null;
    target.mTvFunctionName1 = null;
    target.mLlFunction2 = null;
    target.mIvFunction2 = null;
    target.mTvFunctionName2 = null;
    target.mLlFunction3 = null;
    target.mIvFunction3 = null;
    target.mTvFunctionName3 = null;
    target.mLlTopFunction = null;
    target.mLlTopFunction1 = null;
    target.mIvTopFunction1 = null;
    target.mTvTopFunctionName1 = null;
    target.mLlTopFunction2 = null;
    target.mIvTopFunction2 = null;
    target.mTvTopFunctionName2 = null;
    target.mLlTopFunction3 = null;
    target.mIvTopFunction3 = null;
    target.mTvTopFunctionName3 = null;

    // Removing the listener breaks the link from the view to the fragment held by the anonymous
    // listener; nulling the field alone would leave that link in place.
    llClickTopView.setOnClickListener(null);
    llClickTopView = null;
  }
}
