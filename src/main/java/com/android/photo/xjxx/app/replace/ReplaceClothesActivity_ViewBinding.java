/*
 * Binds ReplaceClothesActivity's views for its layout. Eight view fields are assigned on the
 * activity, and clicks on the free label, the back button and the download area all go to the same
 * onClick. The binder also keeps the three clickable views so unbind can detach their listeners,
 * after which it nulls the activity's fields and its own references. Constructing it requires
 * every listed id to exist in source.
 */
package com.android.photo.xjxx.app.replace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class ReplaceClothesActivity_ViewBinding implements Unbinder {
    private ReplaceClothesActivity target;

    private View freeView;

    private View backView;

    private View downloadView;

    @UiThread
    public ReplaceClothesActivity_ViewBinding(final ReplaceClothesActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or, for typed lookups, if the view has another
        // class; the quoted description names the field in that error.
        target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_cover_preview, "field 'mIvPreview'", ImageView.class);
        target.mLlCompare = Utils.findRequiredViewAsType(source, R.id.ll_compare, "field 'mLlCompare'", LinearLayout.class);
        target.mRvClothesList = Utils.findRequiredViewAsType(source, R.id.rv_clothes_list, "field 'mRvClothesList'", RecyclerView.class);
        target.mRvSubClothesList = Utils.findRequiredViewAsType(source, R.id.rv_sub_clothes_list, "field 'mRvSubClothesList'", RecyclerView.class);
        target.mIvFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'mIvFree'", ImageView.class);
        // tv_free is both a field and a click source, so it is looked up once and then cast rather
        // than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_free, "field 'mTvFree' and method 'onClick'");
        target.mTvFree = Utils.castView(view, R.id.tv_free, "field 'mTvFree'", TextView.class);
        freeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlPreview = Utils.findRequiredViewAsType(source, R.id.rl_cover_preview, "field 'mRlPreview'", RelativeLayout.class);
        target.mIvWaterMark = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'mIvWaterMark'", ImageView.class);
        // Back and download have click handlers only; no activity field points at them, so this
        // binder holds the only references.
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
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // handling has been reset, and this applies across all three views.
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
        ReplaceClothesActivity target = this.target;
        // Prevents a second unbind, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPreview = null;
        target.mLlCompare = null;
        target.mRvClothesList = null;
        target.mRvSubClothesList = null;
        target.mIvFree = null;
        target.mTvFree = null;
        target.mRlPreview = null;
        target.mIvWaterMark = null;

        // Listeners are removed before the references are dropped, since each listener captures
        // the activity.
        freeView.setOnClickListener(null);
        freeView = null;
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
