/*
 * Binds views from a TemplateOperationActivity layout into the activity's fields and routes clicks
 * on five views to its single onViewClicked method. The constructor looks up each view by id in
 * the given source view. A required view that is missing makes the lookup fail. It keeps the five
 * clickable views so that unbind can later detach their listeners. unbind clears the activity's
 * fields and those listeners, and a second call throws.
 */
package com.android.photo.xjxx.app.create.operation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

/**
 * <p>
 * TemplateOperationActivity View 绑定
 */
public class TemplateOperationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind call is detected.
     */
    private TemplateOperationActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; three of them have no
     * field on the activity.
     */
    private View viewModifyImage;
    private View viewModifyText;
    private View viewBack;
    private View viewDownload;
    private View viewSelectComplete;

    @UiThread
    public TemplateOperationActivity_ViewBinding(TemplateOperationActivity target, View source) {
        this.target = target;

        target.mRlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'mRlGroup'", RelativeLayout.class);
        // One lookup serves both the field and the click listener, so the description names both
        // and a missing-view error says what needed it.
        View view = Utils.findRequiredView(source, R.id.ll_modify_image, "field 'mLlModifyImage' and method 'onViewClicked'");
        target.mLlModifyImage = Utils.castView(view, R.id.ll_modify_image, "field 'mLlModifyImage'", LinearLayout.class);
        viewModifyImage = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // reach onViewClicked once; the clicked view is passed on so one method can serve all five
        // views.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_modify_text, "field 'mLlModifyText' and method 'onViewClicked'");
        target.mLlModifyText = Utils.castView(view, R.id.ll_modify_text, "field 'mLlModifyText'", LinearLayout.class);
        viewModifyText = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are bound to fields with no listener attached.
        target.mRlChangeImage = Utils.findRequiredViewAsType(source, R.id.rl_change_image, "field 'mRlChangeImage'", RelativeLayout.class);
        target.mTvChangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'mTvChangeTitle'", TextView.class);
        target.mRvSelectImage = Utils.findRequiredViewAsType(source, R.id.rv_select_image, "field 'mRvSelectImage'", RecyclerView.class);
        target.mRvModifyText = Utils.findRequiredViewAsType(source, R.id.rv_modify_text, "field 'mRvModifyText'", RecyclerView.class);
        // The back, download and select-complete views get only a click listener and no activity
        // field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
        viewDownload = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_complete, "method 'onViewClicked'");
        viewSelectComplete = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared first while the activity's fields are still
        // reachable for nulling.
        TemplateOperationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRlGroup = null;
        target.mLlModifyImage = null;
        target.mLlModifyText = null;
        target.mRlChangeImage = null;
        target.mTvChangeTitle = null;
        target.mRvSelectImage = null;
        target.mRvModifyText = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        viewModifyImage.setOnClickListener(null);
        viewModifyImage = null;
        viewModifyText.setOnClickListener(null);
        viewModifyText = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewSelectComplete.setOnClickListener(null);
        viewSelectComplete = null;
    }
}
