/*
 * Both values come from string resources and are read again on each call with the given Context,
 * which must not be null.
 */
package app.support;

import android.content.Context;

import com.bramerel.xjxx.R;

/**
 * The carrier number SDK's client settings.
 */
public class NativeContextHelper {

    private NativeContextHelper() {
    }

    public static String getAppId(Context context) {
        return context.getString(R.string.carrier_app_id);
    }

    public static String getAppKey(Context context) {
        return context.getString(R.string.carrier_app_key);
    }
}
