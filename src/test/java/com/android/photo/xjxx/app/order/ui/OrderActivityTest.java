package com.android.photo.xjxx.app.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.bramerel.xjxx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.UserSession;
import app.support.PrefsStore;
import server.StubServer;
import testsupport.Backend;

/** The carrier subscription page, as the gate opens it for a number that isn't paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    private static final String MOBILE = "13800138000";

    @Rule
    public final Backend backend = new Backend();

    private OrderActivity page;

    @Before
    public void open() {
        // What the ring backend's config turns on: web pay, and its recommended offer.
        PrefsStore.getInstance().putBoolean("enable_webpay", true);
        PrefsStore.getInstance().putBoolean("enable_rec_meal", true);
        UserSession.getInstance().setPageIndex(EnumOrderFrom.AI写真.getValue());
        page = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)).setup().get();
    }

    private void typeNumberAndWaitForCode() {
        ((EditText) page.findViewById(R.id.met_mobile)).setText(MOBILE);
        View codeRow = page.findViewById(R.id.ll_sms_code);
        Backend.waitUntil(() -> codeRow.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.send_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeOrderFallsBackToWebPay() {
        typeNumberAndWaitForCode();
        ((EditText) page.findViewById(R.id.met_sms_code)).setText(StubServer.smsCode(MOBILE));
        page.findViewById(R.id.tv_order).performClick();
        Intent[] next = new Intent[1];
        Backend.waitUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(WebPayRecActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(PrefsStore.getInstance().getBoolean("is_vip"));
    }
}
