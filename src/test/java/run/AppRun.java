package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import testsupport.Screens;

/**
 * Starts the app as the launcher does, with the server stand-in running, taps 同意 on the privacy
 * dialog as a new user does, follows the screens that the app opens by itself for a few seconds,
 * and prints what the last one shows (README; not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = start(launch);
            Dialog policy = ShadowDialog.getLatestDialog();
            if (policy != null && policy.isShowing()) {
                Screens.tap(policy.findViewById(R.id.btn_agree));
            }
            for (int step = 0; step < 5; step++) {
                long end = System.currentTimeMillis() + 3000;
                Screens.settleUntil(() -> System.currentTimeMillis() > end);
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    break;
                }
                screen = start(next);
            }
            System.out.println("screen: " + screen.getClass().getName());
            System.out.println("shows: " + Screens.texts(screen.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + Screens.texts(dialog.getWindow().getDecorView()));
            }
        } finally {
            StubServer.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
