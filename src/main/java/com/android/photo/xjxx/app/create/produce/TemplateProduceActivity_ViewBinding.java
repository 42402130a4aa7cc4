/*
 * Binds TemplateProduceActivity's views. The constructor sets the preview image and routes clicks
 * on the back, use and collect views to onViewClicked through debouncing listeners. It keeps those
 * views so unbind can remove their listeners and clear the target.
 */
package com.android.photo.xjxx.app.create.produce;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class TemplateProduceActivity_ViewBinding implements Unbinder {
    private TemplateProduceActivity target;

    private View ivBackView;

    private View rlUseView;

    private View tvCollectView;

    @UiThread
    public TemplateProduceActivity_ViewBinding(TemplateProduceActivity target, View source) {
        this.target = target;

        View view;
        target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvPreview'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_use, "method 'onViewClicked'");
        rlUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateProduceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPreview = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlUseView.setOnClickListener(null);
        rlUseView = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
    }
}
