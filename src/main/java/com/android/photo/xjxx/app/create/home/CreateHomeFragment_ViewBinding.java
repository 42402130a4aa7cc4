/*
 * Assigns the fragment's RecyclerView field from the view with id rv_ability, and nulls it again
 * on unbind. findRequiredViewAsType throws if that view is missing or has another type.
 */
package com.android.photo.xjxx.app.create.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class CreateHomeFragment_ViewBinding implements Unbinder {
  private CreateHomeFragment target;

  @UiThread
  public CreateHomeFragment_ViewBinding(CreateHomeFragment target, View source) {
    this.target = target;

    target.mRvHomeList = Utils.findRequiredViewAsType(source, R.id.rv_ability, "field 'mRvHomeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHomeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHomeList = null;
  }
}
