/*
 * Wraps a ViewPager2 in a FrameLayout and drives auto turning with one posted Runnable, turn.
 * restart() reschedules it whenever the play settings, the adapter's data or the window attachment
 * change, and turn is removed on touch down and on detach. The pager's own page callback and the
 * adapter observer keep the indicator's page count and current page in step. All page transformers
 * go into one composite that is set on the pager at construction, so margin and added transformers
 * stack in the order they are added.
 */
package com.android.photo.xjxx.widget.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A horizontal pager of banner pages. With auto play it turns to the next page every auto
 * turning time (ms), pausing while touched; after the last page it goes back to the first with
 * auto loop, else it stops. An indicator shows the pages; the outer listener hears page changes.
 */
public class Banner extends FrameLayout {
    private final ViewPager2 pager;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private IndicatorView indicator;
    private boolean autoPlay;
    private boolean autoLoop;
    private long turningTime = 3000;

    /**
     * Each run moves one page forward and posts itself again after turningTime, so a single post
     * keeps the cycle going. It stops rescheduling when auto play is off, when there are fewer
     * than two pages, or when the last page is reached without auto loop. Example with 3 pages on
     * page 2: next is 3, which is not below 3, so with loop it goes to 0, and without loop it
     * returns.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pageCount();
            if (!autoPlay || count < 2) {
                return;
            }
            int next = pager.getCurrentItem() + 1;
            if (next >= count) {
                if (!autoLoop) {
                    return;
                }
                next = 0;
            }
            // Going back to 0 is not animated, so the pager jumps straight to the first page
            // instead of scrolling back across every page.
            pager.setCurrentItem(next, next != 0);
            postDelayed(this, turningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setPageTransformer(transformers);
        // Keeps the indicator's selected mark in step with swipes as well as timed turns.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // restart drops any pending turn before posting, so switching auto play on twice never
        // queues two turns.
        restart();
        return this;
    }

    public Banner setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        return this;
    }

    public Banner setAutoTurningTime(long turningTime) {
        this.turningTime = turningTime;
        // The pending turn is replaced, so the new interval counts from this call.
        restart();
        return this;
    }

    /** attachToBanner puts the indicator at the banner's bottom; else it sits in its own layout. */
    public Banner setIndicator(IndicatorView indicator, boolean attachToBanner) {
        this.indicator = indicator;
        if (attachToBanner) {
            // The height is 20 dp, converted to pixels with the screen density.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (20 * getResources().getDisplayMetrics().density), Gravity.BOTTOM);
            // Added after the pager, so the FrameLayout draws it on top of the pages.
            addView(indicator, params);
        }
        updateIndicator();
        return this;
    }

    /** edge: how much of the pages beside shows at each side (px); pageMargin: space between pages. */
    public Banner setPageMargin(int edge, int pageMargin) {
        // The cast takes the pager's first child as its RecyclerView. Padding it on both sides
        // with clipping turned off lets the neighbouring pages show in the padding. Example: edge
        // 20 and pageMargin 10 give 30 px of padding on each side.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.setPadding(edge + pageMargin, 0, edge + pageMargin, 0);
        pages.setClipToPadding(false);
        // Each call with a positive margin adds another MarginPageTransformer to the composite.
        if (pageMargin > 0) {
            transformers.addTransformer(new MarginPageTransformer(pageMargin));
        }
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        // Registered beside the internal callback, so both are called, and each call adds one more
        // listener.
        pager.registerOnPageChangeCallback(listener);
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter);
        // Only onChanged is overridden, so the indicator and the timer refresh on a full data
        // change but not on item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
                restart();
            }
        });
        updateIndicator();
        restart();
        return this;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    private int pageCount() {
        // Returns 0 when no adapter is set, which stops turn and makes the indicator draw no
        // marks.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setPages(pageCount(), pager.getCurrentItem());
        }
    }

    private void restart() {
        removeCallbacks(turn);
        // Posts only while attached; if the view is not yet attached, onAttachedToWindow starts
        // the cycle instead.
        if (autoPlay && isAttachedToWindow()) {
            postDelayed(turn, turningTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch down cancels the pending turn so the page does not move under the finger, and up
        // or cancel starts a full interval again. The event is still passed on so the pager can
        // scroll.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restart();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing turn before detaching keeps it from running while the view is off screen.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
