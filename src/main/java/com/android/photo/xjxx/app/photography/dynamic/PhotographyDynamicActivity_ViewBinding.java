/*
 * Binds the activity's video view and two text views from the inflated layout and routes the back
 * and produce clicks to its onClick. The constructor looks up each view by id and throws if one is
 * missing or of the wrong type. unbind reverses this once, clearing the fields and listeners; a
 * second call throws.
 */
package com.android.photo.xjxx.app.photography.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PhotographyDynamicActivity_ViewBinding implements Unbinder {
    private PhotographyDynamicActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View backView;
    private View produceView;

    @UiThread
    public PhotographyDynamicActivity_ViewBinding(final PhotographyDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
        produceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotographyDynamicActivity target = this.target;
        // The target is cleared on the first call, so calling unbind again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTXCloudVideoView = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;

        // Detaching the listeners stops the views from holding the activity through them.
        backView.setOnClickListener(null);
        backView = null;
        produceView.setOnClickListener(null);
        produceView = null;
    }
}
