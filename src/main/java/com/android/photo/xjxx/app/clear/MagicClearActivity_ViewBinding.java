/*
 * Connects the views of an inflated layout to fields of MagicClearActivity and routes their clicks
 * to its onClick method. The constructor looks up each view by id in the source view, casts it to
 * the field's type and assigns it. For six clickable views it installs a debouncing listener that
 * forwards the clicked view to target.onClick, and keeps each such view in a field of its own.
 * unbind reverses this once: it clears the activity fields, detaches every listener and drops the
 * held views, so the binding no longer holds references to the layout.
 */
package com.android.photo.xjxx.app.clear;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.MagicClearView;
import com.litao.slider.NiftySlider;
import com.bramerel.xjxx.R;

public class MagicClearActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MagicClearActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so that unbind can still reach
   * them to detach their listeners.
   */
  private View undoView;

  private View redoView;

  private View resetView;

  private View clearView;

  private View sliderView;

  private View backView;

  @UiThread
  public MagicClearActivity_ViewBinding(MagicClearActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mMagicClearView = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mMagicClearView'", MagicClearView.class);
    view = Utils.findRequiredView(source, R.id.iv_undo, "field 'mIvUndo' and method 'onClick'");
    target.mIvUndo = Utils.castView(view, R.id.iv_undo, "field 'mIvUndo'", ImageView.class);
    this.undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redo, "field 'mIvRedo' and method 'onClick'");
    target.mIvRedo = Utils.castView(view, R.id.iv_redo, "field 'mIvRedo'", ImageView.class);
    this.redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCompare = Utils.findRequiredViewAsType(source, R.id.ll_compare, "field 'mLlCompare'", LinearLayout.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", CheckedTextView.class);
    this.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onClick'");
    target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    this.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutPaintWidth = Utils.findRequiredViewAsType(source, R.id.ll_paint_width, "field 'mLayoutPaintWidth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_paint_width, "field 'mSliderPaintWidth' and method 'onClick'");
    target.mSliderPaintWidth = Utils.castView(view, R.id.sb_paint_width, "field 'mSliderPaintWidth'", NiftySlider.class);
    this.sliderView = view;
    // The slider's clicks go to the same onClick as every other bound view, so one method receives
    // clicks from all six views and the View argument is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound only for its click and gets no field on the activity, so this is
    // the only reference kept to it.
    this.backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    this.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagicClearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above
    // instead of reaching the already cleared views.
    this.target = null;

    target.mMagicClearView = null;
    target.mIvUndo = null;
    target.mIvRedo = null;
    target.mLlCompare = null;
    target.mTvClear = null;
    target.mTvReset = null;
    target.mBtnClear = null;
    target.mLayoutPaintWidth = null;
    target.mSliderPaintWidth = null;

    this.undoView.setOnClickListener(null);
    this.undoView = null;
    this.redoView.setOnClickListener(null);
    this.redoView = null;
    this.resetView.setOnClickListener(null);
    this.resetView = null;
    this.clearView.setOnClickListener(null);
    this.clearView = null;
    this.sliderView.setOnClickListener(null);
    this.sliderView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
