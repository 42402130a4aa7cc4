/*
 * Supplies an image as a Base64 string from native code after EntryPoint.stub(17).
 */
package com.zalrira.model;

import np.dcc.protect.EntryPoint;

public class Base64Image {

    static {
        EntryPoint.stub(17);
    }

    public static native String getBase64Image();

}
