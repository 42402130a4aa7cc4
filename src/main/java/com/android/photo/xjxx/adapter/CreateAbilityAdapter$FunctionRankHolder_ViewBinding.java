/*
 * Looks up the four views of an ability row by id in the given root view and stores them in the
 * holder's fields; unbind() later clears those fields so the holder stops referencing the views.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class CreateAbilityAdapter$FunctionRankHolder_ViewBinding implements Unbinder {
  private CreateAbilityAdapter.FunctionRankHolder target;

  @UiThread
  public CreateAbilityAdapter$FunctionRankHolder_ViewBinding(
      CreateAbilityAdapter.FunctionRankHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch fails when the row is created.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAbilityAdapter.FunctionRankHolder target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvMore = null;
    target.mRvImage = null;
  }
}
