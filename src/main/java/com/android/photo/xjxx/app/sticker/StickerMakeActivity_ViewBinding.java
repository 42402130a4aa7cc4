/*
 * Connects StickerMakeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by ID, stores it in the activity's field and routes the save and
 * back buttons to onClick through debouncing listeners. unbind reverses this and must be called at
 * most once.
 */
package com.android.photo.xjxx.app.sticker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.StickerView;
import com.bramerel.xjxx.R;

public class StickerMakeActivity_ViewBinding implements Unbinder {
  private StickerMakeActivity target;

  private View viewSave;

  private View viewBack;

  @UiThread
  public StickerMakeActivity_ViewBinding(final StickerMakeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    target.mRvSticker = Utils.findRequiredViewAsType(source, R.id.rv_sticker, "field 'mRvSticker'", RecyclerView.class);
    target.mStickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'mStickerView'", StickerView.class);
    // This one view serves both as the mTvSave field and as a click source, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    StickerMakeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;
    target.mRvSticker = null;
    target.mStickerView = null;
    target.mTvSave = null;

    // Listeners are removed so the views no longer hold references to the activity once it is
    // gone.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
