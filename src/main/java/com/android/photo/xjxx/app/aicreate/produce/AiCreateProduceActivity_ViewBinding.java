/*
 * Connects AiCreateProduceActivity to its layout. The constructor looks up each required view in
 * the source view and casts it into the matching activity field. It also attaches debouncing click
 * listeners to the back and produce views, and both listeners call the activity's onClick. unbind
 * reverses this once by clearing the fields and listeners.
 */
package com.android.photo.xjxx.app.aicreate.produce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class AiCreateProduceActivity_ViewBinding implements Unbinder {
  private AiCreateProduceActivity target;

  /**
   * Kept so unbind can remove its listener later.
   */
  private View backView;

  private View produceView;

  @UiThread
  public AiCreateProduceActivity_ViewBinding(final AiCreateProduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mIvContainer = Utils.findRequiredViewAsType(source, R.id.iv_container, "field 'mIvContainer'", ImageView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap on produce
    // from opening two maker screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_produce, "method 'onClick'");
    produceView = view;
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
    AiCreateProduceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mTvDescription = null;
    target.mIvContainer = null;
    target.mIvCover = null;
    target.mTXCloudVideoView = null;

    // Removing the listeners means the views no longer hold references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    produceView.setOnClickListener(null);
    produceView = null;
  }
}
