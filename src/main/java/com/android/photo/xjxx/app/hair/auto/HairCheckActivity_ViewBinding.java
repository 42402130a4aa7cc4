/*
 * Binds HairCheckActivity's views. The constructor looks up the title, the two gender buttons,
 * back and produce in the source view, stores three of them in the activity's fields, and routes
 * clicks on the four clickable views to target.onClick. It keeps the target and the clickable
 * views so that unbind can detach the listeners and clear the fields; a second unbind throws.
 */
package com.android.photo.xjxx.app.hair.auto;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class HairCheckActivity_ViewBinding implements Unbinder {
    /**
     * Also marks the binding state: non-null means bound, and null means unbind has already run.
     */
    private HairCheckActivity target;

    private View viewProduce;
    private View viewMale;
    private View viewFemale;
    private View viewBack;

    @UiThread
    public HairCheckActivity_ViewBinding(final HairCheckActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView and findRequiredViewAsType throw when the id is missing or the
        // view has the wrong type, and the message names the field or method.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_female, "field 'mTvFemale' and method 'onClick'");
        target.mTvFemale = Utils.castView(view, R.id.tv_female, "field 'mTvFemale'", TextView.class);
        viewFemale = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_male, "field 'mTvMale' and method 'onClick'");
        target.mTvMale = Utils.castView(view, R.id.tv_male, "field 'mTvMale'", TextView.class);
        viewMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_produce, "method 'onClick'");
        viewProduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HairCheckActivity target = this.target;
        // A second call finds target already null and fails, instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvFemale = null;
        target.mTvMale = null;

        // Clearing each listener stops the views from holding a reference to the activity after
        // unbinding.
        viewFemale.setOnClickListener(null);
        viewFemale = null;
        viewMale.setOnClickListener(null);
        viewMale = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewProduce.setOnClickListener(null);
        viewProduce = null;
    }
}
