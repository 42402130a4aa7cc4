/*
 * A span that clears the underline flag on the paint for the text it covers and changes nothing
 * else about how that text is drawn.
 */
package com.android.photo.xjxx.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        try {
            ds.setUnderlineText(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
