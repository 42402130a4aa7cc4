/*
 * Binds the replace-background activity's layout to its fields and click handling. The constructor
 * looks up the sticker preview, replace icon, background list and title, and attaches a debouncing
 * click listener to four views that all forward to the activity's single onClick. The clickable
 * views are kept in fields so unbind can detach their listeners. unbind also nulls the activity
 * fields and may run only once per binding.
 */
package com.android.photo.xjxx.app.background;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.StickerView;
import com.bramerel.xjxx.R;

public class ReplaceBackgroundActivity_ViewBinding implements Unbinder {
  private ReplaceBackgroundActivity target;

  private View replaceButton;

  private View backButton;

  private View noBackgroundButton;

  private View downloadButton;

  @UiThread
  public ReplaceBackgroundActivity_ViewBinding(final ReplaceBackgroundActivity target, View source) {
    this.target = target;

    View view;
    target.mStickerPreview = Utils.findRequiredViewAsType(source, R.id.stickerView_cover_preview, "field 'mStickerPreview'", StickerView.class);
    // This one lookup serves both the field and the click listener, so the view is fetched once
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_replace, "field 'mIvReplace' and method 'onClick'");
    target.mIvReplace = Utils.castView(view, R.id.iv_replace, "field 'mIvReplace'", ImageView.class);
    replaceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvImgBackgroundList = Utils.findRequiredViewAsType(source, R.id.rv_background_list, "field 'mRvImgBackgroundList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back, no-background and download views are bound only for clicks and are not stored on
    // the activity; onClick must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_no_background, "method 'onClick'");
    noBackgroundButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onClick'");
    downloadButton = view;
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
    ReplaceBackgroundActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of
    // touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickerPreview = null;
    target.mIvReplace = null;
    target.mRvImgBackgroundList = null;
    target.mTvTitle = null;

    replaceButton.setOnClickListener(null);
    replaceButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    noBackgroundButton.setOnClickListener(null);
    noBackgroundButton = null;
    downloadButton.setOnClickListener(null);
    downloadButton = null;
  }
}
