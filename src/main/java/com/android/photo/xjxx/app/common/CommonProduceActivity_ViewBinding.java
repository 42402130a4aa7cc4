/*
 * Wires CommonProduceActivity's three bound views and its onClick handler to the layout. The
 * constructor looks each view up by id, and Utils fails when a required id is absent. It gives the
 * back and produce views a DebouncingOnClickListener that forwards to onClick. unbind undoes all
 * of this.
 */
package com.android.photo.xjxx.app.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class CommonProduceActivity_ViewBinding implements Unbinder {
  private CommonProduceActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View produceView;

  @UiThread
  public CommonProduceActivity_ViewBinding(final CommonProduceActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImagePreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvImagePreview'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
    produceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProduceActivity target = this.target;
    // Bindings can be cleared once; because target is nulled first, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImagePreview = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    produceView.setOnClickListener(null);
    produceView = null;
  }
}
