/*
 * Stand-in for the carrier one-tap number SDK's token listener (obfuscated as v7.b_2); see v7.a_2.
 */
package v7;

import org.json.JSONObject;

public interface b_2 {

    /** The SDK's answer: a request code and a JSON result holding "token", or "resultCode" and "resultDesc". */
    void a(int requestCode, JSONObject result);
}
