package com.google.mlkit.common;

/**
 * Stand-in for the vision SDK's exception (the SDK isn't served): a message and an error code.
 */
public class MlKitException extends Exception {
    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
