package push;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notifications and the push service: whether the app may notify, the system page that allows
 * it, and the user's push switch. The push service itself (a third-party SDK) isn't rebuilt: init
 * and the switch reach no service.
 */
public class PushHelper {

    public static void init(Context context) {
    }

    public static void setPushEnabled(Context context, boolean enabled) {
    }

    public static boolean isNotificationEnabled2(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings2(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
