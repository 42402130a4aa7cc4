/*
 * Binds the activity's views from the inflated layout and routes clicks on the two upload images,
 * the use button and the back button to the activity's onClick. The constructor looks up each
 * required view, failing with the given description if an id is absent or has the wrong type. It
 * keeps the clickable views so that unbind can detach their listeners. Unbind clears the
 * activity's view fields and the listeners once, and a second call throws IllegalStateException.
 */
package com.android.photo.xjxx.app.replace.free;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class FreeClothesActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the bindings as cleared.
   */
  private FreeClothesActivity target;

  private View iv_upload_people;

  private View iv_upload_clothes;

  private View tv_use;

  private View iv_back;

  @UiThread
  public FreeClothesActivity_ViewBinding(final FreeClothesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_upload_people, "field 'mIvUploadPeople' and method 'onClick'");
    target.mIvUploadPeople = Utils.castView(view, R.id.iv_upload_people, "field 'mIvUploadPeople'", ImageView.class);
    iv_upload_people = view;
    // Each clickable view gets a debounced listener, so rapid repeat taps are filtered before they
    // reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvUploadTip1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_tip1, "field 'mIvUploadTip1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_clothes, "field 'mIvUploadClothes' and method 'onClick'");
    target.mIvUploadClothes = Utils.castView(view, R.id.iv_upload_clothes, "field 'mIvUploadClothes'", ImageView.class);
    iv_upload_clothes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvUploadTip2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_tip2, "field 'mIvUploadTip2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'mTvUse' and method 'onClick'");
    target.mTvUse = Utils.castView(view, R.id.tv_use, "field 'mTvUse'", TextView.class);
    tv_use = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    iv_back = view;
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
    FreeClothesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a later unbind fails at the check above instead of touching views
    // that were already released.
    this.target = null;

    target.mIvUploadPeople = null;
    target.mIvUploadTip1 = null;
    target.mIvUploadClothes = null;
    target.mIvUploadTip2 = null;
    target.mTvUse = null;

    iv_upload_people.setOnClickListener(null);
    iv_upload_people = null;
    iv_upload_clothes.setOnClickListener(null);
    iv_upload_clothes = null;
    tv_use.setOnClickListener(null);
    tv_use = null;
    iv_back.setOnClickListener(null);
    iv_back = null;
  }
}
