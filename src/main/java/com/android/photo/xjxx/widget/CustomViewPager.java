/*
 * Lets a ViewPager take over a gesture as soon as it is mainly horizontal, and fixes the pager's
 * height to the screen height minus 50dp. The press position is recorded on down and compared on
 * each move.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.support.ScreenMetrics;

public class CustomViewPager extends ViewPager {

    private float downX,downY;
    /**
     * Platform touch slop in pixels for this context.
     */
    private int touchSlop;
    private int fixedHeight = 0;

    public CustomViewPager(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float diffX = Math.abs(ev.getX() - downX);
            float diffY = Math.abs(ev.getY() - downY);
            // 如果水平移动距离大于垂直移动距离，认为是横向滑动，拦截事件
            return diffX >= touchSlop && diffX > diffY;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int realHeight = ScreenMetrics.getScreenHeight() - ScreenMetrics.dpToPx(50f);
        // fixedHeight only grows, so a later, smaller screen height does not shrink it.
        if(fixedHeight < realHeight){
            fixedHeight = realHeight;
        }
        // EXACTLY forces this height whatever the parent offered.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
