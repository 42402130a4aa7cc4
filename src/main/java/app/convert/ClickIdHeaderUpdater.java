/*
 * Wraps an optional HeaderTimelyCallback so that after the delegate edits the outbound header, a
 * click_id is added when the header lacks one. Any error is logged instead of thrown.
 */
package app.convert;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import applog.HeaderTimelyCallback;

import org.json.JSONObject;

public class ClickIdHeaderUpdater implements HeaderTimelyCallback {

    private final String clickId;
    @Nullable
    private HeaderTimelyCallback delegate;

    public ClickIdHeaderUpdater(String clickId, @Nullable HeaderTimelyCallback delegate) {
        this.clickId = clickId;
        this.delegate = delegate;
    }

    /**
     * Calls the delegate's updateHeader, then puts the clickId into the header if it has none
     * @param outBoundHeader The outBoundHeader to be updated
     */
    @Override
    public void updateHeader(JSONObject outBoundHeader) {
        try {
            if (delegate != null) {
                // The delegate runs first, so a click_id it sets is kept; this class only fills an
                // absent or empty value.
                delegate.updateHeader(outBoundHeader);
            }
            if (outBoundHeader != null && TextUtils.isEmpty(outBoundHeader.optString("click_id"))) {
                outBoundHeader.put("click_id", clickId);
                Log.d("ClickIdHeaderTimelyCall", "updateHeader: " + clickId);
            }
        } catch (Throwable th) {
            Log.e("ClickIdHeaderTimelyCall", "updateHeader: ", th);
        }
    }
}
