/*
 * A button that draws a rounded progress bar behind its text and switches back to its plain
 * background once progress reaches the maximum. Colours, corner radius, inset and the progress
 * range are read once from XML attributes at construction. setProgress puts the track background
 * in place and requests a redraw, and onDraw sizes the bar from the current progress. After the
 * maximum has been drawn, the button counts as complete and ignores setProgress until reset clears
 * that flag.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.kwad.sdk.R;

public class ProgressButton extends AppCompatButton {

    /**
     * Set when the bar has been drawn at maxProgress; while it is true, setProgress does nothing
     * and onDraw draws no bar.
     */
    private boolean complete;
    private int progress;
    private int maxProgress = 100;
    private int minProgress = 0;

    private float cornerRadius = 0;
    private float inset = 0;

    private GradientDrawable progressBackgroundDrawable;
    private GradientDrawable progressDrawable;
    private GradientDrawable normalDrawable;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        progressBackgroundDrawable = new GradientDrawable();
        progressDrawable = new GradientDrawable();
        normalDrawable = new GradientDrawable();

        int defaultNormalColor = getResources().getColor(R.color.black);
        int defaultProgressBackgroundColor = getResources().getColor(R.color.black);
        int defaultProgressColorAlpha = getResources().getColor(com.bramerel.xjxx.R.color.black_translate_30);

        // attribute indices within the ProgressButton styleable
        TypedArray a = context.obtainStyledAttributes(attrs, com.android.photo.R.styleable.ProgressButton);
        try {
            inset = a.getDimension(7, inset);
            cornerRadius = a.getDimension(1, cornerRadius);

            int normalColor = a.getColor(0, defaultNormalColor);
            normalDrawable.setColor(normalColor);

            // Go by the indices: the track at index 5 falls back to the translucent colour, and
            // the bar at index 6 falls back to defaultProgressBackgroundColor.
            int progressBackgroundColor = a.getColor(5, defaultProgressColorAlpha);
            progressBackgroundDrawable.setColor(progressBackgroundColor);

            int progressColor = a.getColor(6, defaultProgressBackgroundColor);
            progressDrawable.setColor(progressColor);

            progress = a.getInteger(4, progress);
            minProgress = a.getInteger(3, minProgress);
            maxProgress = a.getInteger(2, maxProgress);
        } finally {
            // Inside finally, so the TypedArray is returned even if a read throws.
            a.recycle();
        }

        // Must follow the attribute reads, because setupDrawables uses the cornerRadius and inset
        // just loaded.
        setupDrawables();
        complete = false;
    }

    /**
     * Rewinds the state only; the background and the display change on the next setProgress.
     */
    public void reset() {
        complete = false;
        this.progress = minProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A bar is drawn only when progress is above minProgress and no higher than maxProgress;
        // otherwise only the text is drawn.
        if (progress > minProgress && progress <= maxProgress && !complete) {
            // For example, width 400, min 0, max 100 and progress 25 give 400 * 25 / 100 = 100
            // pixels.
            float width = (float) getMeasuredWidth() * ((float) (progress - minProgress) / (maxProgress - minProgress));

            // Keeps room for both rounded ends: with a radius of 20, a computed width of 10
            // becomes 40.
            if (width < 2 * cornerRadius) width = 2 * cornerRadius;
            // The inset pulls the bar in from the left, top and bottom, and moves its right edge
            // left, so the track shows around it.
            progressDrawable.setBounds((int) inset, (int) inset, (int) (width - inset), getMeasuredHeight() - (int) inset);

            progressDrawable.draw(canvas);

            // Reaching exactly maxProgress puts the normal background back and locks the button as
            // complete.
            if (progress == maxProgress) {
                setBackgroundDrawable(normalDrawable);
                complete = true;
            }
        }

        // draw the button text
        super.onDraw(canvas);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setProgress(int progress) {
        if (!complete) {
            this.progress = progress;
            setBackgroundDrawable(progressBackgroundDrawable);
            invalidate();
        }
    }

    private void setupDrawables() {
        progressBackgroundDrawable.setCornerRadius(cornerRadius);
        // The bar's radius is reduced by the inset so its corners sit inside the track's corners.
        progressDrawable.setCornerRadius(cornerRadius - inset);
        normalDrawable.setCornerRadius(cornerRadius);
        setBackgroundDrawable(normalDrawable);
    }
}
