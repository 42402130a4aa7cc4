/*
 * Connects DanceProduceActivity to its layout. The constructor looks up each required view by id,
 * stores typed references in the activity's fields, and attaches a debounced click listener to six
 * views that forwards each click to activity.onClick. Those six clickable views are also kept here
 * so unbind can later remove their listeners. The constructor runs on the UI thread, and unbind
 * may run once per instance because a second call throws.
 */
package com.android.photo.xjxx.app.dance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DanceProduceActivity_ViewBinding implements Unbinder {
  /**
   * Target of the bindings. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DanceProduceActivity activity;

  /**
   * Kept only so unbind can remove the listener, and the same holds for the other five View fields
   * below.
   */
  private View searchView;

  private View produce1View;

  private View produce2View;

  private View downloadView;

  private View backView;

  private View collectView;

  @UiThread
  public DanceProduceActivity_ViewBinding(DanceProduceActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // from source or the view has another type. A layout change therefore surfaces here rather
    // than as a later null.
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    activity.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    searchView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    activity.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    activity.mRvDance = Utils.findRequiredViewAsType(source, R.id.rv_dance, "field 'mRvDance'", RecyclerView.class);
    activity.mTvClothes1 = Utils.findRequiredViewAsType(source, R.id.tv_clothes_1, "field 'mTvClothes1'", TextView.class);
    activity.mTvSubClothes1 = Utils.findRequiredViewAsType(source, R.id.tv_sub_clothes_1, "field 'mTvSubClothes1'", TextView.class);
    activity.mTvClothes2 = Utils.findRequiredViewAsType(source, R.id.tv_clothes_2, "field 'mTvClothes2'", TextView.class);
    activity.mTvSubClothes2 = Utils.findRequiredViewAsType(source, R.id.tv_sub_clothes_2, "field 'mTvSubClothes2'", TextView.class);
    activity.mRlDance = Utils.findRequiredViewAsType(source, R.id.rl_dance, "field 'mRlDance'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_produce_1, "field 'mLLProduce1' and method 'onClick'");
    activity.mLLProduce1 = Utils.castView(view, R.id.ll_produce_1, "field 'mLLProduce1'", LinearLayout.class);
    produce1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_produce_2, "field 'mLLProduce2' and method 'onClick'");
    activity.mLLProduce2 = Utils.castView(view, R.id.ll_produce_2, "field 'mLLProduce2'", LinearLayout.class);
    produce2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onClick'");
    activity.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Back and collect get only a click handler and no activity field, so unbind clears their
    // listeners but no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DanceProduceActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the exception above.
    activity = null;

    // Nulls each field the constructor assigned, so views are no longer reachable through the
    // activity after unbind.
    target.mTvTitle = null;
    target.mIvSearch = null;
    target.mIvCover = null;
    target.mTXCloudVideoView = null;
    target.mRvDance = null;
    target.mTvClothes1 = null;
    target.mTvSubClothes1 = null;
    target.mTvClothes2 = null;
    target.mTvSubClothes2 = null;
    target.mRlDance = null;
    target.mLLProduce1 = null;
    target.mLLProduce2 = null;
    target.mTvDownload = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous listener classes.
    searchView.setOnClickListener(null);
    searchView = null;
    produce1View.setOnClickListener(null);
    produce1View = null;
    produce2View.setOnClickListener(null);
    produce2View = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    backView.setOnClickListener(null);
    backView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
