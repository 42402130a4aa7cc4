package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import refreshapi.RefreshLayoutRef;
import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;

/**
 * Stand-in for the pull-to-refresh library's layout (the library isn't served): a FrameLayout
 * that hosts its content child and watches the touches over it. A drag down while the content is
 * at its top calls the refresh listener; a drag up while it is at its end calls the load-more
 * listener, until finishLoadMoreWithNoMoreData says there is no more (a refresh starts over).
 * One call at a time: the next waits for finishRefresh or finishLoadMore. No header or footer is
 * drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayoutRef {
    private final int touchSlop;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child takes the touch: keep receiving it so that a drag is seen.
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (dy > touchSlop && enableRefresh && refreshListener != null
                    && (content == null || !content.canScrollVertically(-1))) {
                refreshing = true;
                noMoreData = false;
                refreshListener.onRefresh(this);
            } else if (dy < -touchSlop && !noMoreData && loadMoreListener != null
                    && (content == null || !content.canScrollVertically(1))) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
    }
}
