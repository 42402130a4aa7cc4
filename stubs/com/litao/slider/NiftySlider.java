package com.litao.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the slider library's NiftySlider (the library isn't served): a platform SeekBar
 * that reports each change of its value to one listener.
 */
public class NiftySlider extends SeekBar {

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the listener of value changes: the slider, the new value and whether the user moved it.
     */
    public void u0(Function3<? super NiftySlider, ? super Integer, ? super Boolean, Unit> listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.invoke(NiftySlider.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
