/*
 * Checked-change listener that keeps the style dialog and the Switch it is attached to. Loading
 * the class calls EntryPoint.stub(16), and onCheckedChanged and a15 are native, so any change to
 * the dialog's stored switch state happens in native code.
 */
package com.cyrilix.dialog;

import android.widget.CompoundButton;
import android.widget.Switch;

import np.dcc.protect.EntryPoint;

class StyleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final style dialog;
    private final Switch switchView;

    static {
        EntryPoint.stub(16);
    }

    StyleSwitchListener(style dialog, Switch switchView) {
        this.dialog = dialog; // Direct reference to the style instance
        this.switchView = switchView;
    }

    static native style a15(StyleSwitchListener listener);

    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
