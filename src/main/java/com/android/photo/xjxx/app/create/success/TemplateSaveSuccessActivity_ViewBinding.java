package com.android.photo.xjxx.app.create.success;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

/**
 * Butter Knife binding for TemplateSaveSuccessActivity: it sets the preview ImageView and routes
 * clicks on the back and make-again views to onViewClicked, which switches on the view id.
 */
public class TemplateSaveSuccessActivity_ViewBinding implements Unbinder {
    private TemplateSaveSuccessActivity target;

    private View backView;
    private View makeAgainView;

    @UiThread
    public TemplateSaveSuccessActivity_ViewBinding(final TemplateSaveSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvPreview'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double
        // tap cannot open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_make_again, "method 'onViewClicked'");
        makeAgainView = view;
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
        TemplateSaveSuccessActivity target = this.target;
        // unbind may run only once; a second call fails because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPreview = null;

        // The listeners are removed so the views no longer call back into the unbound activity.
        backView.setOnClickListener(null);
        backView = null;
        makeAgainView.setOnClickListener(null);
        makeAgainView = null;
    }
}
