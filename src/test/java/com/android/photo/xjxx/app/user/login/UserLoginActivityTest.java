/*
 * Robolectric tests of number-and-SMS-code login. open() starts UserLoginHelper on a bare host
 * activity, waits for the login intent it starts and builds the login screen from that intent. The
 * first test requests a code, enters the code the stub server issued and ticks the agreement.
 * After login the user's number is in PrefsStore under "user" and "user_info", in UserSession, and
 * the helper's close callback has run. The second test covers three refusals: no tick, an empty
 * number and a wrong code.
 */
package com.android.photo.xjxx.app.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.UserSession;
import app.support.PrefsStore;
import server.StubServer;
import testsupport.Backend;
import testsupport.Taps;
import user.di.UserLoginHelper;

/** Login with number and SMS code, opened by UserLoginHelper when the device's number is unknown. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    /**
     * The number used for login in these tests.
     */
    private static final String MOBILE = "13800001111";
    @Rule
    public final Backend backend = new Backend();

    /** UserLoginHelper asks for the device's number, gets none and opens the login screen. */
    private static UserLoginActivity open(boolean[] closed) {
        // The host is a plain Activity, so any started activity it records came from the helper.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback writes into a one-element array because a lambda can only capture
        // effectively final variables.
        new UserLoginHelper(host, () -> closed[0] = true).show();
        Intent[] started = new Intent[1];
        // The poll both checks for the started intent and keeps it, since the helper starts it
        // asynchronously.
        Backend.waitUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(UserLoginActivity.class, started[0]).setup().get();
    }

    private static void type(UserLoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void logsInWithTheSmsCodeAndKeepsTheUser() {
        boolean[] closed = {false};
        UserLoginActivity a = open(closed);
        type(a, R.id.et_mobile, MOBILE);
        Taps.tap(a.findViewById(R.id.btn_get_vcode));
        // The code exists only after the stub server has received the request.
        Backend.waitUntil(() -> StubServer.smsCode(MOBILE) != null);
        type(a, R.id.et_verify_code, StubServer.smsCode(MOBILE));
        // Tapping the agreement text ticks the agreement; without the tick the login is refused,
        // as the next test shows.
        Taps.tap(a.findViewById(R.id.tv_read_agree));
        Taps.tap(a.findViewById(R.id.btn_sure));
        Backend.waitUntil(a::isFinishing);

        // The close callback runs once login succeeds.
        assertTrue(closed[0]);
        assertEquals(MOBILE, PrefsStore.getInstance().getObject("user", User.class).getMobile());
        assertEquals(MOBILE, PrefsStore.getInstance().getObject("user_info", UserInfo.class).getMobile());
        assertEquals(MOBILE, UserSession.getInstance().getMobile());
    }

    @Test
    public void refusesWithoutTheTickAnEmptyNumberAndAWrongCode() {
        // The box stays unticked here, so the first submit is refused.
        UserLoginActivity a = open(new boolean[1]);
        type(a, R.id.et_mobile, MOBILE);
        type(a, R.id.et_verify_code, "1234");
        Taps.tap(a.findViewById(R.id.btn_sure));
        // Waits for any toast, then checks that it asks for the agreement tick.
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先同意并勾选协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) a.findViewById(R.id.cb_privacy_policy)).setChecked(true);
        type(a, R.id.et_mobile, "");
        Taps.tap(a.findViewById(R.id.btn_get_vcode));
        Backend.waitUntil(() -> a.getString(R.string.input_right_mobile).equals(ShadowToast.getTextOfLatestToast()));
        // An empty number never reaches the server, so no code exists for "".
        assertNull(StubServer.smsCode(""));

        type(a, R.id.et_mobile, MOBILE);
        Taps.tap(a.findViewById(R.id.btn_get_vcode));
        Backend.waitUntil(() -> StubServer.smsCode(MOBILE) != null);
        // Picks a code that is sure to differ from the one issued.
        String wrong = StubServer.smsCode(MOBILE).equals("000000") ? "111111" : "000000";
        type(a, R.id.et_verify_code, wrong);
        Taps.tap(a.findViewById(R.id.btn_sure));
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A wrong code keeps the screen open and stores no user.
        assertNull(PrefsStore.getInstance().getObject("user", User.class));
    }
}
