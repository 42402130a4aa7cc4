/*
 * Wires the views of LocalPhotoNewSelectActivity's layout into the activity's fields and sends
 * clicks from five views to its single onViewClick handler. The constructor finds each id under
 * source. Each lookup is required, so a missing id or a view of the wrong class throws at bind
 * time and no field is left half-bound. The click-bound views are also kept in this object so that
 * unbind can detach their listeners. unbind then nulls the activity's fields and works only once.
 */
package com.android.photo.xjxx.app.select.select.selectnew;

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
import com.android.photo.xjxx.widget.pager2banner.Banner;
import com.bramerel.xjxx.R;

public class LocalPhotoNewSelectActivity_ViewBinding implements Unbinder {
    private LocalPhotoNewSelectActivity target;

    /**
     * These five views are held only so unbind can remove their listeners. iv_add and
     * btn_goto_open have no field on the activity, so these are the only references to them.
     */
    private View tvTitleView;
    private View ivBackView;
    private View tvCompleteView;
    private View ivAddView;
    private View btnGotoOpenView;

    @UiThread
    public LocalPhotoNewSelectActivity_ViewBinding(LocalPhotoNewSelectActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message that findRequiredView
        // throws when tv_title is absent.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClick'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        tvTitleView = view;
        // Butter Knife's debouncing listener ignores further clicks on any debouncing listener
        // until a reset posted to the main thread runs. A quick double tap therefore reaches
        // onViewClick once, and onViewClick has to tell the source apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. It throws if rl-style
        // ids such as tv_select_image_tip are missing or are not the given class, here TextView.
        target.mTvSelectImageTip = Utils.findRequiredViewAsType(source, R.id.tv_select_image_tip, "field 'mTvSelectImageTip'", TextView.class);
        target.mTvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'mTvSelectSize'", TextView.class);
        target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClick'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // mGridPhoto, mRvSelectPhoto and mLvAlbum are bound with no listener. Any item clicks on
        // them must be set up by the activity itself.
        target.mGridPhoto = Utils.findRequiredViewAsType(source, R.id.album_photo_gv, "field 'mGridPhoto'", RecyclerView.class);
        target.mPhotoBanner = Utils.findRequiredViewAsType(source, R.id.banner_photo, "field 'mPhotoBanner'", Banner.class);
        target.mRvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'mRvSelectPhoto'", RecyclerView.class);
        target.mLvAlbum = Utils.findRequiredViewAsType(source, R.id.album_list_view, "field 'mLvAlbum'", ListView.class);
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFeedContainer'", FrameLayout.class);
        // iv_add gets a click handler but no activity field, so its description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClick'");
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // btn_goto_open is bound the same way as iv_add: listener only, no field.
        view = Utils.findRequiredView(source, R.id.btn_goto_open, "method 'onViewClick'");
        btnGotoOpenView = view;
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
        LocalPhotoNewSelectActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a call that re-enters after this
        // point sees the bindings as already cleared.
        this.target = null;

        // Nulling each bound field lets the activity release its views after unbind.
        target.mTvTitle = null;
        target.mTvSelectImageTip = null;
        target.mTvSelectSize = null;
        target.mRlBanner = null;
        target.mIvBack = null;
        target.mTvComplete = null;
        target.mGridPhoto = null;
        target.mPhotoBanner = null;
        target.mRvSelectPhoto = null;
        target.mLvAlbum = null;
        target.mLoadingLottie = null;
        target.mTvLoading = null;
        target.llDefault = null;
        target.mFeedContainer = null;

        // Each listener is removed before its view reference is dropped. Otherwise the view would
        // keep the anonymous listener, and through it the activity, reachable.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        btnGotoOpenView.setOnClickListener(null);
        btnGotoOpenView = null;
    }
}
