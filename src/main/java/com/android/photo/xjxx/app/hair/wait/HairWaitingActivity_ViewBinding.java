/*
 * Connects HairWaitingActivity's annotated fields to the views in its layout and sends clicks on
 * rl_back to the activity's onClick. unbind reverses this and may be called only once.
 */
package com.android.photo.xjxx.app.hair.wait;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.xjxx.R;

public class HairWaitingActivity_ViewBinding implements Unbinder {
    private HairWaitingActivity target;

    private View viewRlBack;

    @UiThread
    public HairWaitingActivity_ViewBinding(final HairWaitingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain all six views.
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        // rl_back is fetched untyped first because the same view serves both the field and the
        // click listener; it is kept in viewRlBack so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        viewRlBack = view;
        // ButterKnife's debouncing listener suppresses immediate repeat clicks before it calls
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFeedContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HairWaitingActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPhoto = null;
        target.mTvProgress = null;
        target.mTvSubTitle = null;
        target.mRlBack = null;
        target.mLoadingLottie = null;
        target.mFeedContainer = null;

        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
