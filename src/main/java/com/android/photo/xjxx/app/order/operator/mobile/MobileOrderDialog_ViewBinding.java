/*
 * Injects the wv_sdk view into MobileOrderDialog's mBridgeWebView field and clears that field on
 * unbind.
 */
package com.android.photo.xjxx.app.order.operator.mobile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bramerel.xjxx.R;

public class MobileOrderDialog_ViewBinding implements Unbinder {
  private MobileOrderDialog target;

  @UiThread
  public MobileOrderDialog_ViewBinding(MobileOrderDialog target, View source) {
    this.target = target;

    // Throws if source has no wv_sdk view or that view is not a BridgeWebView.
    target.mBridgeWebView = Utils.findRequiredViewAsType(source, R.id.wv_sdk, "field 'mBridgeWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local so the binding's own reference can be cleared before the
    // dialog's field. A second unbind finds it null and throws.
    MobileOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBridgeWebView = null;
  }
}
