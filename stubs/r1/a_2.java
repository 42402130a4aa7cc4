/*
 * Stand-in for the Alipay SDK's loading view (obfuscated as r1.a_2), which the SDK shows with its
 * text while an order is being paid; the payment stand-in (com.alipay.sdk.app.PayTask) shows none.
 */
package r1;

import android.app.Activity;

public class a_2 {

    public a_2(Activity activity, String text) {
    }
}
