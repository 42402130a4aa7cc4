/*
 * Draws a list of bitmap items on a canvas; a tap selects one, a one-finger drag moves the
 * selected item, and a two-finger pinch scales. onTouchEvent feeds every event to the
 * ScaleGestureDetector, which calls scaleSelectedItem, and handles down, pointer-up and move
 * itself to update the selection and the item centres. Position lives on each PhotoItem, but scale
 * is one shared field that onDraw applies to every item. Each change calls invalidate, so onDraw
 * repaints from this state.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.android.photo.xjxx.app.GlobalApp;
import app.support.NativeLog;
import com.bramerel.xjxx.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoView extends View {

    private Context context;

    /**
     * Drawn in list order, so later items paint over earlier ones; selectItemAt walks the same
     * order.
     */
    private List<PhotoItem> items = new ArrayList<>();

    /**
     * Null until a tap lands inside an item. A tap on empty space leaves the previous selection in
     * place.
     */
    private PhotoItem selectedItem = null;

    private Paint paint;

    /**
     * Last pointer position, used as the base for the next drag delta.
     */
    private float lastX, lastY;

    /**
     * One factor for all items, multiplied by each pinch step. It changes only while an item is
     * selected.
     */
    private float scale = 1f;

    private float angle = 0f;

    private ScaleGestureDetector scaleGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                NativeLog.debug("tester", "ScaleGestureDetector : " + detector.getScaleFactor());
                scaleSelectedItem(detector.getScaleFactor());
                return true;
            }
        });
        // Turns off double-tap-and-drag scaling, so only a two-finger pinch reaches onScale.
        scaleGestureDetector.setQuickScaleEnabled(false);
        paint = new Paint();
        // Opaque white stroke, used both for the selection outline and as the bitmap paint.
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        // The view starts with two sample items.
        addDefaultItems();
    }

    private void drawSelectionBox(Canvas canvas, PhotoItem item) {
        // The outline is the unrotated, unscaled box around the centre. For the first default item
        // (centre 500,500, size 200x100) that is 400,450 to 600,550, with 30-pixel circles on the
        // two top corners.
        float left = item.centerX - item.width / 2;
        float top = item.centerY - item.height / 2;
        float right = item.width + left;
        float bottom = top + item.height;
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.drawCircle(left, top, 30, paint);
        canvas.drawCircle(right, top, 30, paint);

    }

    private void addDefaultItems() {
        items.add(new PhotoItem(500, 500, 200, 100, 0));
        items.add(new PhotoItem(300, 300, 600, 400, -30));
    }

    public void scaleSelectedItem(float factor) {
        NativeLog.debug("tester", "scaleSelectedImage : " + factor);
        if (selectedItem != null) {
            // Cumulative: two pinch steps of 1.1 give 1.21.
            scale *= factor;
            invalidate();
        }
    }

    public void selectItemAt(float x, float y) {
        for (PhotoItem item : items) {
            // Hit test on the axis-aligned box from centre and size, with no rotation or scale.
            // The first match wins: a tap at (500,500) lies inside both defaults (400..600 x
            // 450..550 and 0..600 x 100..500) and selects the first.
            if (x >= item.centerX - item.width / 2 && x <= item.centerX + item.width / 2 && y >= item.centerY - item.height / 2 && y <= item.centerY + item.height / 2) {
                selectedItem = item;
                invalidate();
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PhotoItem item : items) {
            // A new matrix per item per frame: move to the top-left corner, then rotate and scale
            // about the centre. The bitmap keeps its decoded pixel size; width and height only set
            // where it goes.
            Matrix matrix = new Matrix();
            matrix.postTranslate(item.centerX - item.width / 2, item.centerY - item.height / 2);
            matrix.postRotate(item.rotation, item.centerX, item.centerY);
            matrix.postScale(scale, scale, item.centerX, item.centerY);
            canvas.drawBitmap(item.bitmap, matrix, paint);
            if (item == selectedItem) {
                drawSelectionBox(canvas, item);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scaling reaches scaleSelectedItem only through this detector, which sees every event.
        scaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                selectItemAt(lastX, lastY);
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Re-anchor on a pointer that stays down so a following drag continues smoothly.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Only single-finger moves drag. With two fingers the scale detector handles the
                // gesture.
                if (event.getPointerCount() == 1) {
                    if (selectedItem != null) {
                        float dx = event.getX() - lastX;
                        float dy = event.getY() - lastY;
                        // The per-event delta is added to the centre, then lastX/lastY advance so
                        // the next delta starts from here.
                        selectedItem.centerX += dx;
                        selectedItem.centerY += dy;
                        lastX = event.getX();
                        lastY = event.getY();
                        invalidate();
                    }
                }

                break;
        }
        // Always consumes the event, so the view keeps getting the rest of the gesture.
        return true;
    }

    /**
     * Mutable position, size and rotation in degrees, as Matrix.postRotate takes them, for one
     * drawn bitmap.
     */
    public static class PhotoItem {
        public float centerX, centerY, width, height, rotation;
        public Bitmap bitmap;

        public PhotoItem(float centerX, float centerY, float width, float height, float rotation) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            // Each item decodes its own copy of the drawable through the application context.
            bitmap = BitmapFactory.decodeResource(GlobalApp.getAppContext().getResources(), R.drawable.icon_mine_vip_normal);
        }

    }
}
