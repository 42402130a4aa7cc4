/*
 * Holds a background image and a list of image layers, draws each one centred at its x, y with its
 * rotation and scale, and lets the user select, drag, delete, scale and rotate them by touch. A
 * down event picks a corner handle or a layer, sets touchMode and stores the start* baseline
 * fields. Move events then read touchMode and those baselines to change the selected layer's
 * position, scale and rotation. When the background is selected, drags and two-finger scaling are
 * applied to every layer so the layers keep their place on it. Three export methods redraw the
 * same layers into new bitmaps: one fixed-size, one cropped to the background and one scaled to
 * the screen width.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.support.NativeLog;
import app.support.ScreenMetrics;

import com.android.photo.xjxx.api.model.entity.ImageItem;
import com.bramerel.xjxx.R;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    /**
     * Layers in drawing order; the last one is drawn on top and is hit-tested first. The
     * background is not stored in this list.
     */
    private List<ImageItem> items = new ArrayList<>();
    /**
     * Drawn under all layers and used as the clip rectangle in onDraw; findItemAt falls back to it
     * when no layer is hit.
     */
    private ImageItem backgroundItem; // 背景图层
    /**
     * Set only to items with enableMove; null means no frame or handles are drawn and move events
     * are ignored.
     */
    private ImageItem selectedItem; // 当前选中
    private Paint borderPaint = new Paint();
    // 触摸状态
    private int touchMode = 0; // 0=none,1=drag,2=双指缩放旋转,3=单指缩放旋转
    private PointF lastPoint = new PointF();
    /**
     * Baseline captured when a gesture starts and reset after each applied change, so each move is
     * measured against the last applied state rather than the first touch.
     */
    private float startDistance, startAngle, startScale, startRotation;
    /**
     * Base radius of the corner handles in pixels; isNearPoint multiplies it by a factor.
     */
    private float handleSize; // 控制柄大小
    private float touchSlop; // 触摸滑动阈值

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6);
        // Converted from dp so the handle hit area and the drag threshold keep the same physical
        // size at any screen density.
        handleSize = dpToPx(10);
        touchSlop = dpToPx(3);
    }

    public void addItem(ImageItem item) {
        items.add(item);
        // Only movable layers become selected when added; other layers are shown but the previous
        // selection stays.
        if (item.enableMove) {
            selectedItem = item;
        }
        invalidate();
    }

    public void setBackgroundItem(@Nullable ImageItem item) {
        if (item != null) {
            // The flag lets touch handling tell background drags from layer drags. The item is
            // kept apart and is not added to items.
            item.setBackground(true);
        }
        backgroundItem = item;
        invalidate();
    }


    public void selectItem(ImageItem item) {
        NativeLog.debug("wdf", " -> selectItem");
        // A non-movable item clears the selection rather than leaving the old one selected.
        if (item.enableMove) {
            selectedItem = item;
        } else {
            selectedItem = null;
        }
        invalidate();
    }

    public ImageItem getBackgroundItem(){
            return backgroundItem;
    }

    public Bitmap getBitmap() {
        // 创建一个 343x458 dp 的 Bitmap
        int WIDTH = (int) dpToPx(343);
        int HEIGHT = (int) dpToPx(458);
        // Layers are drawn at their view coordinates, so anything beyond 343x458 dp from the
        // view's top-left is cut off, and nothing is clipped to the background.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 绘制背景
        if (backgroundItem != null) {
            drawImageItem(canvas, backgroundItem);
        }
        // 绘制其他 items（图片图层）
        for (ImageItem item : items) {
            drawImageItem(canvas, item);
        }
        return bitmap;
    }

    // 只导出背景范围内的内容
    public Bitmap getBitmapFitBackground() {
        if (backgroundItem == null) {
            return null;
        }

        // The size comes from width, height and scale only; the background's rotation is not taken
        // into account. Example: width 400 at scale 0.5 gives 200 px.
        int targetWidth = (int) (backgroundItem.width * backgroundItem.scale);
        int targetHeight = (int) (backgroundItem.height  * backgroundItem.scale);

        // Top-left corner of the scaled background in view coordinates; subtracting it puts that
        // corner at (0,0). Example: x 300 with targetWidth 200 gives offsetX 200, so the
        // background's centre lands at 100.
        float offsetX = backgroundItem.x - targetWidth /2f;
        float offsetY = backgroundItem.y - targetHeight /2f;

        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawImageItemOffset(canvas, backgroundItem, offsetX, offsetY);

        for (ImageItem item : items) {
            drawImageItemOffset(canvas, item, offsetX, offsetY);
        }

        return bitmap;
    }


    public Bitmap getCacheBitmap() {
        // 创建一个 宽:高 = 3:4 的 Bitmap
        int WIDTH = ScreenMetrics.getScreenWidth();
        // Height is four thirds of the width, using integer division.
        int HEIGHT = ScreenMetrics.getScreenWidth() * 4 / 3;
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);

        // Ratio of the screen width to the 343 dp layout width; for a 1080 px screen at density 3
        // this is 1080 / 1029, about 1.05.
        float scaleDif = ScreenMetrics.getScreenWidth() / dpToPx(343);

        Canvas canvas = new Canvas(bitmap);
        // 画布按比例缩放（不修改图层自身的尺寸和位置）
        canvas.scale(scaleDif, scaleDif);
        if (backgroundItem != null) {
            drawImageItem(canvas, backgroundItem);
        }
        // 绘制其他 items（图片图层）
        for (ImageItem item : items) {
            drawImageItem(canvas, item);
        }
        return bitmap;
    }

    private Matrix itemMatrix(ImageItem item) {
        // Maps a point in the item's own frame (origin at its centre, unscaled) to view
        // coordinates by rotating, then scaling, then moving to x, y. This is the same transform
        // that drawImageItem applies to the canvas.
        Matrix m = new Matrix();
        m.postRotate(item.rotation);
        m.postScale(item.scale, item.scale);
        m.postTranslate(item.x, item.y);
        return m;
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private void drawIcon(Canvas canvas, float cx, float cy, int drawableRes) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), drawableRes);
        // Centres the bitmap on (cx, cy); the half sizes use integer division.
        canvas.drawBitmap(bmp, cx - bmp.getWidth() / 2, cy - bmp.getHeight() / 2, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundItem != null) {
            // The background is drawn before the clip is set, so it is not clipped itself. Every
            // layer and the selection frame after it are limited to the background's scaled,
            // axis-aligned bounds, ignoring its rotation.
            drawImageItem(canvas, backgroundItem);
            // 设置裁剪区域为背景图范围
            canvas.clipRect(backgroundItem.x - backgroundItem.width * backgroundItem.scale / 2f,
                    backgroundItem.y - backgroundItem.height * backgroundItem.scale / 2f,
                    backgroundItem.x + backgroundItem.width * backgroundItem.scale / 2f,
                    backgroundItem.y + backgroundItem.height * backgroundItem.scale / 2f);
        }

        // 绘制普通图层
        for (ImageItem item : items) {
            drawImageItem(canvas, item);
        }
        // The frame and handles are drawn last so they sit above all layers.
        if (selectedItem != null && selectedItem.enableMove && !selectedItem.isBackground) {
            drawSelection(canvas, selectedItem);
        }
    }

    private void drawImageItem(Canvas canvas, ImageItem item) {
        NativeLog.debug("wdf", " -> drawImageItem");
        try {
            // save and restore keep one layer's transform from reaching the next. The order
            // translate, rotate, scale scales the bitmap and then rotates it about its centre,
            // then places it at x, y.
            canvas.save();
            canvas.translate(item.x, item.y);
            canvas.rotate(item.rotation);
            canvas.scale(item.scale, item.scale);
            canvas.drawBitmap(item.bitmap, -item.bitmap.getWidth() / 2f, -item.bitmap.getHeight() / 2f, null);
            canvas.restore();
        } catch (Exception e) {
            // A layer that throws while drawing, for example one with a null bitmap, is logged and
            // skipped, and the loop goes on with the rest.
            e.printStackTrace();
        }
    }

    private void drawImageItemOffset(Canvas canvas, ImageItem item, float offsetX, float offsetY) {
        try {
            canvas.save();
            // Same transform as drawImageItem, shifted so the export bitmap's origin is the
            // background's top-left corner.
            canvas.translate(item.x - offsetX, item.y - offsetY);
            canvas.rotate(item.rotation);
            canvas.scale(item.scale, item.scale);
            canvas.drawBitmap(item.bitmap, -item.bitmap.getWidth() / 2f, -item.bitmap.getHeight() / 2f, null);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void drawSelection(Canvas canvas, ImageItem item) {
        NativeLog.debug("wdf", " -> drawSelection");
        // Corners in view coordinates, ordered top-left, top-right, bottom-right, bottom-left in
        // the item's own frame, so the path follows the rotated outline.
        float[] pts = getItemCorners(item);
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            path.lineTo(pts[i], pts[i + 1]);
        }
        path.close();
        canvas.drawPath(path, borderPaint);

        // 左上删除图标
        drawIcon(canvas, pts[0], pts[1], R.drawable.icon_picture_close);
        // 右下控制图标
        drawIcon(canvas, pts[4], pts[5], R.drawable.icon_picture_scale);
    }

    private ImageItem findItemAt(float x, float y) {
        Matrix inv = new Matrix();
        // Walks from last to first so the top-most layer under the finger wins.
        for (int i = items.size() - 1; i >= 0; i--) {
            ImageItem item = items.get(i);
            // Maps the touch point back into the item's own frame; an item whose matrix cannot be
            // inverted, such as one with scale zero, is skipped.
            if (itemMatrix(item).invert(inv)) {
                float[] p = new float[]{x, y};
                inv.mapPoints(p);
                if (pointInItem(p[0], p[1], item)) {
                    return item;
                }
            }
        }
        // When no layer is hit, the background is returned even if the point lies outside it, and
        // handleDownEvent passes it to selectItem.
        if (backgroundItem != null)
            return backgroundItem;
        return null;
    }

    private boolean pointInItem(float x, float y, ImageItem item) {
        NativeLog.debug("wdf", " -> pointInItem");
        float halfW = item.width / 2f;
        float halfH = item.height / 2f;
        // Unscaled half sizes are correct here because the inverse matrix has already removed
        // scale and rotation from the point.
        return x >= -halfW && x <= halfW && y >= -halfH && y <= halfH;
    }

    private float[] getItemCorners(ImageItem item) {
        Matrix m = new Matrix();
        m.postRotate(item.rotation);
        m.postScale(item.scale, item.scale);
        m.postTranslate(item.x, item.y);
        float[] pts = new float[]{
                -item.width / 2f, -item.height / 2f,
                item.width / 2f, -item.height / 2f,
                item.width / 2f, item.height / 2f,
                -item.width / 2f, item.height / 2f
        };
        m.mapPoints(pts);
        return pts;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        NativeLog.debug("wdf", " -> onTouchEvent : " + event.getActionMasked());
        // Each handled action returns true so the view keeps receiving the rest of the gesture.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDownEvent(event);
                return true;

            case MotionEvent.ACTION_MOVE:
                handleMoveEvent(event);
                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts two-finger mode; a third finger does not reset the
                // baseline.
                if (event.getPointerCount() == 2) {
                    handleTwoFingerDown(event);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture. With two fingers down and one lifted, the
                // remaining finger's moves do nothing until a new down event.
                touchMode = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Position of the first finger at ACTION_DOWN.
     */
    private float downX, downY;

    private void handleDownEvent(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleDownEvent");
        downX = event.getX();
        downY = event.getY();

        // Handles are tested before the hit test, so a tap on a handle is not taken as selecting
        // the layer beneath it.
        if (selectedItem != null) {
            float[] corners = getItemCorners(selectedItem);
            float c1X = corners[0], c1Y = corners[1]; // 删除
            float c2X = corners[4], c2Y = corners[5]; // 缩放旋转

            // Hit radius is handleSize times 2, which is 20 dp; at density 3 that is 60 px.
            if (isNearPoint(downX, downY, c1X, c1Y, 2)) {
                items.remove(selectedItem);
                selectedItem = null;
                invalidate();
                return;
            } else if (isNearPoint(downX, downY, c2X, c2Y, 2)) {
                touchMode = 3; // 单指旋转缩放模式
                // The baseline is the distance and angle from the layer centre to the finger.
                // Later moves scale by the ratio of distances and rotate by the change in angle.
                startDistance = (float) Math.sqrt((downX - selectedItem.x) * (downX - selectedItem.x) +
                        (downY - selectedItem.y) * (downY - selectedItem.y));
                startAngle = (float) Math.toDegrees(Math.atan2(downY - selectedItem.y, downX - selectedItem.x));
                startRotation = selectedItem.rotation;
                startScale = selectedItem.scale;
                return;
            }
        }

        ImageItem newSelected = findItemAt(downX, downY);
        if (newSelected != null) {
            selectItem(newSelected);
            touchMode = 1;
            // Dragging measures each move from this point.
            lastPoint.set(downX, downY);
        } else {
            if (selectedItem != null) {
                selectedItem = null;
            }
            invalidate();
        }
    }

    private void handleMoveEvent(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleMoveEvent");
        // Without a selection every mode is ignored, including a drag started on empty space.
        if (selectedItem == null) return;
        NativeLog.debug("wdf", " -> handleMoveEvent touchMode : " + touchMode);
        switch (touchMode) {
            case 1:
                // Dragging the background moves the background and all layers together.
                if (selectedItem.isBackground)
                    dragAllItems(event);
                else
                    dragSelectedItem(event);
                break;
            case 3:
                // The background is never scaled or rotated through the corner handle.
                if (!selectedItem.isBackground)
                    scaleRotateSingleItem(event);
                break;
            case 2:
                if (selectedItem.isBackground)
                    scaleRotateAllItems(event);
                else
                    scaleRotateSelectedItem(event);
                break;
        }
    }

    // 单指拖动
    private void dragSelectedItem(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float dx = x - lastPoint.x;
        float dy = y - lastPoint.y;
        // Moves shorter than touchSlop are ignored without advancing lastPoint, so small moves add
        // up until they pass the threshold, and then the whole offset is applied at once.
        if (Math.hypot(dx, dy) > touchSlop) {
            selectedItem.x += dx;
            selectedItem.y += dy;
            lastPoint.set(x, y);
            invalidate();
        }
    }

    private void dragAllItems(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float dx = x - lastPoint.x;
        float dy = y - lastPoint.y;
        if (Math.hypot(dx, dy) > touchSlop) {
            selectedItem.x += dx;
            selectedItem.y += dy;

            // Each layer is shifted by the same delta as the background, so layers stay in place
            // on it.
            for (int i = items.size() - 1; i >= 0; i--) {
                ImageItem item = items.get(i);
                item.x += dx;
                item.y += dy;
            }

            lastPoint.set(x, y);
            invalidate();
        }
    }

    // 单指缩放旋转
    private void scaleRotateSingleItem(MotionEvent event) {
        if (selectedItem == null) return;

        float x = event.getX();
        float y = event.getY();

        float distance = (float) Math.sqrt((x - selectedItem.x) * (x - selectedItem.x) + (y - selectedItem.y) * (y - selectedItem.y));
        float angle = (float) Math.toDegrees(Math.atan2(y - selectedItem.y, x - selectedItem.x));

        // Example: startDistance 100, finger now 150 px from the centre, startScale 1 gives
        // newScale 1.5; at 400 px it would be 4 and is clamped to 3.
        float scaleFactor = distance / startDistance;
        float newScale = startScale * scaleFactor;
        float newRotation = startRotation + (angle - startAngle);

        // A change is applied only when the scale moves by more than 0.02 or the angle by more
        // than 2 degrees. Smaller moves leave the baseline unchanged, so they accumulate.
        if (Math.abs(newScale - selectedItem.scale) > 0.02f || Math.abs(angle - startAngle) > 2) {
            // Scale is kept within 0.2 to 3.0; rotation has no limit and keeps adding up.
            selectedItem.scale = Math.max(0.2f, Math.min(3.0f, newScale));
            selectedItem.rotation = newRotation;

            // 重置初始参数
            startDistance = distance;
            startAngle = angle;
            startScale = selectedItem.scale;
            startRotation = selectedItem.rotation;
            invalidate();
        }
    }

    // 双指缩放旋转
    private void scaleRotateSelectedItem(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleScaleRotate");
        if (selectedItem == null) return;

        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);

        // Distance and angle between the first two pointers, compared with the values stored by
        // handleTwoFingerDown.
        float distance = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        float angle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));

        float scaleFactor = distance / startDistance;
        float newScale = startScale * scaleFactor;
        float newRotation = startRotation + (angle - startAngle);

        if (Math.abs(newScale - selectedItem.scale) > 0.02f || Math.abs(angle - startAngle) > 2) {
            selectedItem.scale = Math.max(0.2f, Math.min(3.0f, newScale));
            selectedItem.rotation = newRotation;

            // 重置初始参数，避免累积误差
            startDistance = distance;
            startAngle = angle;
            startScale = selectedItem.scale;
            startRotation = selectedItem.rotation;
            invalidate();
        }
    }

    private void scaleRotateAllItems(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleScaleRotate");
        if (selectedItem == null) return;

        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);

        float distance = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));

        // Only scale is applied here; changes in the angle between the fingers are ignored for the
        // background.
        float scaleFactor = distance / startDistance;
        float newScale = startScale * scaleFactor;

        if (Math.abs(newScale - selectedItem.scale) > 0.02f) {
            selectedItem.scale = Math.max(0.2f, Math.min(3.0f, newScale));
            // deltaScale is the factor this step actually applied after clamping, so the layers
            // follow the background's clamped scale. Example: 1.0 to 1.2 gives 1.2, and a layer
            // 100 px right of the background centre moves to 120 px while its own scale also grows
            // by 1.2 without a clamp.
            float deltaScale = selectedItem.scale / startScale;

            for (int i = items.size() - 1; i >= 0; i--) {
                ImageItem item = items.get(i);
                // 缩放，以选中图层中心为基准
                item.scale *= deltaScale;
                float dx = item.x - selectedItem.x;
                float dy = item.y - selectedItem.y;
                item.x = selectedItem.x + dx * deltaScale;
                item.y = selectedItem.y + dy * deltaScale;
            }
            // 重置初始参数，避免累积误差
            startDistance = distance;
            startScale = selectedItem.scale;
            startRotation = selectedItem.rotation;

            invalidate();
        }
    }

    private void handleTwoFingerDown(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleTwoFingerDown");
        // Without a selection the touch mode is left unchanged.
        if (selectedItem == null)
            return;
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);

        // Baseline for scaleRotateSelectedItem and scaleRotateAllItems: finger spacing, finger
        // angle, and the layer's current scale and rotation.
        startDistance = (float) Math.hypot(x2 - x1, y2 - y1);
        startAngle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
        startScale = selectedItem.scale;
        startRotation = selectedItem.rotation;

        touchMode = 2; // 双指缩放旋转模式
    }

    private boolean isNearPoint(float x, float y, float px, float py, float factor) {
        // handleSize times factor gives the radius in pixels; the test is strict, so a point
        // exactly on the edge does not count.
        float handle = handleSize * factor; // 控制柄圆形区域半径
        double dist = Math.hypot(x - px, y - py);
        return dist < handle;
    }
}
