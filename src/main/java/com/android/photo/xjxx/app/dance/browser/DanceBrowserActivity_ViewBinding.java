/*
 * Binds DanceBrowserActivity's views from a root view and sends clicks on five of them to the
 * activity's onClick, in ButterKnife's generated-binding form. The constructor looks up each id
 * under source and fails if one is missing or has the wrong type. It stores nine views in the
 * activity's fields and keeps the five clickable views here, so that unbind can detach their
 * listeners. unbind may run only once: it clears target first, so a second call throws. It then
 * nulls the activity's fields and removes each listener.
 */
package com.android.photo.xjxx.app.dance.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class DanceBrowserActivity_ViewBinding implements Unbinder {
  private DanceBrowserActivity target;

  private View ivSearchView;

  private View llProduce1View;

  private View llProduce2View;

  private View ivBackView;

  private View tvCollectView;

  @UiThread
  public DanceBrowserActivity_ViewBinding(DanceBrowserActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once as a plain View and then cast. That way the same object both
    // fills mIvSearch and receives the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    // All five listeners call the same onClick, so the activity must tell them apart by the id of
    // v. The debouncing base class drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvClothes1 = Utils.findRequiredViewAsType(source, R.id.tv_clothes_1, "field 'mTvClothes1'", TextView.class);
    target.mTvSubClothes1 = Utils.findRequiredViewAsType(source, R.id.tv_sub_clothes_1, "field 'mTvSubClothes1'", TextView.class);
    target.mTvClothes2 = Utils.findRequiredViewAsType(source, R.id.tv_clothes_2, "field 'mTvClothes2'", TextView.class);
    target.mTvSubClothes2 = Utils.findRequiredViewAsType(source, R.id.tv_sub_clothes_2, "field 'mTvSubClothes2'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ll_produce_1, "field 'mLLProduce1' and method 'onClick'");
    target.mLLProduce1 = Utils.castView(view, R.id.ll_produce_1, "field 'mLLProduce1'", LinearLayout.class);
    llProduce1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_produce_2, "field 'mLLProduce2' and method 'onClick'");
    target.mLLProduce2 = Utils.castView(view, R.id.ll_produce_2, "field 'mLLProduce2'", LinearLayout.class);
    llProduce2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back and tv_collect only get listeners and are not stored in activity fields, so the
    // activity reaches them only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DanceBrowserActivity target = this.target;
    // Reading target into a local and clearing the field before any other work makes a repeated
    // unbind fail at once instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvSearch = null;
    target.mTvClothes1 = null;
    target.mTvSubClothes1 = null;
    target.mTvClothes2 = null;
    target.mTvSubClothes2 = null;
    target.mViewPager = null;
    target.mLLProduce1 = null;
    target.mLLProduce2 = null;

    // Removing each listener stops these views from calling into the activity after unbind, even
    // if the views outlive it.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llProduce1View.setOnClickListener(null);
    llProduce1View = null;
    llProduce2View.setOnClickListener(null);
    llProduce2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
  }
}
