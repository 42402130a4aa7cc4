package com.android.photo.xjxx.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.widget.PolicyDialog;
import com.android.photo.xjxx.widget.PolicyQuitDialog;
import com.android.photo.xjxx.widget.PolicyRejectDialog;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.UserSession;
import app.support.PrefsStore;
import server.StubServer;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class BzSplashActivityTest {
    @Rule public final Backend backend = new Backend();

    /** The app started from the launcher: the manifest's MAIN / LAUNCHER activity. */
    private static BzSplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(BzSplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(BzSplashActivity.class, launcher).setup().get();
    }

    private static void tap(Dialog dialog, int id) {
        Screens.tap(dialog.findViewById(id));
    }

    @Test
    public void firstStartAsksConsentThenLoadsTheConfigsAndOpensTheMainScreen() {
        BzSplashActivity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PolicyDialog);
        tap(consent, R.id.btn_agree);

        Screens.settleUntil(() -> splash.isFinishing() && UserSession.getInstance().getCustomConfig("service_phone") != null
                && PrefsStore.getInstance().contains("enable_webpay"));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(PrefsStore.getInstance().getBoolean("enable_webpay"));
        assertEquals("0", UserSession.getInstance().getServiceConfig("show_little_tab"));

        // A later start goes on without asking again.
        BzSplashActivity again = launch();
        assertTrue(ShadowDialog.getLatestDialog() == consent && !consent.isShowing());
        Screens.settleUntil(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingAsksOnceMoreThenOffersToQuitAndQuittingCloses() {
        BzSplashActivity splash = launch();
        tap(ShadowDialog.getLatestDialog(), R.id.btn_reject);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PolicyRejectDialog);
        tap(again, R.id.btn_reject);
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof PolicyQuitDialog);
        tap(quit, R.id.btn_quit);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(PrefsStore.getInstance().getBoolean("", true));
    }

    @Test
    public void aFailedConfigLoadIsToldAndTheAppGoesOn() {
        StubServer.stop();
        BzSplashActivity splash = launch();
        tap(ShadowDialog.getLatestDialog(), R.id.btn_agree);
        Screens.settleUntil(() -> splash.getString(R.string.splash_config_error).equals(ShadowToast.getTextOfLatestToast()));
        Screens.settleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
