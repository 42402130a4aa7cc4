/*
 * Binds RewardAdDialog's five view fields and its click handler to the inflated layout, and clears
 * them on unbind. Each required lookup throws when its view is missing or has the wrong type. The
 * close icon and the confirm text get debouncing listeners that call onViewClicked, which is also
 * reached when the countdown calls performClick on the confirm text.
 */
package com.android.photo.xjxx.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class RewardAdDialog_ViewBinding implements Unbinder {
  private RewardAdDialog target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View ivCloseView;

  private View adSetView;

  @UiThread
  public RewardAdDialog_ViewBinding(RewardAdDialog target, View source) {
    this.target = target;

    View view;
    target.flGoAd = Utils.findRequiredViewAsType(source, R.id.fl_go_ad, "field 'flGoAd'", RelativeLayout.class);
    // A single lookup supplies both the field and the click source; castView checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_go_ad_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_go_ad_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_go_ad_title, "field 'goAdTitle'", TextView.class);
    target.adContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'adContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ad_set, "field 'adSet' and method 'onViewClicked'");
    target.adSet = Utils.castView(view, R.id.tv_ad_set, "field 'adSet'", TextView.class);
    adSetView = view;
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
    RewardAdDialog target = this.target;
    // Unbinding works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once adSet is null, the countdown's tick and finish handlers see it and do nothing.
    target.flGoAd = null;
    target.ivClose = null;
    target.goAdTitle = null;
    target.adContent = null;
    target.adSet = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    adSetView.setOnClickListener(null);
    adSetView = null;
  }
}
