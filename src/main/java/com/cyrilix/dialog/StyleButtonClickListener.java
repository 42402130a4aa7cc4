/*
 * Click listener that keeps a reference to a style dialog. Loading the class calls
 * EntryPoint.stub(20), and onClick and a15 are native.
 */
package com.cyrilix.dialog;

import android.view.View;

import np.dcc.protect.EntryPoint;

class StyleButtonClickListener implements View.OnClickListener {
    private final style dialog;

    static {
        EntryPoint.stub(20);
    }

    StyleButtonClickListener(style dialog) {
        this.dialog = dialog; // 直接引用 style 实例
    }

    static native style a15(StyleButtonClickListener listener);

    @Override
    public native void onClick(View v);
}
