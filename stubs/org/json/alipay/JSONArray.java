package org.json.alipay;

import org.json.JSONException;

/**
 * Stand-in for the payment SDK's copy of org.json's array (the SDK's classes aren't served): the
 * platform's JSONArray; a(i) is the value at i (nested objects and arrays as this package's
 * types), or null.
 */
public class JSONArray extends org.json.JSONArray {
    public JSONArray(String json) throws JSONException {
        super(json);
    }

    public Object a(int index) {
        return JSONObject.wrapNested(opt(index));
    }
}
