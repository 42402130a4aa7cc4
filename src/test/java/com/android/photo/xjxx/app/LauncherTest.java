/*
 * Drives the splash screen the way the package's launch intent starts it, with the Backend rule
 * serving the stub data. launch checks that the launcher really targets BzSplashActivity and then
 * builds the activity. shown takes the most recent dialog and checks its exact class and that it
 * is showing. Tests agree to the privacy dialog and wait for the main screen and a stored
 * sp_faq_tabs key; refuse through the reject and quit dialogs; stop the server to get the config
 * error toast; and press back twice for the exit tip. The consent stored by agreeing carries over
 * to a second launch inside the same test.
 */
package com.android.photo.xjxx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.splash.BzSplashActivity;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.support.PrefsStore;
import server.StubServer;
import testsupport.Backend;
import testsupport.Screens;

/**
 * The start as the launcher makes it: the splash asks for the privacy consent, then loads the
 * configs and, with no splash ad, opens the main screen; refusing leads to the reject and quit
 * dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Rule public final Backend backend = new Backend();

    private static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A failure here means the manifest's launcher entry points elsewhere, and it shows up
        // before any splash behaviour is tested.
        assertEquals(BzSplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // start-up path has run when this returns.
        return Robolectric.buildActivity(BzSplashActivity.class, launcher).setup().get();
    }

    /** The dialog that the splash shows last, of that kind. */
    private static Dialog shown(Class<? extends Dialog> kind) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // assertSame on the class rejects subclasses, so the dialog must be exactly the requested
        // type.
        assertSame(kind, dialog.getClass());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingToThePrivacyDialogLoadsTheConfigsAndOpensTheMainScreen() {
        Activity splash = launch();
        Screens.tap(shown(PolicyDialog.class).findViewById(R.id.btn_agree));
        // Waiting for both the finishing splash and the sp_faq_tabs key makes sure config loading
        // has completed before the started activity is read.
        Screens.settleUntil(() -> splash.isFinishing() && PrefsStore.getInstance().contains("sp_faq_tabs"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash's ad container (0x7f080514, named by number) holds no ad.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());

        // Agreed once, the next start goes on without asking.
        Dialog asked = ShadowDialog.getLatestDialog();
        // If the second splash asked again, the latest dialog would be a new one and the
        // assertSame below would fail.
        Activity again = launch();
        assertSame(asked, ShadowDialog.getLatestDialog());
        Screens.settleUntil(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingShowsTheRejectThenTheQuitDialogAndQuittingLeaves() {
        Activity splash = launch();
        Screens.tap(shown(PolicyDialog.class).findViewById(R.id.btn_reject));
        Screens.tap(shown(PolicyRejectDialog.class).findViewById(R.id.btn_reject));
        Dialog quit = shown(PolicyQuitDialog.class);
        assertTrue(Screens.texts(quit.getWindow().getDecorView()).contains(splash.getString(R.string.disagree_quit)));
        Screens.tap(quit.findViewById(R.id.btn_quit));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void configsThatCantBeLoadedAreToldAndTheStartGoesOn() {
        // With the stub server down, config loading fails. The test expects the error toast and
        // still a main screen afterwards.
        StubServer.stop();
        Activity splash = launch();
        Screens.tap(shown(PolicyDialog.class).findViewById(R.id.btn_agree));
        Screens.settleUntil(() -> splash.getString(R.string.splash_config_error).equals(ShadowToast.getTextOfLatestToast()));
        Screens.settleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitTipAndASecondBackSoonAfterLeaves() {
        Activity splash = launch();
        // The clock moves three seconds ahead before the first back press. The second press
        // follows with no time passing, so it lands inside any double-press window the splash
        // keeps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        splash.onBackPressed();
        // Idling the main looper lets the posted toast appear before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(splash.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
