/*
 * Butter Knife-style view binding for HugMakeActivity. The constructor looks up each required view
 * in source and casts it into the matching activity field. It gives the five clickable views
 * debounced listeners that all route to activity.onClick. The clickable views are kept in fields
 * so that unbind can detach their listeners and clear every activity field.
 */
package com.android.photo.xjxx.app.hug.make;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class HugMakeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind uses that to reject a second call.
   */
  private HugMakeActivity activity;

  /**
   * Clickable views are stored only so that unbind can remove their listeners. The back button has
   * a field here but none in the activity.
   */
  private View closePhotoView;

  private View photoContainerView;

  private View produceView;

  private View hideKeyboardView;

  private View backView;

  @UiThread
  public HugMakeActivity_ViewBinding(HugMakeActivity activity, View source) {
    this.activity = activity;

    View view;
    // Required lookups throw an exception naming the field when the id is absent from source.
    activity.mAddPhoto = Utils.findRequiredViewAsType(source, R.id.tv_add_photo, "field 'mAddPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_photo, "field 'mIvClosePhoto' and method 'onClick'");
    activity.mIvClosePhoto = Utils.castView(view, R.id.iv_close_photo, "field 'mIvClosePhoto'", ImageView.class);
    closePhotoView = view;
    // The debouncing listener ignores rapid repeat clicks before they reach activity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'mRlPhoto' and method 'onClick'");
    activity.mRlPhoto = Utils.castView(view, R.id.rl_photo, "field 'mRlPhoto'", RelativeLayout.class);
    photoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    activity.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_produce, "field 'mTvProduce' and method 'onClick'");
    activity.mTvProduce = Utils.castView(view, R.id.tv_produce, "field 'mTvProduce'", TextView.class);
    produceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    activity.mLayoutProduce = Utils.findRequiredViewAsType(source, R.id.layout_produce, "field 'mLayoutProduce'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_keyboard, "field 'mIvHideKeyboard' and method 'onClick'");
    activity.mIvHideKeyboard = Utils.castView(view, R.id.iv_hide_keyboard, "field 'mIvHideKeyboard'", ImageView.class);
    hideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The back view is bound only for its click and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HugMakeActivity activity = this.activity;
    // A second unbind throws instead of clearing the fields twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mAddPhoto = null;
    activity.mIvClosePhoto = null;
    activity.mRlPhoto = null;
    activity.mIvPhoto = null;
    activity.etDescription = null;
    activity.mTvProduce = null;
    activity.mTvLimit = null;
    activity.mLayoutProduce = null;
    activity.mIvHideKeyboard = null;

    // Detaching the listeners stops these views from holding a reference to the activity through
    // the anonymous listeners.
    closePhotoView.setOnClickListener(null);
    closePhotoView = null;
    photoContainerView.setOnClickListener(null);
    photoContainerView = null;
    produceView.setOnClickListener(null);
    produceView = null;
    hideKeyboardView.setOnClickListener(null);
    hideKeyboardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
