package guideview;

import android.content.Context;

/**
 * Stand-in for the highlight-guide library's size helper (the library isn't served): dp to
 * pixels with a context's display density, sp to pixels with its scaled density.
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
