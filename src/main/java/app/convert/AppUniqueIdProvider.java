/*
 * Resolves one identifier for the app, paired with a label naming its source, and keeps it in
 * memory and in private SharedPreferences so it stays the same across launches. On first
 * resolution the AppLog device id is preferred, then ANDROID_ID from AndroidIdProvider, then a
 * random UUID. The whole lookup runs under the class lock, so concurrent callers get the same
 * pair.
 */
package app.convert;

import android.content.Context;
import android.content.SharedPreferences;

import applog.AppLogInstance;

import common.Tuple;

import java.util.UUID;

public class AppUniqueIdProvider {

    /**
     * first() holds the source label and second() holds the id value; the field stays null until
     * the first call.
     */
    private static Tuple<String, String> cachedUniqueId;

    public static Tuple<String, String> getAppUniqueId(Context context, AppLogInstance appLog) {
        synchronized (AppUniqueIdProvider.class) {
            if (cachedUniqueId == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("sp_name_app_unique_id", Context.MODE_PRIVATE);
                String cachedId = sharedPreferences.getString("app_unique_id", "NULL");
                // "NULL" is the default that marks nothing stored; a stored id is reused together
                // with its stored source label.
                if (!"NULL".equals(cachedId)) {
                    String source= sharedPreferences.getString("app_unique_id_source", "NULL");
                    cachedUniqueId = Tuple.of(source, cachedId);
                    return cachedUniqueId;
                }

                String did = "";
                if (appLog != null) {
                    try {
                        did = appLog.getDid();
                    } catch (Exception e) {
                    }
                }

                Tuple appUniqueId = null;
                if (!did.isEmpty()) {
                    appUniqueId = Tuple.of("device_id", did);
                } else {
                    String androidID = AndroidIdProvider.getAndroidId(context);
                    if (androidID != null && !androidID.isEmpty()) {
                        appUniqueId = Tuple.of("android_id", androidID);
                    } else {
                        appUniqueId = Tuple.of("random_id", UUID.randomUUID().toString());
                    }
                }

                cachedUniqueId = appUniqueId;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("app_unique_id_source", cachedUniqueId.first());
                editor.putString("app_unique_id", cachedUniqueId.second());
                editor.apply();
            }

            return cachedUniqueId;
        }
    }
}
