/*
 * Robolectric test of the settings screen's push and teen-mode switches. It checks the state of
 * each switch by the drawable resource its icon was created from. It checks what was stored
 * through PrefsStore. It counts TeenModeChangedEvent posts through an EventBus subscriber,
 * registered on the test itself.
 */
package com.android.photo.xjxx.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.support.PrefsStore;
import event.TeenModeChangedEvent;
import testsupport.Taps;

/** Settings, opened from the main screen's drawer: the push and teen-mode switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Counts the teen-mode events received while the test is registered on the bus.
     */
    private int teenModeEvents;

    @Subscriber
    public void onTeenMode(TeenModeChangedEvent event) {
        teenModeEvents++;
    }

    private static int icon(SettingActivity a, int id) {
        // Robolectric records which resource a drawable came from, so the switch state is read as
        // icon_btn_open or icon_btn_close.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchesPushOffAndTeenModeOn() {
        // Registering before the screen is built means no teen-mode event can be missed.
        EventBus.getDefault().register(this);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Push starts on and teen mode starts off.
        assertEquals(R.drawable.icon_btn_open, icon(a, R.id.switch_push));
        assertEquals(R.drawable.icon_btn_close, icon(a, R.id.switch_teen_mode));

        Taps.tap(a.findViewById(R.id.tv_accept_push));
        // The default is true, so false here can only come from a stored false.
        assertFalse(PrefsStore.getInstance().getBoolean("accept_push", true));
        assertEquals(R.drawable.icon_btn_close, icon(a, R.id.switch_push));

        Taps.tap(a.findViewById(R.id.tv_teen_mode));
        // Turning teen mode on stores true, posts exactly one event and closes the screen.
        assertTrue(PrefsStore.getInstance().getBoolean("is_teen_mode", false));
        assertEquals(1, teenModeEvents);
        assertTrue(a.isFinishing());
        // Unregistering happens only when every assert passes.
        EventBus.getDefault().unregister(this);
    }
}
