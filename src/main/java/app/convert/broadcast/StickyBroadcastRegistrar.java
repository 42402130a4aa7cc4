/*
 * Listens for a broadcast whose action is derived from the app's package name, passes the first
 * non-empty "data" extra to the click-id receiver tagged as a sticky-broadcast source, and then
 * stops listening. registerReceiver and unregisterReceiver both lock on the registrar and share
 * the receiver field. A second registerReceiver call while one is active does nothing, and the
 * inner receiver unregisters itself through the outer instance.
 */
package app.convert.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.IClickIdReceiver;
import com.bytedance.ads.convert.broadcast.common.EncryptionTools;

public class StickyBroadcastRegistrar {
    private final Context appContext;
    private final IClickIdReceiver clickIdReceiver;
    private StickyBroadcastReceiver receiver;

    public StickyBroadcastRegistrar(Context appContext,  IClickIdReceiver clickIdReceiver) {
        // Registration and unregistration both use this application context, so they act on the
        // same Context whatever context the caller passed.
        this.appContext = appContext.getApplicationContext();
        this.clickIdReceiver = clickIdReceiver;
    }


    public void registerReceiver() {
        synchronized (this) {
            // A non-null field means a receiver is already registered, so only one registration
            // exists at a time.
            if (receiver != null) {
                return;
            }
            try {
                receiver = new StickyBroadcastReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(
                        EncryptionTools.encryptionAction(appContext.getPackageName()));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 (API 33) a runtime-registered receiver must declare whether
                    // it is exported. RECEIVER_EXPORTED lets broadcasts from other apps reach it.
                    appContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
                }else {
                    appContext.registerReceiver(receiver, intentFilter);
                }
            } catch (Exception e) {
                Log.d("Convert:StickyBroadcast", "registerReceiver failed");
                // Clearing the field lets a later registerReceiver call try again instead of being
                // skipped by the null check.
                receiver = null;
            }
        }
    }

    public void unregisterReceiver() {
        synchronized (this) {
            if (receiver != null) {
                appContext.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    class StickyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("data");
            Log.d("Convert:StickyBroadcast", "onReceive: " + data);
            // A missing or empty extra leaves the receiver registered to wait for a later
            // broadcast.
            if (TextUtils.isEmpty(data)){
                return;
            }
            clickIdReceiver.a(IClickIdReceiver.ClickIdFrom.StickyBroadcast, data);
            // Unregistering after the first usable value makes delivery one-shot.
            unregisterReceiver();
        }
    }
}
