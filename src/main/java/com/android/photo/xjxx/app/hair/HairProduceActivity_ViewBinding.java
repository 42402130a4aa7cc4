/*
 * Connects a HairProduceActivity to its inflated layout. The constructor looks up three views by
 * id into the activity's fields and attaches click listeners to two more, both forwarding to
 * target.onClick. unbind reverses every assignment and may be called only once, since a second
 * call throws.
 */
package com.android.photo.xjxx.app.hair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class HairProduceActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is nulled on unbind, which is how a
   * repeated unbind is detected.
   */
  private HairProduceActivity target;

  private View iv_back;

  private View tv_produce;

  @UiThread
  public HairProduceActivity_ViewBinding(final HairProduceActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImagePreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvImagePreview'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    iv_back = view;
    // Rapid repeated taps are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
    tv_produce = view;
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
    HairProduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImagePreview = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;

    // The listeners are detached because their anonymous classes capture target; leaving them in
    // place would keep the activity reachable from the views.
    iv_back.setOnClickListener(null);
    iv_back = null;
    tv_produce.setOnClickListener(null);
    tv_produce = null;
  }
}
