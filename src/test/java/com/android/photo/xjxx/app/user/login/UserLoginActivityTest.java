package com.android.photo.xjxx.app.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

/** Login with number and SMS code, as UserLoginHelper opens it when no number is known. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    private static final String MOBILE = "13800001111";
    @Rule
    public final Backend backend = new Backend();

    private UserLoginActivity open(boolean[] closed) {
        UserLoginActivity.setLoginCallback(() -> closed[0] = true);
        return Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    /** A click as a tap gives it: ButterKnife takes one click per frame, so the frame ends after it. */
    private static void click(UserLoginActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(UserLoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void logsInWithTheSmsCodeAndKeepsTheUser() {
        boolean[] closed = {false};
        UserLoginActivity a = open(closed);
        type(a, R.id.et_mobile, MOBILE);
        click(a, R.id.btn_get_vcode);
        Backend.waitUntil(() -> StubServer.smsCode(MOBILE) != null);
        type(a, R.id.et_verify_code, StubServer.smsCode(MOBILE));
        click(a, R.id.tv_read_agree);
        click(a, R.id.btn_sure);
        Backend.waitUntil(a::isFinishing);

        assertTrue(closed[0]);
        assertEquals(MOBILE, PrefsStore.getInstance().getObject("user", User.class).getMobile());
        assertEquals(MOBILE, PrefsStore.getInstance().getObject("user_info", UserInfo.class).getMobile());
        assertEquals(MOBILE, UserSession.getInstance().getMobile());
    }

    @Test
    public void refusesWithoutTheTickAnEmptyNumberAndAWrongCode() {
        UserLoginActivity a = open(new boolean[1]);
        type(a, R.id.et_mobile, MOBILE);
        type(a, R.id.et_verify_code, "1234");
        click(a, R.id.btn_sure);
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先同意并勾选协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) a.findViewById(R.id.cb_privacy_policy)).setChecked(true);
        type(a, R.id.et_mobile, "");
        click(a, R.id.btn_get_vcode);
        Backend.waitUntil(() -> a.getString(R.string.input_right_mobile).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StubServer.smsCode(""));

        type(a, R.id.et_mobile, MOBILE);
        click(a, R.id.btn_get_vcode);
        Backend.waitUntil(() -> StubServer.smsCode(MOBILE) != null);
        String wrong = StubServer.smsCode(MOBILE).equals("000000") ? "111111" : "000000";
        type(a, R.id.et_verify_code, wrong);
        click(a, R.id.btn_sure);
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(PrefsStore.getInstance().getObject("user", User.class));
    }
}
