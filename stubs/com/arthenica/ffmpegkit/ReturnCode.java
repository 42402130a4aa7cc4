package com.arthenica.ffmpegkit;

/** Replacement for FFmpegKit's return code (see FFmpegKit): 0 is success. */
public class ReturnCode {
    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public boolean isValueSuccess() {
        return value == 0;
    }
}
