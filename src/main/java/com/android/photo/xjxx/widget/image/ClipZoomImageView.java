package com.android.photo.xjxx.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image under a crop frame (see ClipImageBorderView, same padding, ratio and type): it starts
 * scaled to cover the frame and centred, is moved by dragging and zoomed by pinching, but never
 * leaves a gap in the frame. clip() gives the part inside the frame.
 */
public class ClipZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {
    private final float aspectRatio;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final RectF frame = new RectF();
    private int horizontalPadding;
    private boolean placed;
    private float lastX;
    private float lastY;

    public ClipZoomImageView(Context context) {
        this(context, 1f);
    }

    public ClipZoomImageView(Context context, float aspectRatio) {
        super(context);
        this.aspectRatio = aspectRatio;
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        placed = false;
        requestLayout();
    }

    /** The frame's shape changes only its outline, drawn by the border view. */
    public void setType(int type) {
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        placed = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable d = getDrawable();
        if (!placed && d != null && getWidth() > 0) {
            ClipImageBorderView.frame(getWidth(), getHeight(), horizontalPadding, aspectRatio, frame);
            float scale = Math.max(frame.width() / d.getIntrinsicWidth(), frame.height() / d.getIntrinsicHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2,
                    (getHeight() - d.getIntrinsicHeight() * scale) / 2);
            setImageMatrix(matrix);
            placed = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The last position follows the first finger through a pinch too, and moves to a finger
        // that stays when one lifts, so the drag that goes on after it starts from there.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || scaleDetector.isInProgress()) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            int stays = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(stays);
            lastY = event.getY(stays);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            keepFrameCovered();
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        keepFrameCovered();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /** Scales up to the frame and moves the image back over it where it left a gap. */
    private void keepFrameCovered() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(image);
        float grow = Math.max(frame.width() / image.width(), frame.height() / image.height());
        if (grow > 1) {
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            image.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(image);
        }
        float dx = image.left > frame.left ? frame.left - image.left : Math.max(0, frame.right - image.right);
        float dy = image.top > frame.top ? frame.top - image.top : Math.max(0, frame.bottom - image.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /** The image inside the frame, at screen size. */
    public Bitmap clip() {
        Bitmap view = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(view));
        ClipImageBorderView.frame(getWidth(), getHeight(), horizontalPadding, aspectRatio, frame);
        return Bitmap.createBitmap(view, Math.round(frame.left), Math.round(frame.top),
                Math.round(frame.width()), Math.round(frame.height()));
    }
}
