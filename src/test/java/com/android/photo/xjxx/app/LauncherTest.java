package com.android.photo.xjxx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.photo.xjxx.app.splash.BzSplashActivity;
import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(BzSplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(BzSplashActivity.class, launcher).setup().get();
    }

    @Test
    public void theLauncherOpensTheSplashOnItsLayout() {
        Activity splash = launch();
        // The splash names its layout and its ad container by number (0x7f0b0052, 0x7f080514).
        assertNotNull(splash.findViewById(R.id.splash_container));
        assertNotNull(splash.findViewById(R.id.pb_loading));
    }

    @Test
    public void backShowsTheExitTipAndASecondBackSoonAfterLeaves() {
        Activity splash = launch();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(splash.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
