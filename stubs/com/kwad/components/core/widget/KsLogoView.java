package com.kwad.components.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the second ad SDK's logo view that its splash ad carries (the SDK isn't served). */
public class KsLogoView extends FrameLayout {
    public KsLogoView(Context context) {
        super(context);
    }

    public KsLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
