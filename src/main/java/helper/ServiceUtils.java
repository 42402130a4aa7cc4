package helper;

import android.content.Context;
import android.content.Intent;

/**
 * Whether an app on the device offers a service for an action.
 */
public class ServiceUtils {
    public static boolean isServiceAvailable(Context context, String action) {
        return !context.getPackageManager().queryIntentServices(new Intent(action), 0).isEmpty();
    }
}
