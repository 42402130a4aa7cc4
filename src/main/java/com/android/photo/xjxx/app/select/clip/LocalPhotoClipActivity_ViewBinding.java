/*
 * Connects a LocalPhotoClipActivity to its inflated layout. The constructor looks up six views
 * under the source view and stores them in the activity's fields. It routes clicks on the back,
 * before, next and complete views to the activity's onViewClicked. Those four clickable views are
 * also kept in this class so that unbind can detach their listeners. The constructor expects every
 * id to exist in the layout and runs on the UI thread. unbind clears everything it set, and a
 * second call throws.
 */
package com.android.photo.xjxx.app.select.clip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class LocalPhotoClipActivity_ViewBinding implements Unbinder {
    private LocalPhotoClipActivity target;

    /**
     * Kept only so unbind can remove their click listeners; the activity's own fields for the same
     * views are nulled separately.
     */
    private View viewBack;
    private View viewBefore;
    private View viewNext;
    private View viewComplete;

    @UiThread
    public LocalPhotoClipActivity_ViewBinding(final LocalPhotoClipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting the description string if
        // iv_back is absent, so a wrong layout fails here rather than later through a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener; DebouncingOnClickListener drops rapid repeat clicks before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept in this
        // class.
        target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.clip_image_layout, "field 'mClipImageLayout'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_before, "field 'mTvBefore' and method 'onViewClicked'");
        target.mTvBefore = Utils.castView(view, R.id.tv_before, "field 'mTvBefore'", TextView.class);
        viewBefore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete_clip, "field 'mTvComplete' and method 'onViewClicked'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete_clip, "field 'mTvComplete'", TextView.class);
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalPhotoClipActivity target = this.target;
        // The first call sets target to null, so any later call lands here and throws instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.mClipImageLayout = null;
        target.mTvTitle = null;
        target.mTvBefore = null;
        target.mTvNext = null;
        target.mTvComplete = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // captured target; the view field is nulled afterwards.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBefore.setOnClickListener(null);
        viewBefore = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
