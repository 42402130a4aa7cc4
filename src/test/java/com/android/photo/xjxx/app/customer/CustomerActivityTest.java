/*
 * Checks the customer contact screen's two entries. Each tap returns the intent it started; the
 * dial intent must carry the service number from resources, and the WeChat page, built from the
 * second intent, shows the helper name and copies it to the clipboard on its button.
 */
package com.android.photo.xjxx.app.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Taps;

/** Customer contacts: the service phone to dial, and the WeChat contact page whose name is copied. */
@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {

    /**
     * Taps the view with the given id and returns the next intent the activity started, or null if
     * it started none.
     */
    private static Intent tap(Activity a, int id) {
        Taps.tap(a.findViewById(id));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void dialsTheServicePhoneAndCopiesTheWechatName() {
        CustomerActivity a = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        // The phone entry starts a dial action rather than a call.
        Intent dial = tap(a, R.id.rl_call_customer_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the customer_mobile string, prefixed with the tel: scheme.
        assertEquals("tel:" + a.getString(R.string.customer_mobile), dial.getDataString());

        Intent wechat = tap(a, R.id.rl_wechat_contact);
        // The contact page is built from the very intent the screen started.
        WechatContackActivity page = Robolectric.buildActivity(WechatContackActivity.class, wechat).setup().get();
        assertEquals(a.getString(R.string.helper), ((TextView) page.findViewById(R.id.tv_wechat_name)).getText().toString());
        Taps.tap(page.findViewById(R.id.tv_go_wechat));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text copied to the clipboard must equal the helper name shown on the page.
        assertEquals(a.getString(R.string.helper), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
