package com.arthenica.ffmpegkit;

/** Replacement for FFmpegKit's session (see FFmpegKit): its return code and output, once it has run. */
public class FFmpegSession {
    private volatile ReturnCode returnCode;
    private volatile String output = "";

    void finish(int code, String output) {
        this.output = output;
        this.returnCode = new ReturnCode(code);
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** The session's output, all of its log lines. */
    public String k() {
        return output;
    }
}
