/*
 * Static view effects built on Android view animations and a CountDownTimer: shake, link
 * restyling, the SMS-code countdown, fades, a scale pulse and cursor clamping. Every method
 * returns early on a null view, and no state is kept between calls.
 */
package app.support;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bramerel.xjxx.R;

/**
 * Small view effects of the login, order and pay screens.
 */
public class NativeViewHelper {

    /**
     * Seconds before a new SMS code can be asked for.
     */
    private static final int SMS_WAIT_SECONDS = 60;

    private NativeViewHelper() {
    }

    /**
     * Shakes a row sideways, e.g. the agreement row whose box isn't ticked.
     */
    public static void shakeView(Context context, View view) {
        if (view == null) {
            return;
        }
        // CycleInterpolator follows a sine wave, so the row swings between -6 dp and +6 dp four
        // times in the 500 ms.
        TranslateAnimation shake = new TranslateAnimation(0, ScreenMetrics.dpToPx(6), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    /**
     * Links in the text keep their colour but lose the underline.
     */
    public static void styleLinks(TextView textView) {
        if (textView == null || !(textView.getText() instanceof Spanned)) {
            return;
        }
        // The edits go into a copy, which is set back on the view at the end.
        Spannable text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            // Each link is replaced by a URLSpan over the same range and URL; super keeps the link
            // colour and the override then turns the underline off.
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }

    /**
     * The SMS code button counts down SMS_WAIT_SECONDS, disabled and in waitColor, then shows
     * its text again in readyColor and can be pressed.
     */
    public static void startCountDown(View button, TextView label, int waitColor, int readyColor) {
        if (button == null || label == null) {
            return;
        }
        // The label text is saved before the ticks overwrite it, so onFinish can restore it.
        CharSequence text = label.getText();
        button.setEnabled(false);
        label.setTextColor(ContextCompat.getColor(label.getContext(), waitColor));
        new CountDownTimer(SMS_WAIT_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds round up: at 1,200 ms left the label shows 2.
                label.setText(label.getContext().getString(R.string.sms_code_wait, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                label.setText(text);
                label.setTextColor(ContextCompat.getColor(label.getContext(), readyColor));
                button.setEnabled(true);
            }
        }.start();
    }

    public static void showView(Context context, View view) {
        fade(view, true);
    }

    public static void hideView(Context context, View view) {
        fade(view, false);
    }

    private static void fade(View view, boolean show) {
        // Returns when the view is already in the wanted state, so a repeated show or hide does
        // not replay the fade. INVISIBLE counts as hidden.
        if (view == null || (view.getVisibility() == View.VISIBLE) == show) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
        animation.setDuration(300);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.startAnimation(animation);
    }

    /**
     * A gentle pulse, repeated repeatCount times (-1: for as long as the view shows).
     */
    public static void animateView(View view, int repeatCount) {
        if (view == null) {
            return;
        }
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.08f, 1f, 1.08f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        // With REVERSE, a count of 1 grows to 108% and shrinks back once. Any negative count
        // repeats without end.
        pulse.setRepeatCount(repeatCount < 0 ? Animation.INFINITE : repeatCount);
        view.startAnimation(pulse);
    }

    public static void setCursorPosition(EditText editText, int position) {
        if (editText != null) {
            // Clamps to 0..length, e.g. position 12 in a 5-character field gives 5, and -3 gives
            // 0.
            editText.setSelection(Math.max(0, Math.min(position, editText.length())));
        }
    }
}
