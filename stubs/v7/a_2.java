/*
 * Stand-in for the carrier one-tap number SDK's client (obfuscated as v7.a_2), which asks the
 * carrier's network for a token for the phone's own number. No carrier network is reached here,
 * so every request is answered, on the main thread, with a result that holds no token.
 */
package v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    private static a_2 instance;

    private a_2() {
    }

    /** The client, one per process. */
    public static synchronized a_2 l(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Takes the SDK's settings (the stand-in has none to apply). */
    public void r(d8.b_2 config) {
    }

    /** Asks for a token for this app's id and key; the answer goes to the listener. */
    public void n(String appId, String appKey, b_2 listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "-1");
            result.put("resultDesc", "无法获取本机号码");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.a(0, result));
    }

    /** Closes the SDK's own sign-in page (the stand-in opens none). */
    public void q() {
    }
}
