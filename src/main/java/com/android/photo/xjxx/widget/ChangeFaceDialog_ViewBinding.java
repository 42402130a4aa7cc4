/*
 * Binds ChangeFaceDialog's title field, its two image fields and its five clickable views, and
 * releases them all in unbind. The three fields are looked up by id and written directly into the
 * dialog. Each clickable view gets a debouncing listener that passes the tapped view to
 * onViewClicked, where the view's id selects the action.
 */
package com.android.photo.xjxx.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class ChangeFaceDialog_ViewBinding implements Unbinder {
  private ChangeFaceDialog target;

  private View viewClose;

  private View viewMale;

  private View viewFemale;

  private View viewChangeMale;

  private View viewChangeFemale;

  @UiThread
  public ChangeFaceDialog_ViewBinding(ChangeFaceDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is not of the requested type, so the
    // layout must contain all three views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'mIvMale'", ImageView.class);
    target.mIvFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'mIvFemale'", ImageView.class);
    // Close, the two side containers and the two change icons all share one handler. The
    // debouncing listener drops taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_male, "method 'onViewClicked'");
    viewMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_female, "method 'onViewClicked'");
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_male, "method 'onViewClicked'");
    viewChangeMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_female, "method 'onViewClicked'");
    viewChangeFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the three dialog fields be cleared after this.target is set to null. A
    // second unbind therefore throws rather than repeating the cleanup.
    ChangeFaceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvMale = null;
    target.mIvFemale = null;

    // Removing each listener ends the anonymous class's hold on the captured dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewChangeMale.setOnClickListener(null);
    viewChangeMale = null;
    viewChangeFemale.setOnClickListener(null);
    viewChangeFemale = null;
  }
}
