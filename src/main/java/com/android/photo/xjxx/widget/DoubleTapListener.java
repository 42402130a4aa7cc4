/*
 * Turns raw touches on one puzzle image into gesture callbacks: every event goes to a
 * GestureDetector, whose GestureListener reads the stored puzzle view and position to report
 * double taps.
 */
package com.android.photo.xjxx.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class DoubleTapListener implements View.OnTouchListener {
    final PuzzleView puzzleView;
    final int position;
    private final GestureDetector gestureDetector;


    DoubleTapListener(PuzzleView puzzleView, int targetPosition) {
        this.puzzleView = puzzleView;
        this.position = targetPosition;

        // 手势分析
        this.gestureDetector = new GestureDetector(
                PuzzleView.contextOf(puzzleView),
                new GestureListener(this)
        );
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // performClick runs for any event the detector leaves unconsumed, so the view's ordinary
        // click handling still fires.
        return gestureDetector.onTouchEvent(event) || v.performClick();
    }
}
