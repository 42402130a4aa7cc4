/*
 * Connects EmoteProduceActivity to its layout. The constructor looks up the preview image and two
 * text views into the activity's fields, then attaches debounced listeners to the back, produce
 * and collect views that all forward to activity.onClick. unbind reverses this by clearing the
 * fields and listeners.
 */
package com.android.photo.xjxx.app.emote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class EmoteProduceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here marks the binding as already cleared.
     */
    private EmoteProduceActivity activity;
    private View backButton;
    private View produceButton;
    private View collectButton;

    @UiThread
    public EmoteProduceActivity_ViewBinding(EmoteProduceActivity activity, View source) {
        this.activity = activity;
        // Each lookup fails with an exception when the id is missing from the layout; the quoted
        // text names the field in that message.
        activity.mIvImagePreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvImagePreview'", ImageView.class);
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backButton = view;
        // DebouncingOnClickListener drops clicks that follow another too closely, so back, produce
        // and collect cannot fire twice from one tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
        produceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
        collectButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EmoteProduceActivity target = activity;
        // A second call to unbind throws, because the first call set activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mIvImagePreview = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;

        backButton.setOnClickListener(null);
        backButton = null;
        produceButton.setOnClickListener(null);
        produceButton = null;
        collectButton.setOnClickListener(null);
        collectButton = null;
    }
}
