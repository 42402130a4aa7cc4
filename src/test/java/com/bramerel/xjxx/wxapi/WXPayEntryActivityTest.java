/*
 * Opens the WeChat payment callback activity with the extras WeChat sends for a pay command, then
 * checks what follows. An OrderEvent on the default EventBus must carry success and the order
 * source taken from the session. The is_vip pref must be true after a paid order and false after a
 * failed or cancelled one.
 */
package com.bramerel.xjxx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.common.UserSession;
import app.support.PrefsStore;
import event.OrderEvent;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;

/** WeChat's answer to a payment, as WeChat brings it back to the app. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private static final String MOBILE = "13800138000";
    /**
     * The order source the session holds; the events must carry it back.
     */
    private static final int FROM = EnumOrderFrom.AI写真.getValue();

    @Rule
    public final Backend backend = new Backend();

    private final List<OrderEvent> results = new ArrayList<>();

    /**
     * Collects every OrderEvent posted while this test is registered.
     */
    @Subscriber
    public void onOrder(OrderEvent event) {
        results.add(event);
    }

    @Before
    public void payingUser() {
        AppState.reset();
        UserSession.getInstance().setTitle(MOBILE);
        UserSession.getInstance().setPageIndex(FROM);
        // Registered after the Backend rule's before(), which clears all subscribers. Rules run
        // ahead of @Before methods, so this registration survives.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private WXPayEntryActivity answer(int errCode) {
        // Error code 0 comes with an empty error string, and any other code with a failure text.
        Intent intent = new Intent().setClassName("com.bramerel.xjxx", WXPayEntryActivity.class.getName())
                .putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode)
                .putExtra(WXAPIFactory.EXTRA_ERR_STR, errCode == 0 ? "" : "支付失败");
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        // The activity reports asynchronously, so the wait covers both its finishing and an event.
        Backend.waitUntil(() -> page.isFinishing() && !results.isEmpty());
        return page;
    }

    @Test
    public void paidOrderRefreshesTheUserAndOpensTheFeature() {
        // The stub server reports this number as paid, and the refreshed user must turn that into
        // is_vip true.
        StubServer.setPaid(MOBILE, true);
        answer(0);
        assertTrue(results.get(0).isSuccess());
        assertEquals(FROM, results.get(0).getOrderFrom());
        assertTrue(PrefsStore.getInstance().getBoolean("is_vip"));
    }

    @Test
    public void failedOrCancelledPaymentLeavesTheUserUnpaid() {
        // A user is signed in first so the app has one to refresh, yet neither -1 nor -2 may make
        // that user paid.
        Backend.signIn(MOBILE);
        answer(-1);
        answer(-2);
        assertEquals(2, results.size());
        assertFalse(results.get(0).isSuccess() || results.get(1).isSuccess());
        assertFalse(PrefsStore.getInstance().getBoolean("is_vip"));
    }
}
