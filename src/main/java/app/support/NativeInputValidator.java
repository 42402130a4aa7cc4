package app.support;

import android.app.Activity;
import android.widget.EditText;

import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;

/**
 * Checks of what the user types on the login and order screens, and the ring backend's client
 * settings.
 */
public class NativeInputValidator {

    /**
     * The code the order flow reports when it falls back to web pay itself.
     */
    private static final String WEBPAY_FALLBACK_CODE = "999999";

    private NativeInputValidator() {
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * A wrong number is told with a toast and its field takes the focus.
     */
    public static boolean validatePhone(Activity activity, String mobile, EditText editText) {
        if (isMobile(mobile)) {
            return true;
        }
        refuse(activity, R.string.input_right_mobile, editText);
        return false;
    }

    /**
     * An SMS code is 4 to 6 digits.
     */
    public static boolean validateSmsCode(Activity activity, String code, EditText editText) {
        if (code != null && code.matches("\\d{4,6}")) {
            return true;
        }
        refuse(activity, R.string.input_right_code, editText);
        return false;
    }

    private static void refuse(Activity activity, int textId, EditText editText) {
        GuideLogger.getInstance().showToast(activity.getString(textId));
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * A failure that the carrier reported, as opposed to one after which the app itself turns to
     * web pay.
     */
    public static boolean isOperatorFailure(String code, boolean operatorSide) {
        return operatorSide && code != null && !code.isEmpty() && !WEBPAY_FALLBACK_CODE.equals(code);
    }

    /**
     * The pay page's jQuery bundle, which the app serves from its assets.
     */
    public static boolean isLocalScriptUrl(String url) {
        return url != null && url.contains("jquery.combine.c.min.js");
    }

    /**
     * Android gives apps neither IMEI nor IMSI; the carrier page gets them empty.
     */
    public static String getImei() {
        return "";
    }

    public static String getImsi() {
        return "";
    }

    public static String getApiKey() {
        return GlobalApp.getAppContext().getString(R.string.ring_api_key);
    }

    public static String getApiSecret() {
        return GlobalApp.getAppContext().getString(R.string.ring_api_secret);
    }
}
