/*
 * Draws one rounded mark per page, centred horizontally and vertically in the view, from the count
 * and current index that Banner pushes through setPages. Each public setter invalidates, so the
 * next draw uses the new colour, style or size. Radius and spacing are taken in dp and stored in
 * pixels.
 */
package com.android.photo.xjxx.widget.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page marks of a Banner, one per page, centred: style 0 draws dots of the given radius,
 * other styles bars twice as long; the current page's mark has the selector colour. Sizes are in
 * dp.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mark = new RectF();
    /**
     * Kept so the setters can convert their dp arguments to pixels.
     */
    private final float density;
    private int color = 0x88FFFFFF;
    private int selectorColor = 0xFFFFFFFF;
    private int style;
    private float radius;
    private float spacing;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // The defaults are a 3 dp radius and 4 dp spacing, stored as pixels.
        radius = 3 * density;
        spacing = 4 * density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRadius(float radiusDp) {
        radius = radiusDp * density;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacingDp) {
        spacing = spacingDp * density;
        invalidate();
        return this;
    }

    /**
     * Package-private; Banner's updateIndicator calls it.
     */
    void setPages(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A dot is 2r wide, so with corner radius r it is a circle; any other style gives a pill
        // 4r wide.
        float markWidth = style == 0 ? 2 * radius : 4 * radius;
        // Example: 3 dots with radius 6 px and spacing 8 px take 3*12 + 2*8 = 52 px, so on a 100
        // px wide view the first mark starts at 24 px. The max keeps a count of 0 at width 0.
        float total = count * markWidth + Math.max(0, count - 1) * spacing;
        float x = (getWidth() - total) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A current index outside 0..count-1 leaves every mark in the plain colour.
            paint.setColor(i == current ? selectorColor : color);
            mark.set(x, cy - radius, x + markWidth, cy + radius);
            canvas.drawRoundRect(mark, radius, radius, paint);
            x += markWidth + spacing;
        }
    }
}
