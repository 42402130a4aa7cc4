/*
 * Robolectric tests for OrderActivity, opened as for an unpaid number: the SMS-code order, input
 * checks, a failed request, and the carrier page for a signed-in user. open resets state,
 * optionally signs in, enables web pay and the recommended offer, records where the order came
 * from, and then builds the activity. Typing the number alone sends the code, which
 * typeNumberAndWaitForCode waits for. In the success paths the order falls back to
 * WebPayRecActivity instead of making the user a VIP.
 */
package com.android.photo.xjxx.app.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.photo.xjxx.app.order.operator.mobile.MobileOrderDialog;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.bramerel.xjxx.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.UserSession;
import app.support.PrefsStore;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.Taps;

/** The carrier subscription page, as the gate opens it for a number that isn't paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /**
     * The same number is both the signed-in user and the number typed into the page.
     */
    private static final String MOBILE = "13800138000";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Set by open; each test works on the page it opened.
     */
    private OrderActivity page;

    private void open(boolean signedIn) {
        // The reset comes before sign-in, because in the other order it would clear the session
        // just made.
        AppState.reset();
        if (signedIn) {
            Backend.signIn(MOBILE);
        }
        // What the ring backend's config turns on: web pay, and its recommended offer.
        PrefsStore.getInstance().putBoolean("enable_webpay", true);
        PrefsStore.getInstance().putBoolean("enable_rec_meal", true);
        // Marks the order as coming from the AI写真 entry.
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
        open(false);
        typeNumberAndWaitForCode();
        ((EditText) page.findViewById(R.id.met_sms_code)).setText(StubServer.smsCode(MOBILE));
        Taps.tap(page.findViewById(R.id.tv_order));
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda keep the intent it took, since getNextStartedActivity
        // consumes it.
        Backend.waitUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(WebPayRecActivity.class.getName(), next[0].getComponent().getClassName());
        // is_vip stays false: the order ends on the web pay page, not as a VIP.
        assertFalse(PrefsStore.getInstance().getBoolean("is_vip"));
    }

    @Test
    public void anEmptyNumberOrAnEmptyOrWrongCodeKeepsThePage() {
        open(false);
        // With no number, order shows input_right_mobile. With a number and no code, it shows
        // input_right_code. A wrong code gets the server's "验证码错误", and the page stays open.
        Taps.tap(page.findViewById(R.id.tv_order));
        assertEquals(page.getString(R.string.input_right_mobile), ShadowToast.getTextOfLatestToast());
        typeNumberAndWaitForCode();
        Taps.tap(page.findViewById(R.id.tv_order));
        assertEquals(page.getString(R.string.input_right_code), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.met_sms_code)).setText("000000");
        Taps.tap(page.findViewById(R.id.tv_order));
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aFailedRequestEndsTheOrderUnpaid() {
        open(false);
        // The server is stopped before the number is typed, so the code request fails and the page
        // finishes without a VIP.
        StubServer.stop();
        ((EditText) page.findViewById(R.id.met_mobile)).setText(MOBILE);
        Backend.waitUntil(page::isFinishing);
        assertFalse(PrefsStore.getInstance().getBoolean("is_vip"));
    }

    @Test
    public void aSignedInMobileUserOrdersOnTheCarriersPageThenFallsBackToWebPay() {
        open(true);
        // For a signed-in user the number row ll_mobile is hidden, and order opens the carrier's
        // page instead.
        assertEquals(View.GONE, page.findViewById(R.id.ll_mobile).getVisibility());
        Taps.tap(page.findViewById(R.id.tv_order));
        // The last MobileOrderDialog among the shown dialogs is the carrier page.
        MobileOrderDialog carrierPage = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MobileOrderDialog) {
                carrierPage = (MobileOrderDialog) dialog;
            }
        }
        BridgeWebView.JsInterface bridge = (BridgeWebView.JsInterface)
                shadowOf(carrierPage.getBridgeWebView()).getJavascriptInterface("AndroidJsBridge");
        // An open_error message from the carrier page makes the app record
        // has_opened_operator_vip_error and open WebPayRecActivity.
        bridge.send("callAndroid", "{\"func_name\":\"open_error\",\"return_code\":\"100001\"}", "");
        Intent[] next = new Intent[1];
        Backend.waitUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(WebPayRecActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error"));
    }
}
