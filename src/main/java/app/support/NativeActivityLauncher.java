package app.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the user over to other apps.
 */
public class NativeActivityLauncher {

    private NativeActivityLauncher() {
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dial(Activity activity, String phone) {
        if (activity == null || phone == null || phone.trim().isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        } catch (ActivityNotFoundException e) {
            NativeLog.error("dial", "no dialer", e);
        }
    }
}
