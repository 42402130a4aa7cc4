/*
 * Connects the produce screen's layout views to HugProduceActivity. The constructor looks up the
 * video view and two text views and stores them in the activity's fields. It routes clicks on the
 * tip word, produce and back views to the activity's single onClick. unbind reverses this by
 * nulling those fields and removing the listeners, and it can succeed only once because the target
 * is cleared on the first call.
 */
package com.android.photo.xjxx.app.hug.produce;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class HugProduceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how a second unbind is
   * detected.
   */
  private HugProduceActivity target;

  private View viewTipWord;

  private View viewProduce;

  private View viewBack;

  @UiThread
  public HugProduceActivity_ViewBinding(final HugProduceActivity target, View source) {
    this.target = target;

    View view;
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_tip_word, "field 'mTvTipWord' and method 'onClick'");
    target.mTvTipWord = Utils.castView(view, R.id.tv_tip_word, "field 'mTvTipWord'", TextView.class);
    viewTipWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_produce, "field 'mTvProduce' and method 'onClick'");
    target.mTvProduce = Utils.castView(view, R.id.tv_produce, "field 'mTvProduce'", TextView.class);
    viewProduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field in the activity, so viewBack is the only reference kept for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    HugProduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.mTvTitle = null;
    target.mTvTipWord = null;
    target.mTvProduce = null;

    viewTipWord.setOnClickListener(null);
    viewTipWord = null;
    viewProduce.setOnClickListener(null);
    viewProduce = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
