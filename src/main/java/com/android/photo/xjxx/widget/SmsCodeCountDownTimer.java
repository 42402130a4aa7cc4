/*
 * Countdown timer that locks a button while it counts down and restores the button at the end.
 * Each tick makes the button unclickable, applies the disabled color and shows the remaining whole
 * seconds through countdownFormat. onFinish restores the enabled color, the enabled label and
 * clickability. Constructing the timer changes nothing until the caller calls start().
 */
package com.android.photo.xjxx.widget;

import android.os.CountDownTimer;
import android.widget.Button;

public class SmsCodeCountDownTimer extends CountDownTimer {

    private Button button;
    private int disabledColor;
    private int enabledColor;
    private String enabledText;
    private String countdownFormat;

    public SmsCodeCountDownTimer(Button button, int disabledColor, int enabledColor, long millisInFuture, long countDownInterval) {
        // Falls back to a default Chinese resend label and a format whose %d receives the seconds.
        this(button, disabledColor, enabledColor, millisInFuture, countDownInterval, "重新发送", "重发%dS");
    }

    public SmsCodeCountDownTimer(Button button, int disabledColor, int enabledColor, long millisInFuture, long countDownInterval, String enabledText, String countdownFormat) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.disabledColor = disabledColor;
        this.enabledColor = enabledColor;
        this.enabledText = enabledText;
        this.countdownFormat = countdownFormat;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 59500 ms left gives 59. The long result is accepted by
        // %d.
        String time = String.format(countdownFormat, millisUntilFinished / 1000);
        button.setTextColor(disabledColor);
        button.setText(time);
    }

    @Override
    public void onFinish() {
        button.setTextColor(enabledColor);
        button.setText(enabledText);
        button.setClickable(true);
    }
}
