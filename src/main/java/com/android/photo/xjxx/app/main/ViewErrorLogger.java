package com.android.photo.xjxx.app.main;

import com.jess.arms.mvp.IView;

import app.support.NativeLog;

/**
 * IView's error handling for a screen that passes its errors on: they go to the log.
 */
final class ViewErrorLogger {
    static void logError(IView view, Throwable throwable) {
        NativeLog.error(view.getClass().getSimpleName(), "onError", throwable);
    }
}
