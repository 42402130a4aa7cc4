/*
 * Wires VideoDressActivity to its layout. Each required view is looked up by id in source and
 * stored in the activity's field, and four views get debounced listeners that all call the same
 * target.onClick, which must branch on the view it receives. Construction must run after the
 * layout is inflated into source, because a missing id or a wrong view type makes the lookup
 * throw. unbind reverses both steps and may be called only once.
 */
package com.android.photo.xjxx.app.videodress;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.xjxx.R;

/**
 * Binds the views and click handlers of VideoDressActivity. Views with handlers are kept in fields
 * so unbind() can detach their listeners.
 */
public class VideoDressActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and doubles as the marker that the bindings are already cleared.
   */
  private VideoDressActivity target;

  private View photoLayoutView;

  private View replaceView;

  private View produceView;

  private View cancelView;

  @UiThread
  public VideoDressActivity_ViewBinding(VideoDressActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    View view;
    // The description string is used only in the exception message when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'mPhotoLayout' and method 'onClick'");
    target.mPhotoLayout = Utils.castView(view, R.id.rl_photo, "field 'mPhotoLayout'", RelativeLayout.class);
    photoLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvDressStyle = Utils.findRequiredViewAsType(source, R.id.rv_dress, "field 'mRvDressStyle'", RecyclerView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_replace, "field 'mTvReplace' and method 'onClick'");
    target.mTvReplace = Utils.castView(view, R.id.tv_replace, "field 'mTvReplace'", TextView.class);
    replaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mIvDress = Utils.findRequiredViewAsType(source, R.id.iv_dress, "field 'mIvDress'", ImageView.class);
    target.mCardDress = Utils.findRequiredViewAsType(source, R.id.card_dress, "field 'mCardDress'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_produce, "field 'mTvProduce' and method 'onClick'");
    target.mTvProduce = Utils.castView(view, R.id.tv_produce, "field 'mTvProduce'", TextView.class);
    produceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view has a click handler but no activity field, so this binding keeps the only
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_cancel_dress, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDressActivity target = this.target;
    // The first call clears this.target before doing anything else, so a second unbind finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mPhotoLayout = null;
    target.mRvDressStyle = null;
    target.mIvPhoto = null;
    target.mTvReplace = null;
    target.mIvAdd = null;
    target.mIvDress = null;
    target.mCardDress = null;
    target.mTvProduce = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    photoLayoutView.setOnClickListener(null);
    photoLayoutView = null;
    replaceView.setOnClickListener(null);
    replaceView = null;
    produceView.setOnClickListener(null);
    produceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
