package com.android.photo.xjxx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.android.photo.xjxx.app.splash.BzSplashActivity;
import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void theLauncherOpensTheSplashOnItsLayout() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(BzSplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(BzSplashActivity.class, launcher).setup().get();
        // The splash names its layout and its ad container by number (0x7f0b0052, 0x7f080514).
        assertNotNull(splash.findViewById(R.id.splash_container));
        assertNotNull(splash.findViewById(R.id.pb_loading));
    }
}
