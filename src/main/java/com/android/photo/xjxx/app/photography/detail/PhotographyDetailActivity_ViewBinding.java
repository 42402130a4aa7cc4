/*
 * Binds the activity's three view fields by id and routes taps on the back, produce and collect
 * views to its onClick through debouncing listeners. unbind clears the fields and listeners, and
 * can run only once.
 */
package com.android.photo.xjxx.app.photography.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PhotographyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs; a null value means the bindings were already cleared.
     */
    private PhotographyDetailActivity target;

    private View backView;
    private View produceView;
    private View collectView;

    @UiThread
    public PhotographyDetailActivity_ViewBinding(PhotographyDetailActivity activity, View source) {
        this.target = activity;

        // A missing view, or one of another type, makes the lookup throw, and the quoted text
        // names the field in that error.
        activity.mIvImagePreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvImagePreview'", ImageView.class);
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.mRvStyle = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'mRvStyle'", RecyclerView.class);

        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, and the throttle
        // in showOrderDialog adds to this for the produce button.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        produceView = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
        produceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        collectView = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotographyDetailActivity activity = this.target;
        if (activity == null) {
            // A second call fails here because the first call nulled the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.mIvImagePreview = null;
        activity.mTvTitle = null;
        activity.mRvStyle = null;

        // Each listener is removed before its view reference is dropped, so the views stop calling
        // into the activity.
        backView.setOnClickListener(null);
        this.backView = null;
        produceView.setOnClickListener(null);
        this.produceView = null;
        collectView.setOnClickListener(null);
        this.collectView = null;
    }
}
