/*
 * Connects a LocalPhotoSelectActivity to its inflated layout. The constructor finds fifteen views
 * under the source view and assigns thirteen of them to activity fields. Clicks on five of them
 * (title, back, complete, btn_goto_open and iv_notice_close) go to the activity's onViewClick.
 * Those five views are also held in this class so unbind can remove their listeners after nulling
 * every activity field it set. All fifteen ids must exist in the layout, or the lookup throws.
 * unbind works once per binding.
 */
package com.android.photo.xjxx.app.select.select;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalPhotoSelectActivity_ViewBinding implements Unbinder {
    private LocalPhotoSelectActivity target;

    /**
     * btn_goto_open and iv_notice_close have no activity field, so these references are the only
     * way this class can detach their listeners.
     */
    private View viewTitle;
    private View viewBack;
    private View viewComplete;
    private View viewGotoOpen;
    private View viewNoticeClose;

    @UiThread
    public LocalPhotoSelectActivity_ViewBinding(final LocalPhotoSelectActivity target, View source) {
        this.target = target;

        View view;
        // The title is both a stored field and a click target, which is why its description names
        // the field and the handler together for the missing-view error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClick'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        viewTitle = view;
        // Every listener passes the clicked view to the same onViewClick, so one handler serves
        // all five views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Display-only views are found and cast in one call and are not kept here, since they have
        // no listener to remove.
        target.mTvSelectImageTip = Utils.findRequiredViewAsType(source, R.id.tv_select_image_tip, "field 'mTvSelectImageTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClick'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mGridPhoto = Utils.findRequiredViewAsType(source, R.id.album_photo_gv, "field 'mGridPhoto'", RecyclerView.class);
        target.mLvAlbum = Utils.findRequiredViewAsType(source, R.id.album_list_view, "field 'mLvAlbum'", ListView.class);
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        target.RlSelectNotice = Utils.findRequiredViewAsType(source, R.id.rl_select_notice, "field 'RlSelectNotice'", RelativeLayout.class);
        target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
        target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFeedContainer'", FrameLayout.class);
        // Bound only for its click; the lookup still fails with an IllegalStateException if
        // btn_goto_open is missing.
        view = Utils.findRequiredView(source, R.id.btn_goto_open, "method 'onViewClick'");
        viewGotoOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notice_close, "method 'onViewClick'");
        viewNoticeClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalPhotoSelectActivity target = this.target;
        // target becomes null on the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvSelectImageTip = null;
        target.mIvBack = null;
        target.mTvComplete = null;
        target.refreshLayout = null;
        target.mGridPhoto = null;
        target.mLvAlbum = null;
        target.mLoadingLottie = null;
        target.mTvLoading = null;
        target.llDefault = null;
        target.RlSelectNotice = null;
        target.mIvNotice = null;
        target.mFeedContainer = null;

        // The anonymous listeners capture the activity, so clearing them drops each view's
        // reference to it before the view field itself is nulled.
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
        viewGotoOpen.setOnClickListener(null);
        viewGotoOpen = null;
        viewNoticeClose.setOnClickListener(null);
        viewNoticeClose = null;
    }
}
