/*
 * Keeps an ordered list of layers and draws each one moved to its centre, rotated, clipped to its
 * own box and scaled about that centre. Touch events go through the same transform in reverse to
 * find which layer was hit. A press selects the topmost movable layer under the finger and tells
 * the listener. A move shifts the selected layer by how far the finger went. A release that stayed
 * near its press on the layer already selected asks the listener for a replacement. getBitmap
 * renders the same layers without the selection frame.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.photo.xjxx.api.model.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The template canvas: its layers drawn in order, each inside its own box. A tap on a movable layer
 * selects it; a second tap on the selected layer asks for a replacement photo; a drag moves it.
 */
public class TemplateView extends View {
    /**
     * Drawn first to last, so later layers cover earlier ones; findItemAt walks the list backwards
     * to match that stacking.
     */
    private final List<ImageItem> items = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private ImageItem selectedItem;
    private CallBackListener listener;
    /**
     * lastX/lastY hold the previous pointer position for move deltas, and downX/downY hold where
     * the gesture began, for the tap test.
     */
    private float lastX, lastY, downX, downY;
    /**
     * Set only when the press lands on the layer already selected, so the tap that first selects a
     * layer does not also request a replacement.
     */
    private boolean tapOnSelected;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
    }

    public void addImageItem(ImageItem item) {
        items.add(item);
        invalidate();
    }

    public void setDefaultSelected(ImageItem item) {
        setSelectedItem(item);
    }

    public void setSelectedItem(ImageItem item) {
        selectedItem = item;
        invalidate();
    }

    public ImageItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * The new picture covers the selected layer's box, as the template's own picture did.
     */
    public void replaceSelectedImage(Bitmap bitmap) {
        if (selectedItem == null || bitmap == null) return;
        selectedItem.bitmap = bitmap;
        selectedItem.width = bitmap.getWidth();
        selectedItem.height = bitmap.getHeight();
        // Taking the larger of the two box-to-picture ratios makes both scaled sides at least as
        // big as the box; drawItem clips whatever overhangs.
        selectedItem.scale = Math.max(selectedItem.originalWidth / selectedItem.width, selectedItem.originalHeight / selectedItem.height);
        invalidate();
    }

    public void setCallBackListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * The canvas as it is laid out, without the selection frame.
     */
    public Bitmap getBitmap() {
        // The size is raised to at least 1 because createBitmap rejects a zero size, as before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (ImageItem item : items) drawItem(canvas, item);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ImageItem item : items) drawItem(canvas, item);
        // The frame is drawn after every layer so it stays on top, under the same translate and
        // rotate as drawItem, so it outlines the clip box.
        if (selectedItem != null) {
            canvas.save();
            canvas.translate(selectedItem.x, selectedItem.y);
            canvas.rotate(selectedItem.rotation);
            canvas.drawRect(-selectedItem.originalWidth / 2f, -selectedItem.originalHeight / 2f,
                    selectedItem.originalWidth / 2f, selectedItem.originalHeight / 2f, borderPaint);
            canvas.restore();
        }
    }

    private void drawItem(Canvas canvas, ImageItem item) {
        // A recycled bitmap cannot be drawn, so such layers are skipped rather than throwing.
        if (item.bitmap == null || item.bitmap.isRecycled()) return;
        canvas.save();
        canvas.translate(item.x, item.y);
        canvas.rotate(item.rotation);
        // Without a positive box size the picture is drawn unclipped.
        if (item.originalWidth > 0 && item.originalHeight > 0) {
            canvas.clipRect(-item.originalWidth / 2f, -item.originalHeight / 2f, item.originalWidth / 2f, item.originalHeight / 2f);
        }
        // Scaling comes after the clip so the clip stays in box units, and the bitmap is offset by
        // half its size so it scales about its centre.
        canvas.scale(item.scale, item.scale);
        canvas.drawBitmap(item.bitmap, -item.bitmap.getWidth() / 2f, -item.bitmap.getHeight() / 2f, null);
        canvas.restore();
    }

    /**
     * The topmost movable layer whose box holds the point.
     */
    private ImageItem findItemAt(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            ImageItem item = items.get(i);
            if (!item.enableMove) continue;
            // This undoes the draw transform (translate, then rotate back), putting the point in
            // the layer's unrotated frame, where the box is centred on the origin.
            Matrix inverse = new Matrix();
            inverse.postTranslate(-item.x, -item.y);
            inverse.postRotate(-item.rotation);
            float[] p = {x, y};
            inverse.mapPoints(p);
            if (Math.abs(p[0]) <= item.originalWidth / 2f && Math.abs(p[1]) <= item.originalHeight / 2f) return item;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                ImageItem hit = findItemAt(x, y);
                tapOnSelected = hit != null && hit == selectedItem;
                if (hit != null && hit != selectedItem) {
                    setSelectedItem(hit);
                    if (listener != null) listener.onItemSelected(hit);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedItem != null) {
                    // The delta is taken from the previous event, not the press, so each move adds
                    // only the latest step.
                    selectedItem.x += x - lastX;
                    selectedItem.y += y - lastY;
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // A release under 10 pixels from the press counts as a tap; a travel of 6 by 8
                // gives exactly 10 and does not count.
                if (tapOnSelected && Math.hypot(x - downX, y - downY) < 10 && listener != null) {
                    listener.onReplaceClick(selectedItem);
                }
                return true;
            // Other actions, such as cancel or extra pointers, go to the default handling.
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface CallBackListener {
        void onItemSelected(ImageItem imageItem);

        void onReplaceClick(ImageItem imageItem);
    }
}
