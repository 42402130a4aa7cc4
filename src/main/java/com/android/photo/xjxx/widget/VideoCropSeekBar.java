/*
 * Horizontal strip of video frame thumbnails with left and right handles that select a range
 * measured in frames. setImages stores the bitmaps and resets the tail, onMeasure sizes the view
 * to the frames plus two handle widths, and onDraw paints the frames, dims the parts outside the
 * range and draws the handles joined by a white border. On ACTION_DOWN onTouchEvent picks the head
 * or tail handle; moveHead or moveTail turn finger travel into fractional frames kept between
 * minRange and maxRange apart, and ACTION_UP reports the range.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bramerel.xjxx.R;

import java.util.List;

import app.support.NativeLog;

public class VideoCropSeekBar extends View {

    private Bitmap[] frames;
    /**
     * Pixel width of one thumbnail, from the first bitmap; frame positions times frameWidth give
     * pixel offsets.
     */
    private int frameWidth;
    private int frameHeight;
    private int frameTop;

    private int totalWidth;
    /**
     * Frame positions of the two handles, fractional during drags; the selection spans tailFrame -
     * headFrame frames.
     */
    private float headFrame;
    private float tailFrame;

    private float frameCount;
    private int handleWidth;
    private Bitmap leftHandle;
    private Bitmap rightHandle;
    private Paint borderPaint;
    private Paint bitmapPaint;
    private Paint maskPaint;
    private int viewHeight;
    /**
     * Span limits in frames: drags keep tail - head between 3 and 15.
     */
    private float maxRange = 15;
    private float minRange = 3;

    private int touchMode;
    private float touchDownX;
    /**
     * Pointer x and handle position at ACTION_DOWN; each move is measured from these, not from the
     * previous move.
     */
    private float headAtTouch, tailAtTouch;

    private OnRangeChangeListener rangeListener;

    public VideoCropSeekBar(Context context) {
        super(context);
        initialize();
    }

    /**
     * Clamps in order: below 0, then the minRange gap to the tail, then the maxRange cap. With
     * frameWidth 100, headAtTouch 2 and tailFrame 10, a 350 px drag gives 5.5 and is kept, a 700
     * px drag gives 9, past 10 - 3, so head becomes 7, and a -300 px drag gives -1, so head
     * becomes 0.
     */
    private void moveHead(MotionEvent e) {
        float deltaX = e.getX() - touchDownX;
        float deltaFrame = deltaX / frameWidth;
        if (headAtTouch + deltaFrame < 0) {
            headFrame = 0;
        } else if (headAtTouch + deltaFrame > tailFrame - minRange) {
            headFrame = Math.max(0, tailFrame - minRange);
        } else if (headAtTouch + deltaFrame < tailFrame - maxRange) {
            headFrame = tailFrame - maxRange;
        } else {
            headFrame = headAtTouch + deltaFrame;
        }
        invalidate();
    }

    /**
     * Mirror of moveHead with frameCount as the end limit. With frameWidth 100, tailAtTouch 10,
     * headFrame 2 and frameCount 20, a 900 px drag gives 19, past 2 + 15, so tail becomes 17; a
     * -600 px drag gives 4, below 2 + 3, so tail becomes 5.
     */
    private void moveTail(MotionEvent e) {
        float deltaX = e.getX() - touchDownX;
        float deltaFrame = deltaX / frameWidth;
        if (tailAtTouch + deltaFrame < headFrame + minRange) {
            tailFrame = headFrame + minRange;
        } else if (tailAtTouch + deltaFrame > frameCount) {
            tailFrame = frameCount;
        } else if (tailAtTouch + deltaFrame > headFrame + maxRange) {
            tailFrame = headFrame + maxRange;
        } else {
            tailFrame = tailAtTouch + deltaFrame;
        }
        invalidate();
    }

    /**
     * Runs from every constructor. The handle bitmaps fix the view height and the handle width
     * used by all layout math; tailFrame starts at 15 until setImages recalculates it.
     */
    private void initialize() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.FILL);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(getResources().getColor(R.color.black_translate_50));
        borderPaint.setStyle(Paint.Style.FILL);

        headFrame = 0;
        tailFrame = 15;

        leftHandle = BitmapFactory.decodeResource(getResources(), R.drawable.icon_frame_cut_left);
        rightHandle = BitmapFactory.decodeResource(getResources(), R.drawable.icon_frame_cut_right);
        viewHeight = leftHandle.getHeight();
        handleWidth = leftHandle.getWidth();
    }

    /**
     * Hit zone is the left handle's span widened by 10 px each side; it is tested before isOnTail,
     * so where the zones overlap the head wins.
     */
    private boolean isOnHead(MotionEvent event) {
        float x = event.getX();
        float leftLeft = getPaddingLeft() + headFrame * frameWidth;
        float leftRight = getPaddingLeft() + headFrame * frameWidth + handleWidth;

        return x > leftLeft - 10 && x < leftRight + 10;
    }

    private boolean isOnTail(MotionEvent event) {
        float x = event.getX();
        float rightLeft = getPaddingLeft() + tailFrame * frameWidth + handleWidth;
        float rightRight = getPaddingLeft() + tailFrame * frameWidth + handleWidth * 2;

        return x > rightLeft - 10 && x < rightRight + 10;
    }

    public float getTailFrame() {
        return tailFrame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // rightX is pushed one handle width right of the tail's frame offset because the frames
        // begin after the left handle; isOnTail uses the same offset.
        float leftX = getPaddingLeft() + headFrame * frameWidth;
        float rightX = getPaddingLeft() + handleWidth + tailFrame * frameWidth;
        if (frames != null && frames.length > 0) {
            for (int i = 0; i < frames.length; i++) {
                float x = getPaddingLeft() + handleWidth + frameWidth * i;
                float y = frameTop;
                canvas.drawBitmap(frames[i], x, y, bitmapPaint);
            }
        }
        //绘制左侧蒙层
        canvas.drawRect(handleWidth, frameTop, leftX, frameTop + frameHeight, maskPaint);
        //绘制右侧蒙层
        canvas.drawRect(rightX, frameTop, totalWidth - handleWidth, frameTop + frameHeight, maskPaint);
        canvas.drawBitmap(leftHandle, leftX, 0, bitmapPaint);
        canvas.drawBitmap(rightHandle, rightX, 0, bitmapPaint);
        //绘制上边
        canvas.drawRect(leftX + handleWidth, 0, rightX, frameTop, borderPaint);
        //绘制下边
        canvas.drawRect(leftX + handleWidth, frameTop + frameHeight, rightX, viewHeight, borderPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With frames, the size is fixed to all thumbnails plus both handles whatever the parent
        // asks; frameTop centers the thumbnails, e.g. a 120 px handle and 80 px frame give 20.
        if (frames != null && frames.length > 0) {
            frameWidth = frames[0].getWidth();
            frameHeight = frames[0].getHeight();
            frameTop = (viewHeight - frameHeight) / 2;
            totalWidth = frameWidth * frames.length + handleWidth * 2;
            setMeasuredDimension(totalWidth, viewHeight);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on a handle hit keeps the rest of the gesture coming here, and
                // the parent is told not to intercept it; a miss returns false below, so later
                // events of that gesture go elsewhere.
                if (isOnHead(event)) {
                    touchMode = 1;
                    touchDownX = event.getX();
                    headAtTouch = headFrame;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    NativeLog.info("devlog", "touch mode: 1");
                    return true;
                } else if (isOnTail(event)) {
                    touchMode = 2;
                    touchDownX = event.getX();
                    tailAtTouch = tailFrame;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    NativeLog.info("devlog", "touch mode: 2");
                    return true;
                } else {
                    touchMode = 0;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    moveHead(event);
                    return true;
                } else if (touchMode == 2) {
                    moveTail(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The listener hears the range once per drag, on release, not during moves.
                if (touchMode > 0 && rangeListener != null) {
                    rangeListener.onRangeChanged(headFrame, tailFrame);
                }
                break;
        }

        return false;
    }

    /**
     * An empty list keeps the old sizes and frameCount and only redraws. Otherwise tailFrame
     * becomes min(15, count), e.g. 8 frames give 8, headFrame keeps its value, and requestLayout
     * lets onMeasure apply the new size.
     */
    public void setImages(List<Bitmap> frames) {
        this.frames = frames.toArray(new Bitmap[0]);
        if (this.frames.length > 0) {
            frameWidth = this.frames[0].getWidth();
            frameHeight = this.frames[0].getHeight();
            frameCount = this.frames.length;
            this.tailFrame = Math.min(maxRange, frameCount);

            requestLayout();
        }
        invalidate();
    }

    public void setVideoRangeChangeListener(OnRangeChangeListener listener) {
        this.rangeListener = listener;
    }

    public interface OnRangeChangeListener {
        void onRangeChanged(float head, float tail);
    }

    public VideoCropSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public VideoCropSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }
}
