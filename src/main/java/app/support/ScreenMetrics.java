package app.support;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.android.photo.xjxx.app.GlobalApp;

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

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static boolean isReady() {
        return densityReady && pixelsReady;
    }

    /**
     * The application's display metrics; the screen size is kept in screenSize[0] once read.
     */
    private static DisplayMetrics metrics() {
        DisplayMetrics metrics = GlobalApp.getAppContext().getResources().getDisplayMetrics();
        screenSize[0] = new Point(metrics.widthPixels, metrics.heightPixels);
        densityReady = true;
        pixelsReady = true;
        return metrics;
    }
}
