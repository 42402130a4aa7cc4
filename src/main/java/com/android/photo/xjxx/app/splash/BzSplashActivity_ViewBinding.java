/*
 * Binds BzSplashActivity's loading text and progress bar from the inflated layout, and unbind
 * clears them again. Unbinding a second time throws, because the stored target is nulled on the
 * first call.
 */
package com.android.photo.xjxx.app.splash;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class BzSplashActivity_ViewBinding implements Unbinder {
    private BzSplashActivity target;

    @UiThread
    public BzSplashActivity_ViewBinding(BzSplashActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so the layout must contain both views.
        target.mTvLoadingText = Utils.findRequiredViewAsType(source,
                R.id.tv_loading_text, "field 'mTvLoadingText'", TextView.class);
        target.mProgressBarLoading = Utils.findRequiredViewAsType(source,
                R.id.pb_loading, "field 'mProgressBarLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BzSplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before its fields, so a repeated unbind fails on the null check
        // above.
        this.target = null;
        target.mTvLoadingText = null;
        target.mProgressBarLoading = null;
    }
}
