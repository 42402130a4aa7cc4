package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Stand-in for the push SDK's click handler of a vendor notification (the served push SDK, 6.0.1,
 * lacks this class). The vendor channel hands the message's JSON over in the intent extra "body";
 * a message that parses goes to onMessage.
 */
public abstract class UmengNotifyClick {
    public static final String EXTRA_BODY = "body";

    public abstract void onMessage(UMessage message);

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra(EXTRA_BODY);
        if (body == null || body.isEmpty()) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (Exception e) {
            Log.e("UmengNotifyClick", "bad message body", e);
        }
    }
}
