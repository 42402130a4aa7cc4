/*
 * Runs OrderNavigator from a bare activity against the stub server under each user state. A paid
 * user, or any user when the verified preference is set, passes at once with the direct result. An
 * unpaid or signed-out user is sent to the order page with no result yet. With the three web-pay
 * switches on, the multi-package page opens instead. Results arrive through the list given to the
 * navigator, and started pages are read from the activity's shadow.
 */
package app.orderflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.photo.xjxx.app.order.ui.OrderActivity;
import com.android.photo.xjxx.app.order.ui.WebPayMultiActivity;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.support.PrefsStore;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;

/** The gate before a paid feature, as a produce screen runs it. */
@RunWith(RobolectricTestRunner.class)
public class OrderNavigatorTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Collects each result value the navigator reports, in order.
     */
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void freshApp() {
        // Each test starts from AppState.reset, so the preferences and sign-ins set below begin
        // from the same state.
        AppState.reset();
    }

    private Activity gate() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new OrderNavigator(screen, EnumOrderFrom.AI写真.getValue(), results::add).start();
        return screen;
    }

    private static Intent waitForStart(Activity screen) {
        Intent[] started = new Intent[1];
        // The page may open only after a server call, so the shadow's started-activity queue is
        // polled; the assignment keeps the intent that ended the wait.
        Backend.waitUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void paidUserPasses() {
        StubServer.setPaid("13800138000", true);
        Backend.signIn("13800138000");
        Activity screen = gate();
        // This is asserted with no wait, so for a paid user the result is already reported when
        // start returns.
        assertEquals(List.of(EnumOrderResult.直接设置.getValue()), results);
        // Passing must start no page.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unpaidUserIsSentToTheOrderPage() {
        Backend.signIn("13800138000");
        Activity screen = gate();
        assertEquals(OrderActivity.class.getName(), waitForStart(screen).getComponent().getClassName());
        // An unpaid user gets no result until the order page answers.
        assertTrue(results.isEmpty());
    }

    @Test
    public void withWebPayForAllTheUnpaidUserGetsTheMultiPackageOffer() {
        PrefsStore.getInstance().putBoolean("enable_webpay", true);
        PrefsStore.getInstance().putBoolean("enable_all_webpay", true);
        PrefsStore.getInstance().putBoolean("enable_webpay_multi", true);
        Backend.signIn("13800138000");
        Activity screen = gate();
        assertEquals(WebPayMultiActivity.class.getName(), waitForStart(screen).getComponent().getClassName());
    }

    @Test
    public void withoutUserTheNumberIsAskedOnTheOrderPage() {
        // There is no sign-in, and the order page also covers asking for the number.
        Activity screen = gate();
        assertEquals(OrderActivity.class.getName(), waitForStart(screen).getComponent().getClassName());
        assertTrue(results.isEmpty());
    }

    @Test
    public void underReviewEveryoneIsLetThrough() {
        // The verified preference alone lets a signed-out user through.
        PrefsStore.getInstance().putBoolean("verified", true);
        gate();
        assertEquals(List.of(EnumOrderResult.直接设置.getValue()), results);
    }
}
