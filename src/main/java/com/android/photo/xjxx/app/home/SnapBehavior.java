/*
 * An AppBarLayout behavior that, when a vertical nested scroll stops at a different offset from
 * where it began, tells a SnapListener whether the bar should open or close. onStartNestedScroll
 * records the start offset and picks a direction: up when the bar is fully expanded at offset 0,
 * down otherwise. onNestedFling sets a flag that makes the next onStartNestedScroll keep the
 * previous direction. onStopNestedScroll compares offsets and calls onSnap; the actual movement is
 * left to the listener.
 */
package com.android.photo.xjxx.app.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import app.support.NativeLog;

public class SnapBehavior extends AppBarLayout.Behavior {
    /**
     * Although these look like bit flags, they are only compared with ==, so snapTarget always
     * holds exactly one of them.
     */
    private static final int SNAP_UP = 1;
    private static final int SNAP_DOWN = 1 << 1;
    private int snapTarget = SNAP_UP;
    private SnapListener listener;
    private boolean flinging;
    private int startOffset;
    private ValueAnimator animator;

    public SnapBehavior() {

    }

    public SnapBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        NativeLog.debug("wdf", " -> onNestedFling velocityY : " + velocityY);
        // The threshold applies in either direction: -800 and 800 both set flinging, while 300
        // clears it.
        if (Math.abs(velocityY) > 500) {
            flinging = true;
        } else {
            flinging = false;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    public void setListener(SnapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target,  int axes, int type) {
        NativeLog.debug("wdf", " -> onStartNestedScroll : " + getTopAndBottomOffset());
        startOffset = getTopAndBottomOffset();
        // After a fast fling, the scroll that follows keeps the earlier snapTarget, so the fling's
        // momentum cannot flip the direction it began with.
        if (!flinging) {
            if (this.getTopAndBottomOffset() == 0) {
                snapTarget = SNAP_UP;
            } else {
                snapTarget = SNAP_DOWN;
            }
        }

        // The flag is cleared in every case, so it only affects the single start call that comes
        // after the fling.
        flinging = false;
        // The behavior accepts only scrolls that include the vertical axis.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        int currentOffset = getTopAndBottomOffset();
        NativeLog.debug("wdf", " -> onStopNestedScroll currentOffset : " + currentOffset);

        // Nothing is reported if the bar did not move during this gesture or if the animator is
        // running.
        if (startOffset != currentOffset && !isAnimating()) {
            // Example with a scroll range of 300: a gesture starting at -300 picks SNAP_DOWN, and
            // stopping at -200 calls onSnap(true).
            if (snapTarget == SNAP_DOWN && currentOffset <= 0) {
                NativeLog.debug("wdf", " -> onStopNestedScroll 1");
                if (listener != null) {
                    listener.onSnap(true);
                }
            } else if (snapTarget == SNAP_UP && currentOffset > -child.getTotalScrollRange() && currentOffset != 0) {
                NativeLog.debug("wdf", " -> onStopNestedScroll 2");
                if (listener != null) {
                    listener.onSnap(false);
                }
            }
        }
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /**
     * isOpen is true for the down snap and false for the up snap.
     */
    public interface SnapListener {
        void onSnap(boolean isOpen);
    }
}
