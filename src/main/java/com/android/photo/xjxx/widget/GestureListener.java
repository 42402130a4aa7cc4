/*
 * Receives the gestures detected for one puzzle image and forwards double taps to the PuzzleView's
 * image-click listener, together with that image's position.
 */
package com.android.photo.xjxx.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final DoubleTapListener doubleTapListener;

    GestureListener(DoubleTapListener myLongPressListener) {
        super();
        this.doubleTapListener = myLongPressListener;
    }

    /** 事件开始 */
    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true makes onTouch report the down event as consumed, so the view keeps
        // sending the rest of the gesture here.
        return true;
    }

    /** 双击事件，此处识别监听 */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // When no listener has been set on the PuzzleView, the double tap is consumed and nothing
        // else happens.
        if(PuzzleView.listenerOf(doubleTapListener.puzzleView) != null) {
            PuzzleView.listenerOf(doubleTapListener.puzzleView)
                    .onImageClick(doubleTapListener.puzzleView, doubleTapListener.position);
        }
        return true;
    }
}
