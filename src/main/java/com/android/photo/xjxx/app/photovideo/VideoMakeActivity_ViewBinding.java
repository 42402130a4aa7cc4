/*
 * Binds the video-making activity's layout to its fields and click handling. The constructor looks
 * up each required view by id, stores it on the activity, and attaches a listener to five views
 * that all forward to the activity's single onClick(View). unbind() reverses this by clearing the
 * activity's view fields and removing those listeners, and it may run only once per binding. The
 * private View fields keep the clickable views so their listeners can still be removed after the
 * activity's fields are nulled.
 */
package com.android.photo.xjxx.app.photovideo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class VideoMakeActivity_ViewBinding implements Unbinder {
  private VideoMakeActivity target;

  private View addPhotoView;

  private View closePhotoView;

  private View produceView;

  private View hideKeyboardView;

  private View backView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting the described
   * field or method, when an id is absent from source. castView does the same when the view has
   * another type, so every view listed here must exist in the layout with the stated class.
   */
  @UiThread
  public VideoMakeActivity_ViewBinding(VideoMakeActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_photo, "field 'mAddPhoto' and method 'onClick'");
    target.mAddPhoto = Utils.castView(view, R.id.tv_add_photo, "field 'mAddPhoto'", TextView.class);
    addPhotoView = view;
    // The debouncing listener ignores further clicks on debounced views until the first one has
    // been handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_photo, "field 'mIvClosePhoto' and method 'onClick'");
    target.mIvClosePhoto = Utils.castView(view, R.id.iv_close_photo, "field 'mIvClosePhoto'", ImageView.class);
    closePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRlPhoto'", RelativeLayout.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_produce, "field 'mTvProduce' and method 'onClick'");
    target.mTvProduce = Utils.castView(view, R.id.tv_produce, "field 'mTvProduce'", TextView.class);
    produceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'mRvTemplate'", RecyclerView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mLayoutProduce = Utils.findRequiredViewAsType(source, R.id.layout_produce, "field 'mLayoutProduce'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_keyboard, "field 'mIvHideKeyboard' and method 'onClick'");
    target.mIvHideKeyboard = Utils.castView(view, R.id.iv_hide_keyboard, "field 'mIvHideKeyboard'", ImageView.class);
    hideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound for clicks only; the activity has no field for it, so only backView
    // holds it for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    // The target is cleared before anything else, so a second unbind() fails the null check and
    // throws instead of touching views that are already nulled.
    VideoMakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mAddPhoto = null;
    target.mIvClosePhoto = null;
    target.mRlPhoto = null;
    target.mIvPhoto = null;
    target.etDescription = null;
    target.mTvProduce = null;
    target.mRvTemplate = null;
    target.mTvLimit = null;
    target.mLayoutProduce = null;
    target.mIvHideKeyboard = null;

    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    closePhotoView.setOnClickListener(null);
    closePhotoView = null;
    produceView.setOnClickListener(null);
    produceView = null;
    hideKeyboardView.setOnClickListener(null);
    hideKeyboardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
