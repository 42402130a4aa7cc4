package com.google.mlkit.vision.common.internal;

/**
 * Stand-in for the vision SDK's detector base (the SDK isn't served): only its shared handle.
 */
public class MobileVisionBase {
    public static int g;
}
