/*
 * A second click listener bound to a style dialog. Loading the class calls EntryPoint.stub(21),
 * and its onClick and the a15 accessor are native.
 */
package com.cyrilix.dialog;

import android.view.View;

import np.dcc.protect.EntryPoint;

class StyleNegativeClickListener implements View.OnClickListener {
    private final style dialog;

    static {
        EntryPoint.stub(21);
    }

    StyleNegativeClickListener(style dialog) {
        this.dialog = dialog; // 直接引用 style 实例
    }

    static native style a15(StyleNegativeClickListener listener);

    @Override
    public native void onClick(View v);
}
