/*
 * Reads the device's Settings.Secure ANDROID_ID once and keeps it in a static field, so later
 * calls return the stored value without querying the content resolver again.
 */
package app.convert;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class AndroidIdProvider {
    private static String cachedAndroidId = "";

    public static String getAndroidId(Context context) {
        String androidId = cachedAndroidId;
        // An empty or null cache, which is the initial state or follows a null result, triggers a
        // fresh query.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        try {
            androidId = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
            cachedAndroidId = androidId;
            return androidId;
        } catch (Exception e) {
            // A non-empty cache already returned above, so a failure here yields the empty or null
            // value.
            return cachedAndroidId;
        }
    }
}
