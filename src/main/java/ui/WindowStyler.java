/*
 * A caller runs WindowStyler.with(activity).apply() to change that activity's window; apply()
 * keeps no state besides the activity.
 */
package ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Lets a full-screen page draw behind a transparent status bar.
 */
public final class WindowStyler {
    private final Activity activity;

    private WindowStyler(Activity activity) {
        this.activity = activity;
    }

    public static WindowStyler with(Activity activity) {
        return new WindowStyler(activity);
    }

    public void apply() {
        Window window = activity.getWindow();
        // Content is laid out under the status bar, and its insets stay stable as the bars show or
        // hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
