package app.support;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;

import np.dcc.protect.EntryPoint;

public class ScreenMetrics {

    /**
     * volatile covers the array reference, not its elements. Both slots start null after the
     * static block.
     */
    @NonNull
    private static volatile Point[] screenSize;
    /**
     * Both flags start false. volatile makes a write from one thread visible to readers on other
     * threads.
     */
    private static volatile boolean densityReady = false;
    private static volatile boolean pixelsReady = false;

    static {
        EntryPoint.stub(44);
        screenSize = new Point[2];
    }

    public native static int getScreenWidth();

    public native static int getScreenHeight();

    public native static int getWidth(Context context);

    public native static int getHeight(Context context);

    public native static int getDensityDpi(Context context);

    public native static int getStatusBarHeight(Context context);

    public native static int dpToPx(float dp);

    public native static int pxToDp(float px);

    public native static boolean isReady();
}
