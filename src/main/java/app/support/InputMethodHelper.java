/*
 * Each method returns quietly on a null view or activity; the delayed show waits on the view's
 * message queue, 300 ms unless a delay is given.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class InputMethodHelper {

    private static final long DEFAULT_DELAY_MS = 300L;

    private InputMethodHelper() {
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Hiding uses the view's window token, so any view in the same window will do, not only
        // the focused one.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard from whatever view of the activity has the focus.
     */
    public static void hideSoftInput(Context context, Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's token is used instead, so the call still reaches
        // the window.
        hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first; SHOW_IMPLICIT marks the request as not made directly by the
        // user, so the system may decline it.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Waits for the view to be laid out before the keyboard is asked for.
     */
    public static void showSoftInputDelayed(View view, long delayMs) {
        if (view != null) {
            // The show runs later on the UI thread through the view's queue, after delayMs.
            view.postDelayed(() -> showSoftInput(view), delayMs);
        }
    }

    public static void showSoftInputDelayed(View view) {
        showSoftInputDelayed(view, DEFAULT_DELAY_MS);
    }
}
