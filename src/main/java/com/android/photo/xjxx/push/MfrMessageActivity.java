/*
 * Receives clicks on vendor-channel push notifications and passes the launching intent to the
 * Umeng click helper. When that helper delivers a message with a non-empty raw payload, the
 * activity opens the splash screen and closes itself. The check at the start of onCreate runs
 * before anything else and ends the process on failure.
 */
package com.android.photo.xjxx.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.photo.xjxx.app.splash.BzSplashActivity;
import com.bramerel.xjxx.R;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import np.SecurityChecker;

/**
 * 各个厂商推送消息的点击跳转地址，实现自己的点击处理，统一跳转到启动页
 */
public class MfrMessageActivity extends Activity {

    private final UmengNotifyClick clickListener = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage message) {
            String msg = message.getRaw().toString();
            Log.d("PushMfrMessageActivity", "msg: " + msg);

            // An empty payload leaves this activity open instead of moving on to the splash
            // screen.
            if (!TextUtils.isEmpty(msg)) {
                Intent splashIntent = new Intent(MfrMessageActivity.this, BzSplashActivity.class);
                MfrMessageActivity.this.startActivity(splashIntent);
                MfrMessageActivity.this.finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfr_message_layout);

        // The helper reads the notification from the launching intent and calls onMessage;
        // onNewIntent does the same for clicks that arrive while this activity already exists.
        clickListener.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        clickListener.onNewIntent(intent);
    }
}
