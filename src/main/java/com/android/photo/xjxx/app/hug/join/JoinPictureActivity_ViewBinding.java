/*
 * Binds JoinPictureActivity's views in Butter Knife style. The constructor fills mCombineView and
 * mIvChange, and attaches debounced click listeners that all call target.onClick to iv_change,
 * iv_back and tv_produce. unbind clears the fields and the listeners, and a second call throws.
 */
package com.android.photo.xjxx.app.hug.join;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.CombineView;
import com.bramerel.xjxx.R;

public class JoinPictureActivity_ViewBinding implements Unbinder {
  private JoinPictureActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131231094;

  private View view2131231098;

  private View view2131232453;

  @UiThread
  public JoinPictureActivity_ViewBinding(final JoinPictureActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired helpers throw IllegalStateException, using the description
    // string, when the id is missing or the view has the wrong type.
    target.mCombineView = Utils.findRequiredViewAsType(source, R.id.combineView, "field 'mCombineView'", CombineView.class);
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'mIvChange' and method 'onClick'");
    target.mIvChange = Utils.castView(view, R.id.iv_change, "field 'mIvChange'", ImageView.class);
    view2131231098 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a double tap on produce renders only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
    view2131232453 = view;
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
    JoinPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above reject a second unbind.
    this.target = null;

    target.mCombineView = null;
    target.mIvChange = null;

    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131232453.setOnClickListener(null);
    view2131232453 = null;
  }
}
