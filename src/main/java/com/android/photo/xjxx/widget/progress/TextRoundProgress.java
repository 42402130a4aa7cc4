/*
 * Draws a translucent full ring, then a solid arc over it for the progress, then the percentage
 * centred inside. setProgress clamps its value and redraws.
 */
package com.android.photo.xjxx.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress: a ring filled clockwise from the top by the progress (0-100), with the
 * percentage written in its middle.
 */
public class TextRoundProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public TextRoundProgress(Context context) {
        this(context, null);
    }

    public TextRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        // Clamped, so 150 draws as 100 and -5 draws as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        // Inset by half the stroke width so the stroke stays inside the view bounds. A view that
        // is not square gives an ellipse.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setColor(0x66FFFFFF);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF4FCDCC);
        // Starts at -90 degrees, the top, and sweeps clockwise; a progress of 25 gives a 90-degree
        // arc.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        // ascent is negative and descent positive, so subtracting their mean centres the glyphs on
        // the view's middle rather than the baseline.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}
