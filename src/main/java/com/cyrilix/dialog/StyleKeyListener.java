/*
 * Key listener for a dialog that keeps a reference to a style instance. Loading the class calls
 * EntryPoint.stub(22), and onKey and a15 are native methods.
 */
package com.cyrilix.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import np.dcc.protect.EntryPoint;

class StyleKeyListener implements DialogInterface.OnKeyListener {
    private final style dialog;

    static {
        EntryPoint.stub(22);
    }

    StyleKeyListener(style dialog) {
        this.dialog = dialog; // 直接引用 style 实例
    }

    static native style a15(StyleKeyListener listener);

    @Override
    public native boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event);
}
