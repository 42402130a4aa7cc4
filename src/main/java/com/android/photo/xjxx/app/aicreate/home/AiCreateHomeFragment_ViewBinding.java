/*
 * Connects the fragment's view fields to views in its inflated layout and clears them again on
 * unbind. The constructor looks up each id in the source view and assigns it to the matching
 * fragment field. unbind sets every one of those fields back to null.
 */
package com.android.photo.xjxx.app.aicreate.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.bramerel.xjxx.R;

public class AiCreateHomeFragment_ViewBinding implements Unbinder {
  private AiCreateHomeFragment target;

  @UiThread
  public AiCreateHomeFragment_ViewBinding(AiCreateHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, and the
    // quoted field name goes into that error. A layout missing any of these twelve ids therefore
    // fails while binding.
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_ai_create, "field 'mTabListView'", TabHorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_ai_create, "field 'mViewPager'", ViewPager.class);
    target.mTvFunctionName1 = Utils.findRequiredViewAsType(source, R.id.tv_function_name_1, "field 'mTvFunctionName1'", TextView.class);
    target.mTvFunctionName2 = Utils.findRequiredViewAsType(source, R.id.tv_function_name_2, "field 'mTvFunctionName2'", TextView.class);
    target.mTvFunctionName3 = Utils.findRequiredViewAsType(source, R.id.tv_function_name_3, "field 'mTvFunctionName3'", TextView.class);
    target.mRlFunction1 = Utils.findRequiredViewAsType(source, R.id.rl_function_1, "field 'mRlFunction1'", RelativeLayout.class);
    target.mRlFunction2 = Utils.findRequiredViewAsType(source, R.id.rl_function_2, "field 'mRlFunction2'", RelativeLayout.class);
    target.mRlFunction3 = Utils.findRequiredViewAsType(source, R.id.rl_function_3, "field 'mRlFunction3'", RelativeLayout.class);
    target.mIvFunctionIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_function_icon_1, "field 'mIvFunctionIcon1'", ImageView.class);
    target.mIvFunctionIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_function_icon_2, "field 'mIvFunctionIcon2'", ImageView.class);
    target.mIvFunctionIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_function_icon_3, "field 'mIvFunctionIcon3'", ImageView.class);
    target.mTvFunctionTip1 = Utils.findRequiredViewAsType(source, R.id.tv_function_tip_1, "field 'mTvFunctionTip1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiCreateHomeFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, so later code must not assume they are set;
    // setupTabs checks mTabListView for null.
    target.mTabListView = null;
    target.mViewPager = null;
    target.mTvFunctionName1 = null;
    target.mTvFunctionName2 = null;
    target.mTvFunctionName3 = null;
    target.mRlFunction1 = null;
    target.mRlFunction2 = null;
    target.mRlFunction3 = null;
    target.mIvFunctionIcon1 = null;
    target.mIvFunctionIcon2 = null;
    target.mIvFunctionIcon3 = null;
    target.mTvFunctionTip1 = null;
  }
}
