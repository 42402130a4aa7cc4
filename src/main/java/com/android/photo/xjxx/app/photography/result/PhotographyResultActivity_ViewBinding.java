/*
 * Binds the activity's four view fields and two click targets from a layout root, and clears them
 * again on unbind. Both clicks go through ButterKnife's DebouncingOnClickListener into the
 * activity's onClick, which tells them apart by view id.
 */
package com.android.photo.xjxx.app.photography.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PhotographyResultActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    private PhotographyResultActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View backView;
    private View downloadView;

    @UiThread
    public PhotographyResultActivity_ViewBinding(final PhotographyResultActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field name when the id is missing or of
        // another type.
        target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_cover_preview, "field 'mIvPreview'",
            ImageView.class);
        target.mLlCompare = Utils.findRequiredViewAsType(source, R.id.ll_compare, "field 'mLlCompare'",
            LinearLayout.class);
        target.mRvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'mRvCategoryList'",
            RecyclerView.class);
        target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mRvPhotoList'",
            RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_download, "method 'onClick'");
        downloadView = view;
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
        PhotographyResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.mIvPreview = null;
        target.mLlCompare = null;
        target.mRvCategoryList = null;
        target.mRvPhotoList = null;

        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
