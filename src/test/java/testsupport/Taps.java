package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowSystemClock;

import util.ClickThrottle;

/**
 * Taps a button that drops taps within a second of the last one that passed: the clock starts
 * anew with each test while that last time stays from the tests before, so the clock first moves
 * on past it. The main looper runs after the tap, as the screens' tap handlers (ButterKnife's)
 * take further taps again only from a task that they post there; a test that ended before that
 * task ran leaves them shut (their flag is static), so they are opened first.
 */
public final class Taps {
    private Taps() {
    }

    public static void tap(View button) {
        while (!ClickThrottle.canClick(0)) {
            ShadowSystemClock.advanceBy(Duration.ofHours(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
