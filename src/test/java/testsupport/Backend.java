package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.LoginRingReq;
import com.android.photo.xjxx.api.model.req.SendLoginCodeRingReq;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumOrderFrom;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.api.ApiService;
import app.support.PrefsStore;
import network.RetrofitManager;
import org.junit.rules.ExternalResource;
import server.StubServer;
import user.di.UserLoginHelper;
import util.ClickThrottle;

/**
 * Test helper: the backends' stand-in server on the app's port (server_url) for one test, waiting for the
 * app's asynchronous work, and a signed-in user.
 */
public class Backend extends ExternalResource {

    @Override
    protected void before() {
        StubServer.start(StubServer.DEFAULT_PORT);
        // As in a new process: the click throttle's last click is from no earlier test (each test's
        // clock starts again, so an earlier test's click would look recent).
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void after() {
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
