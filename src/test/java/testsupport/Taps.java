package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

import util.ClickThrottle;

/**
 * Taps a button that drops taps within a second of the last one that passed: the clock starts
 * anew with each test while that last time stays from the tests before, so the clock first moves
 * on past it. The main looper runs after the tap, as the screens' tap handlers (ButterKnife's)
 * take further taps again only from a task that they post there.
 */
public final class Taps {
    private Taps() {
    }

    public static void tap(View button) {
        while (!ClickThrottle.canClick(0)) {
            ShadowSystemClock.advanceBy(Duration.ofHours(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
