/*
 * Draws a list of CombineImageItem tiles, each clipped to its drawArea and placed by its scale,
 * rotation and x/y. Touch lets the user select, drag, pinch-scale and swap tiles. onTouchEvent
 * sends ACTION_DOWN to handleDownEvent along with double-tap timing, a second finger to
 * handleTwoFingerDown, moves to handleMoveEvent, and any finger lift to handleSelectStatus, which
 * either swaps bitmaps or toggles selection through selectItem. These steps communicate through
 * shared fields (selectedItem, targetItem, selectionRect, isSwapping, touchMode, hasMoved) that
 * are set during a gesture and read when it ends. renderCombined and renderWithOffset reuse
 * drawImageItem to paint into an off-screen bitmap.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;
import com.bramerel.xjxx.R;

import app.support.NativeBitmapUtil;
import app.support.NativeLog;

import java.util.ArrayList;
import java.util.List;

public class CombineView extends View {

    public interface CallbackListener {
        void onItemDoubleClick(int itemId);
        void onSelectionChanged(boolean isSelected);
    }

    /**
     * Receives onItemDoubleClick from onTouchEvent and onSelectionChanged on every selectItem
     * call.
     */
    private CallbackListener callbackListener;
    private List<CombineImageItem> items = new ArrayList<>();

    /**
     * Image paths indexed by item id rather than list position. A swap exchanges entries here, and
     * this list is the caller's own list passed to setItems, so the caller's list changes too.
     */
    private List<String> imagePaths = new ArrayList<>();

    private Paint fillPaint = new Paint();
    private Paint borderPaint = new Paint();
    private Paint alphaPaint = new Paint();

    /**
     * Item being dragged or scaled, or null. onDraw skips it in the main loop and paints it last
     * so it sits above the other tiles.
     */
    private CombineImageItem selectedItem;
    /**
     * Tile under the finger during a drag, which becomes the swap partner when the finger lifts.
     */
    private CombineImageItem targetItem;
    /**
     * Rectangle outlined with borderPaint. It refers to an item's drawArea object, so it follows
     * any later change to that rectangle.
     */
    private RectF selectionRect;
    /**
     * Set once a drag hovers over a tile whose drawArea differs from the current outline. While
     * set, drawSelectItem shows the selected item at half scale and partial alpha.
     */
    private boolean isSwapping;
    /**
     * Minimum accepted drag step in pixels, 3dp; on a screen with density 2.0 this is 6px.
     */
    private float touchSlop;
    /**
     * Id of the last item chosen in selectItem. It is not cleared on deselect, so a double tap
     * reports the most recent choice.
     */
    private int selectedId;

    // 手势相关
    private int touchMode = 0; // 0: none, 1: drag, 2: scale/rotate
    /**
     * Finger position at the last accepted drag step; each new delta is measured from here.
     */
    private PointF lastTouchPoint = new PointF();
    /**
     * Finger distance, angle and item scale captured at two-finger down and re-based after every
     * accepted scale step.
     */
    private float startDistance;
    private float startAngle;
    private float startScale;
    private float startRotation;
    /**
     * Set by any accepted drag or scale step. selectItem deselects on a tap only while this is
     * false.
     */
    private boolean hasMoved;

    // 双击检测
    private long lastClickTime = 0;

    public CombineView(Context context) {
        this(context, null);
    }

    public CombineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private void initPaints() {
        // 填充背景用的白色
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        // 边框画笔
        borderPaint.setColor(getResources().getColor(R.color.color_83eefb));
        borderPaint.setStyle(Paint.Style.STROKE);
        // Stroke width is in raw pixels, not converted from dp.
        borderPaint.setStrokeWidth(8f);

        // 透明度画笔
        alphaPaint.setAntiAlias(true);

        // Scaled by display density, e.g. 3dp times 3.0 gives 9px.
        touchSlop = dpToPx(3);
    }

    public void addItem(CombineImageItem item) {
        items.add(item);
        invalidate();
    }

    /**
     * Ignores a null or empty list and keeps the current items. Otherwise it replaces them and
     * clears the selection, so no stale selectedItem points into the old list.
     */
    public void setItems(List<CombineImageItem> original, List<String> urlPath) {
        if (original != null && original.size() > 0) {
            this.items.clear();
            this.items.addAll(original);
            if (selectedItem != null) {
                selectedItem = null;
            }
            if (selectionRect != null) {
                selectionRect = null;
            }
            this.imagePaths = urlPath;
            invalidate();
        }
    }

    /**
     * Does nothing when no item is selected.
     */
    public void replaceBitmap(Bitmap bitmap) {
        if (null != selectedItem) {
            selectedItem.reset(bitmap);
            invalidate();
        }
    }

    // 按位置替换图片
    public void reloadItemBitmap(String imagePath, int selectedPosition) {
        // selectedPosition indexes the items list, not an item id. The image is loaded at that
        // item's width and height, truncated to int.
        if (null != items) {
            CombineImageItem item = items.get(selectedPosition);
            int sw = (int) item.width;
            int ah = (int) item.height;
            item.reset(NativeBitmapUtil.loadScaledBitmap(imagePath, sw, ah));
            invalidate();
        }
    }

    /**
     * 渲染所有Item到一个Bitmap
     */
    public Bitmap renderCombined(int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // 绘制白色背景
        canvas.drawRect(0, 0, width, height, fillPaint);

        for (CombineImageItem item : items) {
            drawImageItem(canvas, item);
        }

        return result;
    }

    /**
     * Copies bitmap, scale and rotation from the item at the same index and shifts its position by
     * the offsets, e.g. x=300 with leftOffset 100 is drawn at 200. It writes into the passed
     * items, and offsetItems must not be longer than items.
     */
    public Bitmap renderWithOffset(List<CombineImageItem> offsetItems, int width, int height, int leftOffset, int topOffset) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawRect(0, 0, width, height, fillPaint);
        for (int i = 0; i < offsetItems.size(); i++) {
            offsetItems.get(i).bitmap = items.get(i).bitmap;
            offsetItems.get(i).scale = items.get(i).scale;
            offsetItems.get(i).rotation = items.get(i).rotation;
            offsetItems.get(i).x = items.get(i).x - leftOffset;
            offsetItems.get(i).y = items.get(i).y - topOffset;
            drawImageItem(canvas, offsetItems.get(i));
        }
        return result;
    }

    /**
     * save/restoreToCount keeps one item's clip and matrix from affecting the next item. The
     * bitmap is drawn centred on the origin, so the matrix's translation puts its centre at (x,
     * y).
     */
    private void drawImageItem(Canvas canvas, CombineImageItem item) {
        NativeLog.debug("wdf", " -> drawImageItem");

        int saved = canvas.save();
        try {
            // 重置画布
            canvas.drawRect(item.drawArea, fillPaint);

            // 裁剪到draw_area
            canvas.clipRect(item.drawArea);

            // 应用变换
            applyMatrix(item);
            canvas.concat(item.currentMatrix);

            // 绘制图片
            canvas.drawBitmap(item.bitmap,
                    -item.bitmap.getWidth() / 2f,
                    -item.bitmap.getHeight() / 2f,
                    null);

        } finally {
            canvas.restoreToCount(saved);
        }
    }

    private void drawSelectItem(Canvas canvas, CombineImageItem item) {
        NativeLog.debug("wdf", " -> drawSelectItem");

        int saved = canvas.save();
        try {
            // In swap preview there is no clip, so the dragged image can extend over other tiles.
            // item.scale is overwritten with 0.5, which is why handleSelectStatus calls reset on
            // the item after the gesture.
            if (isSwapping) {
                NativeLog.debug("wdf", " -> drawSelectItem 1");
                // 缩小显示并应用透明度
                item.scale = 0.5f;
                applyMatrix(item);
                canvas.concat(item.currentMatrix);
                // 178 of 255 is about 70% opacity.
                alphaPaint.setAlpha(178); // 70%
            } else {
                NativeLog.debug("wdf", " -> drawSelectItem 2");
                // 重置画布
                canvas.drawRect(item.drawArea, fillPaint);

                // 裁剪到draw_area
                canvas.clipRect(item.drawArea);

                // 应用变换
                applyMatrix(item);
                canvas.concat(item.currentMatrix);
                alphaPaint.setAlpha(255);
            }

            // 绘制图片
            canvas.drawBitmap(item.bitmap,
                    -item.bitmap.getWidth() / 2f,
                    -item.bitmap.getHeight() / 2f,
                    alphaPaint);

        } finally {
            canvas.restoreToCount(saved);
        }
    }

    private void drawSelection(Canvas canvas, RectF selection) {
        NativeLog.debug("wdf", " -> drawSelection");
        canvas.drawRect(selection, borderPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制所有项目
        try {
            // Matches by id, so the selected item is drawn exactly once, by drawSelectItem.
            for (CombineImageItem item : items) {
                if (null != selectedItem && selectedItem.id == item.id) {
                    continue;
                }
                drawImageItem(canvas, item);
            }

            if (null != selectedItem) {
                drawSelectItem(canvas, selectedItem);
            }

            // 绘制选中框
            if (selectionRect != null) {
                drawSelection(canvas, selectionRect);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        NativeLog.debug("wdf", " -> onTouchEvent : " + ev.getActionMasked());

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDownEvent(ev);

                // 双击检测
                long currentTime = System.currentTimeMillis();
                if (lastClickTime != 0 && (currentTime - lastClickTime) < 300) {
                    // 双击事件
                    if (callbackListener != null) {
                        callbackListener.onItemDoubleClick(selectedId);
                    }
                    lastClickTime = 0;
                } else {
                    lastClickTime = currentTime;
                }
                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                // 多点触控
                if(ev.getPointerCount() == 2){
                    handleTwoFingerDown(ev);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                handleMoveEvent(ev);
                return true;

            // Lifting either finger falls through to the ACTION_UP handling, so the swap or
            // selection logic runs with that event's first-pointer coordinates.
            case MotionEvent.ACTION_POINTER_UP:
                // 多点触控
            case MotionEvent.ACTION_UP:
                handleSelectStatus(ev);
                touchMode = 0;
                return true;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Dragging starts only when the press lands inside the already selected item's drawArea. A
     * first tap selects on lift, and a later press drags.
     */
    private void handleDownEvent(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleDownEvent");

        float x = event.getX();
        float y = event.getY();

        if (null != selectedItem && selectedItem.drawArea.contains(x, y)) {
            touchMode = 1; // 拖动模式
            lastTouchPoint.set(x, y);
            hasMoved = false;
        }
    }

    //移动图片
    private void handleMoveEvent(MotionEvent ev) {
        NativeLog.debug("wdf", " -> handleMoveEvent");
        if (null == selectedItem) return;

        NativeLog.debug("wdf", " -> handleMoveEvent touchMode : " + touchMode);
        switch (touchMode) {
            case 1: // 拖动
                float dx = ev.getX() - lastTouchPoint.x;
                float dy = ev.getY() - lastTouchPoint.y;

                NativeLog.debug("wdf", " -> handleMoveEvent move : " + Math.hypot(dx, dy));
                // Steps under touchSlop are ignored without moving lastTouchPoint, so small
                // motions add up until they pass the slop, e.g. dx=3 and dy=4 give 5. Jumps of
                // 200px or more are discarded.
                if (Math.hypot(dx, dy) > touchSlop && Math.hypot(dx, dy) < 200) {
                    hasMoved = true;
                    selectedItem.x += dx;
                    selectedItem.y += dy;

                    lastTouchPoint.set(ev.getX(), ev.getY());
                    // The hit test can return the selected item itself when the finger is over its
                    // own tile.
                    CombineImageItem testItem = findItemAt(ev.getX(), ev.getY());
                    targetItem = testItem;

                    if (null != testItem) {
                        // RectF.equals compares values. Once isSwapping is set, it stays set until
                        // the finger lifts.
                        if (!targetItem.drawArea.equals(selectionRect)) {
                            isSwapping = true;
                        }
                        selectionRect = targetItem.drawArea;
                    }

                    invalidate();
                }
                break;
            case 2: // 缩放旋转
                handleScaleRotate(ev);
                break;
        }
    }

    //缩放旋转图片
    private void handleScaleRotate(MotionEvent ev) {
        NativeLog.debug("wdf", " -> handleScaleRotate");
        if (null == selectedItem) return;
        if (ev.getPointerCount() < 2) return;

        // 双指缩放旋转
        float x1 = ev.getX(0);
        float y1 = ev.getY(0);
        float x2 = ev.getX(1);
        float y2 = ev.getY(1);

        float currentDistance = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        float currentAngle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));

        // 计算缩放
        float scaleFactor = currentDistance / startDistance;
        float newScale = startScale * scaleFactor;

        // 计算旋转
        float angleDiff = currentAngle - startAngle;
        float newRotation = angleDiff;

        // 应用限制
        if (Math.abs(newScale - selectedItem.scale) > 0.02f || Math.abs(newRotation) > 2) {
            hasMoved = true;
            selectedItem.scale = Math.max(0.2f, Math.min(2.0f, newScale));

            startDistance = currentDistance;
            startAngle = currentAngle;
            startScale = selectedItem.scale;
            startRotation = selectedItem.rotation;

            invalidate();
        }
    }

    //交换元素
    private void handleSelectStatus(MotionEvent ev) {
        NativeLog.debug("wdf", " -> handleSelectStatus");

        float x = ev.getX();
        float y = ev.getY();

        if (null != selectedItem && null != targetItem) {
            // A drop back onto the same tile does not swap.
            if (selectedItem.id != targetItem.id) {
                NativeLog.debug("wdf", " -> handleSelectStatus 1");
                Bitmap bitmap1 = selectedItem.bitmap;
                Bitmap bitmap2 = targetItem.bitmap;

                if (null != imagePaths && imagePaths.size() == items.size()
                        && selectedItem.id < imagePaths.size() && targetItem.id < imagePaths.size()) {
                    bitmap1 = NativeBitmapUtil.loadScaledBitmap(imagePaths.get(selectedItem.id), (int) targetItem.width, (int) targetItem.height);
                    bitmap2 = NativeBitmapUtil.loadScaledBitmap(imagePaths.get(targetItem.id), (int) selectedItem.width, (int) selectedItem.height);
                    String image1Path = imagePaths.get(targetItem.id);
                    imagePaths.set(targetItem.id, imagePaths.get(selectedItem.id));
                    imagePaths.set(selectedItem.id, image1Path);
                }

                selectedItem.reset(bitmap2);
                targetItem.reset(bitmap1);
                selectedItem = null;
                targetItem = null;
            }
        }

        // Reached after a preview that ended without a swap; reset is called with the item's own
        // bitmap after drawSelectItem forced its scale to 0.5.
        if (isSwapping && null != selectedItem) {
            selectedItem.reset(selectedItem.bitmap);
        }
        if (null != targetItem) {
            targetItem = null;
        }
        isSwapping = false;

        // A lift outside every tile leaves the selection unchanged.
        CombineImageItem testItem = findItemAt(x, y);
        if (null != testItem) {
            selectItem(testItem);
        }
    }

    //两根手指操作
    private void handleTwoFingerDown(MotionEvent ev) {
        NativeLog.debug("wdf", " -> handleTwoFingerDown");
        try {
            if (null == selectedItem) return;
            if (ev.getPointerCount() < 2) return;

            float x1 = ev.getX(0);
            float y1 = ev.getY(0);
            float x2 = ev.getX(1);
            float y2 = ev.getY(1);

            startDistance = (float) Math.hypot((x2 - x1), y2 - y1);
            startAngle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
            startScale = selectedItem.scale;
            startRotation = selectedItem.rotation;
            touchMode = 2; // 缩放旋转模式
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scans from the end because later items are drawn on top and so win where tiles overlap.
     */
    private CombineImageItem findItemAt(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            CombineImageItem item = items.get(i);
            if (item.drawArea.contains(x, y)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Tapping the selected item without moving clears the selection; tapping any other item
     * selects it and outlines its drawArea.
     */
    private void selectItem(CombineImageItem item) {
        NativeLog.debug("wdf", " -> selectItem");

        if (null != selectedItem && selectedItem.id == item.id && !hasMoved) {
            selectedItem = null;
            selectionRect = null;
        } else {
            selectedItem = item;
            selectionRect = item.drawArea;
            selectedId = item.id;
        }

        // 回调选中状态
        if (callbackListener != null) {
            callbackListener.onSelectionChanged(selectedItem != null);
        }

        invalidate();
    }

    /**
     * Scale, then rotate, then translate, all about the origin. Because the bitmap is centred
     * there, scaling and rotation turn around the image centre. E.g. scale 0.5, rotation 90,
     * x=200, y=100 takes bitmap point (10,0) to (5,0), then (0,5), then (200,105).
     */
    private void applyMatrix(CombineImageItem item) {
        Matrix matrix = item.currentMatrix;
        matrix.reset();

        // 应用缩放（围绕中心点）
        matrix.postScale(item.scale, item.scale);

        // 应用旋转
        matrix.postRotate(item.rotation);

        // 应用位移
        matrix.postTranslate(item.x, item.y);
    }

    public void setCallBackListener(CallbackListener listener){
        this.callbackListener = listener;
    }
}
