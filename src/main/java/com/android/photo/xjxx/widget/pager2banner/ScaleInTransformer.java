/*
 * Scales each page linearly with its distance from the centre position, and stops shrinking once a
 * page is one full page away.
 */
package com.android.photo.xjxx.widget.pager2banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks the pages beside the current one, down to minScale (1 = no shrinking) one page away.
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        // Example: minScale 0.85 at position -0.5 gives 1 - 0.5*0.15 = 0.925; beyond ±1 the scale
        // stays at 0.85.
        float scale = 1f - distance * (1f - minScale);
        // Pages on the left shrink toward their right edge and pages on the right toward their
        // left edge, so they stay close to the centre page.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
