/*
 * Looks up the screen's three required views and connects three click views to
 * ClothesProduceActivity.onClick through debouncing listeners. unbind clears the view fields and
 * those listeners, and it can run only once.
 */
package com.android.photo.xjxx.app.replace.produce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

/**
 * Binds the clothes produce screen's views and its three click targets; unbind undoes it.
 */
public class ClothesProduceActivity_ViewBinding implements Unbinder {
    private ClothesProduceActivity activity;
    /**
     * Holds the click views in the same order as ids, so unbind detaches exactly the views the
     * constructor wired.
     */
    private final View[] clickViews = new View[3];

    public ClothesProduceActivity_ViewBinding(ClothesProduceActivity activity, View source) {
        this.activity = activity;
        activity.mIvImagePreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvImagePreview'", ImageView.class);
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        // Back, produce and collect all go to one onClick method, which tells them apart by the
        // clicked view's id.
        int[] ids = {R.id.iv_back, R.id.tv_produce, R.id.tv_collect};
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    activity.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        ClothesProduceActivity target = activity;
        // A second unbind finds activity already null and throws here, before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.mIvImagePreview = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
