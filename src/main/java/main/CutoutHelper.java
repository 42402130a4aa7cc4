package main;

import android.view.WindowManager;

public class CutoutHelper {
    /**
     * Sets how the window lays out around the display cutout (API 28 and above).
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
