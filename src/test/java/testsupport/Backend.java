package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.LoginRingReq;
import com.android.photo.xjxx.api.model.req.SendLoginCodeRingReq;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumOrderFrom;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.RewardAdManager;
import app.api.ApiService;
import app.common.UserSession;
import app.support.CountdownTimer;
import app.support.PrefsStore;
import network.RetrofitManager;
import butterknife.internal.DebouncingOnClickListener;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import server.StubServer;
import user.di.UserLoginHelper;
import util.ClickThrottle;

/**
 * Test helper: the backends' stand-in server on the app's port (server_url) for one test, the app's
 * shared state as a new process has it, waiting for the app's asynchronous work, and a signed-in user.
 */
public class Backend extends ExternalResource {

    @Override
    protected void before() {
        StubServer.start(StubServer.DEFAULT_PORT);
        // As in a new process. Each test's clock starts again, so an earlier test's click or reward
        // ad request would look recent: the click throttle has no last click, the reward ad manager
        // is a new one (a request within 10 s of a running one is ignored). ButterKnife's tap flag is
        // open (a test that ended before its re-opening task ran leaves it shut). No earlier test's
        // polling timer ticks on, and its screens, never destroyed, hear none of this test's events.
        // The session holds no earlier test's configs, user or screen.
        setStatic(UserSession.class, "instance", null);
        setStatic(ClickThrottle.class, "lastClickTime", null);
        setStatic(RewardAdManager.class, "instance", new RewardAdManager());
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        CountdownTimer.cancel();
        try {
            Field subscribers = EventBus.class.getDeclaredField("mSubscribers");
            subscribers.setAccessible(true);
            ((List<?>) subscribers.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a static field of the app's, as a new process would have it. */
    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void after() {
        // The dialogs that the test left open close with it: one that counts down in real time (the
        // reward dialog confirms itself after 5 s) would otherwise act on its screen in a later test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        StubServer.stop();
    }

    /** Runs the main looper until the condition holds; requests run on Rx's io threads, results come back on it. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs in with the SMS code that the stand-in issued, then keeps the user through the app's own
     * login path (UserLoginHelper: the user, VIP flags, session and profile).
     */
    public static User signIn(String mobile) {
        ApiService api = RetrofitManager.getInstance().create(ApiService.class);
        api.sendLoginCode(new SendLoginCodeRingReq(mobile)).blockingFirst();
        api.login(new LoginRingReq(mobile, StubServer.smsCode(mobile))).blockingFirst();
        boolean[] stored = {false};
        new UserLoginHelper(null, () -> stored[0] = true)
                .queryUserRing(mobile, EnumOrderFrom.未知.getValue(), EnumLoginType.登录.getValue());
        waitUntil(() -> stored[0]);
        return PrefsStore.getInstance().getObject("user", User.class);
    }
}
