package com.android.photo.xjxx.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop frame drawn over a ClipZoomImageView: the area outside it is dimmed and the frame is
 * outlined. The frame spans the width less the horizontal padding on each side, its height given
 * by the aspect ratio (width / height), centred; type 1 makes it a circle.
 */
public class ClipImageBorderView extends View {
    private final float aspectRatio;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();
    private final RectF frame = new RectF();
    private int horizontalPadding;
    private int type;

    public ClipImageBorderView(Context context) {
        this(context, 1f);
    }

    public ClipImageBorderView(Context context, float aspectRatio) {
        super(context);
        this.aspectRatio = aspectRatio;
        dimPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /** The crop frame of a view of the given size. */
    static RectF frame(int width, int height, int horizontalPadding, float aspectRatio, RectF out) {
        float frameWidth = width - 2f * horizontalPadding;
        float frameHeight = frameWidth / aspectRatio;
        float top = (height - frameHeight) / 2;
        out.set(horizontalPadding, top, horizontalPadding + frameWidth, top + frameHeight);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        frame(getWidth(), getHeight(), horizontalPadding, aspectRatio, frame);
        outside.reset();
        outside.setFillType(Path.FillType.INVERSE_WINDING);
        if (type == 1) {
            outside.addOval(frame, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawOval(frame, borderPaint);
        } else {
            outside.addRect(frame, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawRect(frame, borderPaint);
        }
    }
}
