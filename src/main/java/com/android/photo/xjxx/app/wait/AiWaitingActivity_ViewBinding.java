/*
 * Connects the activity's layout views to its fields and sends clicks on rl_back and tv_leave to
 * its onClick. unbind reverses this and may be called only once.
 */
package com.android.photo.xjxx.app.wait;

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

import com.bramerel.xjxx.R;

public class AiWaitingActivity_ViewBinding implements Unbinder {
    private AiWaitingActivity target;
    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View viewRlBack;
    private View viewTvLeave;

    @UiThread
    public AiWaitingActivity_ViewBinding(final AiWaitingActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type makes these lookups throw, naming the field in the
        // message.
        target.mIvWaiting = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'mIvWaiting'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        // One lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        viewRlBack = view;
        // The debouncing listener merges rapid repeated taps, so one burst runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leave, "field 'mTvLeave' and method 'onClick'");
        target.mTvLeave = Utils.castView(view, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
        viewTvLeave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFeedContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiWaitingActivity activityWait = target;
        // A second unbind throws, because the target was cleared by the first.
        if (activityWait == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first so that a repeated call fails at the check above.
            target = null;
            activityWait.mIvWaiting = null;
            activityWait.mTvTitle = null;
            activityWait.mTvSubTitle = null;
            activityWait.mRlBack = null;
            activityWait.mTvLeave = null;
            activityWait.mFeedContainer = null;
            viewRlBack.setOnClickListener(null);
            viewRlBack = null;
            viewTvLeave.setOnClickListener(null);
            viewTvLeave = null;
        }
    }
}
