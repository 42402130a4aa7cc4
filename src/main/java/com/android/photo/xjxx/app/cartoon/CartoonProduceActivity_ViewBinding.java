/*
 * Connects CartoonProduceActivity's bound fields and click handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id, assigns the three
 * display views to the activity, and gives the back, produce and collect views debouncing
 * listeners that forward to the single onClick. unbind clears those fields and listeners and may
 * run only once.
 */
package com.android.photo.xjxx.app.cartoon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class CartoonProduceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already removed.
     */
    private CartoonProduceActivity target;
    private View backView;
    private View produceView;
    private View collectView;

    @UiThread
    public CartoonProduceActivity_ViewBinding(final CartoonProduceActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, naming the field in the message.
        target.mIvImagePreview = Utils.findRequiredViewAsType(source, R.id.iv_image_preview, "field 'mIvImagePreview'", ImageView.class);
        target.mTvTitle =Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.backView = view;
        // Debouncing listeners ignore repeat clicks until the main thread re-enables them, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
        this.produceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
        this.collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartoonProduceActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mIvImagePreview = null;
            target.mTvTitle = null;
            target.mTvSubTitle = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.produceView.setOnClickListener(null);
            this.produceView = null;
            this.collectView.setOnClickListener(null);
            this.collectView = null;
            return;
        }
        // A second unbind throws instead of clearing twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
