package org.json.alipay;

import org.json.JSONException;

/**
 * Stand-in for the payment SDK's copy of org.json's object (the SDK's classes aren't served): the
 * platform's JSONObject; b(key) tells whether the key is there, a(key) gives its value (nested
 * objects and arrays as this package's types), or null.
 */
public class JSONObject extends org.json.JSONObject {
    public JSONObject(String json) throws JSONException {
        super(json);
    }

    public boolean b(String key) {
        return has(key);
    }

    public Object a(String key) {
        return wrapNested(opt(key));
    }

    /** Nested org.json values as this package's types. */
    static Object wrapNested(Object value) {
        try {
            if (value instanceof org.json.JSONObject) {
                return new JSONObject(value.toString());
            }
            if (value instanceof org.json.JSONArray) {
                return new JSONArray(value.toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return value;
    }
}
