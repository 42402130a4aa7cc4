/*
 * Checks that ClickThrottle lets a tap through and then drops taps until the full interval has
 * passed on the Robolectric clock, starting from a cleared last-tap time.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {

    @Test
    public void aTapPassesOnlyOnceTheIntervalHasGone() {
        // As in a new process: no last tap from an earlier test, whose clock may have run further.
        Backend.setStatic(ClickThrottle.class, "lastClickTime", null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertTrue(ClickThrottle.canClick(1000));
        assertFalse(ClickThrottle.canClick(1000));
        // At 999 ms of a 1000 ms interval the tap is still dropped. One more millisecond makes
        // exactly 1000, and it passes, so reaching the boundary counts as the interval having
        // gone.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertFalse(ClickThrottle.canClick(1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(ClickThrottle.canClick(1000));
    }
}
