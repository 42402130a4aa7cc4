/*
 * Robolectric tests for the three web pay pages: recommended, after a cancelled order, and the
 * main offer. Before each test the user is signed in, the server's config is loaded into the
 * session, web pay is enabled, the order origin is set, and the test registers on the simple
 * EventBus to collect OrderEvents. Each page shows its texts from the config, and a payment tap
 * ends in refusal. assertRefusedAndClosed then waits for the page to finish and expects exactly
 * one failed event carrying FROM, with is_vip still false.
 */
package com.android.photo.xjxx.app.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.req.BaseRingReq;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.bramerel.xjxx.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.api.ApiService;
import app.common.UserSession;
import app.support.PrefsStore;
import event.OrderEvent;
import network.RetrofitManager;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.Taps;

/**
 * The web pay offers that the order flow opens, with the texts of the server's config: paying
 * through them is answered unpaid, and the screen that asked hears it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPayOffersTest {

    /**
     * The origin set in the session before each test, and expected back in each OrderEvent.
     */
    private static final int FROM = EnumOrderFrom.AI写真.getValue();

    @Rule
    public final Backend backend = new Backend();

    /**
     * Collects the events in order of delivery. Each test expects exactly one.
     */
    private final List<OrderEvent> results = new ArrayList<>();

    @Subscriber
    public void onOrder(OrderEvent event) {
        results.add(event);
    }

    @Before
    public void signedInWithTheAppsConfig() {
        AppState.reset();
        Backend.signIn("13800138000");
        // The title is set to the signed-in number, which the main offer shows in tv_mobile.
        UserSession.getInstance().setTitle("13800138000");
        UserSession.getInstance().addCustomConfigs(RetrofitManager.getInstance().create(ApiService.class)
                .queryCustomConfig(new BaseRingReq()).blockingFirst().getClientCustomConfigs());
        PrefsStore.getInstance().putBoolean("enable_webpay", true);
        UserSession.getInstance().setPageIndex(FROM);
        // Registration comes last, after the state is set, so only events from the page under test
        // are recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Without unregistering, the default bus would keep this instance and deliver later tests'
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    private static <T extends Activity> T open(Class<T> page, int scene) {
        // The scene extra carries a code from EnumWebPayOrderScene, except on the main page, which
        // gets 0.
        return Robolectric.buildActivity(page, new Intent().setClassName("com.bramerel.xjxx", page.getName())
                .putExtra("webpay_order_scene", scene)).setup().get();
    }

    private void assertRefusedAndClosed(Activity page) {
        Backend.waitUntil(page::isFinishing);
        assertEquals(1, results.size());
        assertFalse(results.get(0).isSuccess());
        assertEquals(FROM, results.get(0).getOrderFrom());
        assertFalse(PrefsStore.getInstance().getBoolean("is_vip"));
    }

    @Test
    public void recommendedOfferIsShownAndItsPaymentRefused() {
        WebPayRecActivity page = open(WebPayRecActivity.class, EnumWebPayOrderScene.取消互联网主套餐支付.getCode());
        // The price and original price come from the server's config; the original price text
        // includes its surrounding spaces.
        assertEquals("9.9", ((TextView) page.findViewById(R.id.tv_webpay_rec_price)).getText().toString());
        assertEquals(" 原价¥30 ", ((TextView) page.findViewById(R.id.tv_webpay_rec_oprice)).getText().toString());
        Taps.tap(page.findViewById(R.id.btn_webpay_rec_open));
        assertRefusedAndClosed(page);
        // The recommended page also sets can_not_open_vip when its payment is refused.
        assertTrue(PrefsStore.getInstance().getBoolean("can_not_open_vip"));
    }

    @Test
    public void offerAfterACancelledOrderIsShownAndItsPaymentRefused() {
        WebPayCancelActivity page = open(WebPayCancelActivity.class, EnumWebPayOrderScene.取消订购.getCode());
        assertEquals("9.9", ((TextView) page.findViewById(R.id.tv_webpay_rec_price)).getText().toString());
        Taps.tap(page.findViewById(R.id.btn_webpay_rec_open));
        assertRefusedAndClosed(page);
    }

    @Test
    public void mainOfferNeedsTheAgreementThenItsPaymentIsRefused() {
        WebPayMainActivity page = open(WebPayMainActivity.class, 0);
        assertEquals("开通会员", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("13800138000", ((TextView) page.findViewById(R.id.tv_mobile)).getText().toString());
        Taps.tap(page.findViewById(R.id.tv_order));
        // Without the agreement box, order only shows a toast, and the page stays open.
        assertEquals("请先同意并勾选协议", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        ((CheckBox) page.findViewById(R.id.cb_privacy_policy)).setChecked(true);
        Taps.tap(page.findViewById(R.id.tv_order));
        assertRefusedAndClosed(page);
    }
}
