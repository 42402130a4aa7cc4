package com.android.photo.xjxx.app.operator.unicom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class SetVrbtSucceedDialog_ViewBinding implements Unbinder {
  private SetVrbtSucceedDialog target;

  private View view2131232406;

  @UiThread
  public SetVrbtSucceedDialog_ViewBinding(SetVrbtSucceedDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the click goes through a
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    view2131232406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131232406.setOnClickListener(null);
    view2131232406 = null;
  }
}
