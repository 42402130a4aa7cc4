/*
 * Links the four views of an ability row holder to their layout ids and clears those links again.
 * The constructor looks up each view under source by id and casts it, throwing if one is missing.
 * unbind nulls the same fields and works only once per binding.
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

public class HomeAbilityAdapter$FunctionRankHolder_ViewBinding implements Unbinder {
  private HomeAbilityAdapter.FunctionRankHolder target;

  @UiThread
  public HomeAbilityAdapter$FunctionRankHolder_ViewBinding(
      HomeAbilityAdapter.FunctionRankHolder target, View source) {
    this.target = target;

    // Each lookup searches the given source view. The quoted field name only appears in the error
    // text raised when the id is absent or has a different type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAbilityAdapter.FunctionRankHolder target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvMore = null;
    target.mRvImage = null;
  }
}
