/*
 * Displays a bitmap fitted and centered in the view, and lets the user paint strokes on it with
 * one finger, zoom and pan with two, undo and redo strokes, and export the strokes as a PNG mask.
 * A single matrix maps bitmap to screen: onDraw applies it, toImagePoint inverts it so each stroke
 * is stored in bitmap pixels, and the two-finger handlers change it. onTouchEvent routes events: a
 * down starts the path, moves extend it, and a one-finger lift pushes it onto the undo stack,
 * which onDraw and saveMask both replay. Nothing is drawn until a bitmap is set.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.support.NativeLog;
import app.support.DeviceIdProvider;

import com.bramerel.xjxx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Stack;

/**
 * 一款支持缩放、手指画笔、撤销、保存Mask 的魔法橡皮擦 View
 */
public class MagicClearView extends View {

    /** 回调接口 */
    public interface OnStrokeListener {
        /**
         * 手势状态发生变化
         * @param type 0:ACTION_DOWN 1:ACTION_UP
         */
        void onStateChanged(int type);
    }

    /**
     * 每一笔的数据
     */
    class Stroke {
        /**
         * Points are in bitmap pixels, since each one passes through toImagePoint before it is
         * added.
         */
        Path path;

        Paint paint;

        Stroke(Path p, Paint pt) {
            this.path = p;
            // The paint is copied, so a later setPaintWidth affects only new strokes. The path is
            // kept as is, because the next stroke starts with a fresh Path.
            this.paint = new Paint(pt);
        }
    }

    /** 原始图 Bitmap */
    private Bitmap sourceBitmap;

    private Paint paint;

    /**
     * The stroke being drawn, or null when no one-finger stroke is under way. Moves extend it only
     * while it is non-null.
     */
    private Path path;

    /** 笔画栈 */
    private Stack<Stroke> undoStack = new Stack<>();

    /** 笔画撤销栈 */
    private Stack<Stroke> redoStack = new Stack<>();

    /** 用于 canvas 的变换 */
    private Matrix matrix = new Matrix();

    /** View 的宽高（可在 onSizeChanged 中获得） */
    private int viewWidth, viewHeight;

    /** 两指缩放时记录上一个中点，用于平移计算 */
    private PointF lastMidPoint = new PointF();

    /** 回调接口 */
    private OnStrokeListener callback;

    /** 记录上一次双指操作的距离（缩放参考） */
    private float scale = 1f;

    /** 标记是否多指触摸 */
    private boolean multiTouch = false;

    /** 判断是否是否真的涂抹 */
    private boolean drawn;

    /**
     * Hides strokes on screen only; saveMask still writes every committed stroke.
     */
    private boolean maskHidden;


    public MagicClearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MagicClearView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * 根据 View 的大小来缩放
     */
    private void fitBitmapToView() {
        if (sourceBitmap == null) return;
        // Example: a 1080x1920 view and a 2000x1000 bitmap give scaleX 0.54 and scaleY 1.92. The
        // smaller value, 0.54, fits the whole image, and dx 0 with dy (1920 - 540) / 2 = 690
        // centers it vertically.
        float scaleX = viewWidth / (float) sourceBitmap.getWidth();
        float scaleY = viewHeight / (float) sourceBitmap.getHeight();
        // 保证图像等比例缩放
        float scaleValue = Math.min(scaleX, scaleY);
        // setScale replaces the whole matrix, so refitting also discards any pinch zoom and pan.
        matrix.setScale(scaleValue, scaleValue);
        float dx = (viewWidth - scaleValue * sourceBitmap.getWidth()) / 2.0f;
        float dy = (viewHeight - scaleValue * sourceBitmap.getHeight()) / 2.0f;
        // 将图片移到中间
        matrix.postTranslate(dx, dy);
    }

    /**
     * 绘制所有笔画，包括当前笔画
     */
    private void drawStrokes(Canvas canvas) {
        // 绘制已完成的笔画
        if (!undoStack.isEmpty()) {
            // Strokes are drawn in push order, so later strokes cover earlier ones. The canvas
            // already carries the matrix, so bitmap coordinates land on the right screen spot.
            for (Stroke stroke : undoStack) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }

        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 处理拖动时不断追加 path
     */
    private void handleDrawing(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleDrawing");
        float[] coords = toImagePoint(event.getX(), event.getY());
        // Each move adds a straight segment from the last point, using only the first pointer's
        // position.
        path.lineTo(coords[0], coords[1]);
        invalidate();
    }

    /**
     * 单指按下
     */
    private void handleSingleTouchDown(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleSingleTouchDown : " + multiTouch + "");
        // A down during a pinch does not start a stroke.
        if (multiTouch) return;

        float[] coords = toImagePoint(event.getX(), event.getY());
        path = new Path();
        path.moveTo(coords[0], coords[1]);
        // A new stroke empties the redo history, so strokes undone before it cannot come back.
        redoStack.clear();

        if (callback != null) {
            callback.onStateChanged(0);
        }

        invalidate();
    }

    /**
     * ACTION_UP 或 ACTION_POINTER_UP 时都要走这里
     */
    private void handleTouchUp(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleTouchUp");
        // On ACTION_POINTER_UP the lifting finger is still counted, so the count is at least 2 and
        // the unfinished path is dropped, not saved. After a pinch the path is already null by the
        // last lift, so that lift saves nothing either.
        if (event.getPointerCount() == 1) {
            if (path != null) {
                undoStack.push(new Stroke(path, paint));
                drawn = true;
            }
        }

        multiTouch = false;
        // The scale field holds the last finger distance. -1 makes handleTwoFingerMove ignore
        // moves until a new two-finger down records a fresh distance.
        scale = -1f;
        // Clearing the path also stops the finger left after a pinch from drawing, since moves
        // need a non-null path.
        path = null;

        if (callback != null) {
            // Sent on every lift, so a two-finger gesture reports 1 twice after a single 0.
            callback.onStateChanged(1);
        }
    }

    /**
     * 双指缩放
     */
    private void handleTwoFingerDown(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleTwoFingerDown");
        try {
            float lastX1 = event.getX(0);
            float lastY1 = event.getY(0);
            float lastX2 = event.getX(1);
            float lastY2 = event.getY(1);
            // Only pointers 0 and 1 are read. Their midpoint and distance become the baseline for
            // the first move.
            lastMidPoint.set((lastX1 + lastX2) / 2f, (lastY1 + lastY2) / 2f);
            scale = distance(lastX1, lastY1, lastX2, lastY2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the change since the previous event: it zooms by the ratio of finger distances about
     * the previous midpoint, then pans by how far the midpoint moved. Example: a distance of 200
     * then 300 gives factor 1.5, and a midpoint moving from (500, 800) to (520, 790) pans by (20,
     * -10).
     */
    private void handleTwoFingerMove(MotionEvent event) {
        NativeLog.debug("wdf", " -> handleTwoFingerMove");
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);
        PointF midPoint = new PointF((x1 + x2) / 2f, (y1 + y2) / 2f);

        // 计算两指距离
        float dist = distance(x1, y1, x2, y2);

        // Skips moves until a valid baseline exists, such as after handleTouchUp set it to -1.
        if (scale > 0) {
            // 缩放因子 = 当前距离 / 上一次距离
            float scaleFactor = dist / scale;
            // Post-operations act in screen space, so the zoom pivots on the screen point between
            // the fingers.
            matrix.postScale(scaleFactor, scaleFactor, lastMidPoint.x, lastMidPoint.y);

            // 平移
            matrix.postTranslate(midPoint.x - lastMidPoint.x,
                    midPoint.y - lastMidPoint.y);


            // 迭代更新
            lastMidPoint.set(midPoint);
            // Moving the baselines forward makes each move apply only its own increment. Without
            // this, the zoom would compound on every event.
            this.scale = dist;

            invalidate();
        }
    }

    /**
     * 初始化笔刷
     */
    private void initPaint() {
        try {
            paint = new Paint();

            paint.setColor(getResources().getColor(R.color.color_28e8ff_50));
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The width is in bitmap pixels, because paths are drawn under the matrix. On screen
            // the line looks thinner when the image is scaled down and thicker when zoomed in.
            paint.setStrokeWidth(60);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 把屏幕坐标转换成 Bitmap 坐标
     */
    private float[] toImagePoint(float x, float y) {
        float[] pts = new float[] { x, y };
        // 使用 matrix 的逆矩阵将屏幕坐标映射到Bitmap坐标
        Matrix inverse = new Matrix();
        // With the fit example (scale 0.54, shift 0 and 690), screen point (540, 960) maps to
        // ((540 - 0) / 0.54, (960 - 690) / 0.54) = (1000, 500).
        matrix.invert(inverse);
        inverse.mapPoints(pts);
        return pts;
    }


    /**
     * 计算两点距离
     */
    private float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.hypot(dx, dy);
    }

    public void setMaskHidden(boolean maskHidden) {
        this.maskHidden = maskHidden;
        invalidate();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    /**
     * Kept in fields so that recycle can free the last exported mask.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;

    /**
     * Writes the committed strokes as a PNG mask sized to the image file at origin and returns the
     * file's path. It returns an empty string if it fails before the path is built. Strokes are in
     * displayed-bitmap pixels, so they line up with the file only when the view's bitmap has the
     * file's width and height. The unfinished stroke and redo strokes are left out.
     */
    public String saveMask(String origin) {
        String path = "";
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is read, which fills outWidth and outHeight without decoding pixels.
            options.inJustDecodeBounds = true;  // 开启只读取信息模式
            BitmapFactory.decodeFile(origin, options);
            // A new ARGB_8888 bitmap starts fully transparent, so only stroked pixels carry color.
            // If origin cannot be read, both sizes are -1, createBitmap throws, and the method
            // returns the empty string.
            maskBitmap = Bitmap.createBitmap(options.outWidth, options.outHeight, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);

            if (!undoStack.isEmpty()) {
                for (Stroke stroke : undoStack) {
                    maskCanvas.drawPath(stroke.path, stroke.paint);
                }
            }
            // The file name is fixed, so each call overwrites the previous mask. Once this line
            // has run, the path is returned even if writing fails.
            path = DeviceIdProvider.getTempDir(getContext()) + File.separator + "magic_mask.png";
            File saveFile = new File(path);
            FileOutputStream fos = new FileOutputStream(saveFile);
            // PNG is lossless, so the quality value 100 has no effect.
            maskBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Set when a stroke is committed and cleared only by resetWithBitmap; undo leaves it set.
     */
    public boolean isDrawn() {
        return drawn;
    }

    /**
     * 重做
     */
    public void redo() {
        try {
            if (!redoStack.isEmpty()) {
                // Puts the most recently undone stroke back on top of the undo stack.
                Stroke stroke = redoStack.pop();
                undoStack.push(stroke);
                invalidate();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);

            // save and restore confine the matrix to this draw pass.
            canvas.save();
            // 应用 matrix
            canvas.concat(matrix);
            // 绘制原图
            if (sourceBitmap != null) {
                // Drawing at (0, 0) under the matrix places the bitmap by the fit, zoom and pan.
                // With no bitmap, strokes are not drawn either.
                canvas.drawBitmap(sourceBitmap, 0, 0, null);
                // 绘制笔画
                if (!maskHidden) drawStrokes(canvas);
            }
            canvas.restore();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            super.onSizeChanged(w, h, oldw, oldh);
            viewWidth = w;
            viewHeight = h;
            // Refits on every size change, which also resets zoom and pan.
            fitBitmapToView();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            NativeLog.debug("wdf", " -> onTouchEvent : " + event.getActionMasked());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    handleSingleTouchDown(event);
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // Only the arrival of the second finger starts a pinch; a third finger does
                    // not reset the baseline.
                    if (event.getPointerCount() == 2) {
                        multiTouch = true;
                        // 记录两指初始位置
                        handleTwoFingerDown(event);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 判断是单指还是双指
                    if (event.getPointerCount() == 2) {
                        // With two fingers down, the matrix changes and any started path is not
                        // extended.
                        handleTwoFingerMove(event);
                    } else if (path != null) {
                        handleDrawing(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    handleTouchUp(event);
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Returning true claims the whole gesture, so move and up events keep arriving, even after
        // a handler throws.
        return true;
    }

    public void recycle() {
        try {
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                // The view recycles the bitmap it was given, so the caller must not use that
                // bitmap afterwards.
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            if (maskBitmap != null && !maskBitmap.isRecycled()) {
                maskBitmap.recycle();
                maskBitmap = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the bitmap and starts over: it clears the drawn flag, both stacks and the current
     * stroke, then refits the matrix. Unlike setImageBitmap, it drops the old strokes.
     */
    public void resetWithBitmap(Bitmap bitmap) {
        try {
            drawn = false;
            sourceBitmap = bitmap;
            fitBitmapToView();
            if (!undoStack.isEmpty()) {
                undoStack.clear();
            }
            if (!redoStack.isEmpty()) {
                redoStack.clear();
            }
            if (path != null) {
                path.reset();
                path = null;
            }
            invalidate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 撤销上一笔
     */
    public void undo() {
        try {
            if (!undoStack.isEmpty()) {
                Stroke stroke = undoStack.pop();  // 从栈中弹出上一次笔画
                redoStack.push(stroke);  // 将弹出的笔画推入到 redo 栈
                invalidate();    // 重绘
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setCallBackListener(OnStrokeListener listener) {
        this.callback = listener;
    }

    /**
     * 设置 Bitmap
     */
    public void setImageBitmap(Bitmap bitmap) {
        // Existing strokes are kept at the same bitmap coordinates under the new image.
        this.sourceBitmap = bitmap;
        // Refitting resets zoom and pan to the new image's centered fit.
        fitBitmapToView();
        invalidate();
    }

    /**
     * Only the live brush changes, so the current stroke and later ones take the new width while
     * committed strokes keep theirs.
     */
    public void setPaintWidth(int width) {
        if (paint != null) {
            paint.setStrokeWidth(width);
        }
    }
}
