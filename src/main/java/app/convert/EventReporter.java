/*
 * Builds and sends one "launch_app" event describing the app and device. h() registers the object
 * as an AppLog data and OAID observer, and each id, OAID or remote-id callback calls reportEvent,
 * which moves work off the main thread into postEvent. postEvent waits until a device id exists,
 * then assembles a header of package, device, id and click-id fields, adds callback timings, and
 * hands the result to ImageWriter on a new thread. A static reporting flag, checked and set under
 * the class lock, lets only the first call that passes the checks build an event in the process.
 */
package app.convert;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import ad.convert.ClickIdParams;
import ad.convert.ConvertManager;

import applog.AppLogHelper;
import applog.AppLogInstance;
import applog.DataObserver;
import applog.OaidObserver;

import com.bytedance.ad.common.uaid.identity.UAIDDelegate;
import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import common.Tuple;

import org.json.JSONObject;

import uaid.UaidInfo;

public class EventReporter implements OaidObserver, DataObserver {

    /**
     * When true, the header also carries UAID info fetched synchronously.
     */
    private boolean enableUaid;
    /**
     * Latest OAID from onOaidLoaded; being static it is shared by all instances, and it is null in
     * the header until that callback runs.
     */
    public static String oaid;
    private static final Boolean FALSE = false;
    /**
     * Set true once an event starts being built and never cleared in this class, so later
     * postEvent calls return at once.
     */
    private static Boolean reporting = FALSE;
    private Context context;
    private AppLogInstance appLog;
    /**
     * Wall-clock milliseconds of the OAID and id callbacks; -1 in the event body means that
     * callback had not fired yet.
     */
    private long oaidCallbackTime = -1;
    private long didCallbackTime = -1;
    /**
     * The device id from the latest id callback, used when no AppLogInstance was given.
     */
    private volatile String callbackDid;

    public EventReporter(Context context, AppLogInstance appLog, boolean enableUaid) {
        this.enableUaid = enableUaid;
        this.context = context;
        this.appLog = appLog;
    }

    private void postEvent(Context context, AppLogInstance appLog) {
        // The class-level lock keeps two concurrent callbacks from both passing the reporting
        // check.
        synchronized (EventReporter.class) {
            Log.d("Convert:EventReporter", "try post event");
            if (reporting) {
                return;
            }
            // The AppLog instance's id is preferred; without an instance the id saved by
            // onIdLoaded is used. An empty id returns before reporting is set, so a later callback
            // can try again.
            String did = appLog != null ? appLog.getDid() : callbackDid;
            if (TextUtils.isEmpty(did)) {
                Log.d("Convert:EventReporter", "did is empty");
                return;
            }
            if (context == null) {
                Log.d("Convert:EventReporter", "context is null");
                return;
            }
            // The flag is set before building, so even if building throws below, no further
            // attempt is made.
            reporting = true;
            try {
                Context applicationContext = context;
                String pkgname = context.getPackageName();
                String clientAnpi = IPIDProvider.getClientAnpi();

                ClickIdParams clickIdParams = AliPayer.getClickIdParams(applicationContext);
                String clickId = clickIdParams.clickId;
                String clickIdSource = clickIdParams.getFromName();
                String clickIdNature = clickIdParams.secondaryId;
                String openUdid = AndroidIdProvider.getAndroidId(applicationContext);
                String sourceName = clickIdParams.sourceName;

                Tuple<String, String> appUniqueIdSource = AppUniqueIdProvider.getAppUniqueId(context, appLog);

                JSONObject header = new JSONObject();
                header.put("app_package", pkgname);
                try {
                    // If package info is not found, app_version and app_install_time are left out
                    // of the header.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    header.put("app_version", packageInfo.versionName);
                    header.put("app_install_time", String.valueOf(packageInfo.firstInstallTime));
                } catch (PackageManager.NameNotFoundException e) {
                    // do nothing
                }
                header.put("client_tun", clientAnpi);
                header.put("click_id", clickId);
                header.put("sdk_version", "1.3.2.0");
                header.put("model", Build.MODEL);
                header.put("device_brand", Build.BRAND);
                header.put("device_id", did);
                header.put("open_udid", openUdid);
                header.put("app_unique_id_source", appUniqueIdSource.first());
                header.put("app_unique_id", appUniqueIdSource.second());
                header.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(applicationContext).totalMem));
                header.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));
                header.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs()));
                header.put("os_version", "" + Build.VERSION.SDK_INT);
                header.put("ipv6", IPIDProvider.getAllIPV6Address());
                header.put("oaid", oaid);
                header.put("os_name", "android");
                header.put("app_channel", sourceName);
                header.put("click_id_source", clickIdSource);
                header.put("click_id_nature", clickIdNature);
                header.put("pkg_info", EncryptionTools.getZDataP(applicationContext));
                if (enableUaid) {
                    // The toString() of the UAID info must be valid JSON; otherwise the JSONObject
                    // constructor throws and the event build ends in the catch below.
                    UaidInfo uaidInfo = UAIDDelegate.INSTANCE.getUAIDInfoSync(applicationContext, 5000L);
                    header.put("u_t", new JSONObject(uaidInfo.toString()));
                }
                header.put("applog_sdk_version", AppLogHelper.getSdkVersion());
                JSONObject body = new JSONObject();
                body.put("header", header);
                body.put("event_name", "launch_app");
                body.put("local_time", String.valueOf(System.currentTimeMillis()));
                body.put("sdk_init_time", String.valueOf(ConvertManager.initTime));
                body.put("oaid_callback_time", String.valueOf(oaidCallbackTime));
                body.put("did_callback_time", String.valueOf(didCallbackTime));
                JSONObject event = body;

                // Sending on its own thread releases the class lock without waiting for
                // ImageWriter.send.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImageWriter.send(event, "Convert:EventReporter");
                    }
                }).start();

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Convert:EventReporter", "create request params failed" + e.getMessage());
            }
        }
    }

    @Override
    public void onIdLoaded(String deviceId, String install_id, String ssId) {
        Log.d("Convert:EventReporter", "onIdLoaded: ");
        didCallbackTime = System.currentTimeMillis();
        // callbackDid is set before reportEvent, so postEvent can use it when no AppLogInstance
        // was given.
        callbackDid = deviceId;
        reportEvent(context, appLog);
    }

    @Override
    public void onOaidLoaded(OaidObserver.Oaid oaidInfo) {
        Log.d("Convert:EventReporter", "onOaidLoaded: ");
        // The OAID is stored before reporting, so it is in the header if this call is the one that
        // builds the event.
        oaid = oaidInfo.id;
        oaidCallbackTime = System.currentTimeMillis();
        reportEvent(context, appLog);
    }

    @Override
    public void onRemoteIdsLoaded(boolean isNewUser, String deviceId, String installId, String ssId, String ttwebId, String ext, String abSDK) {
        // This only triggers another attempt; the ids passed here are not stored.
        reportEvent(context, appLog);
    }

    @Override
    public void onValuesChanged(String eventName, String params) {

    }

    @Override
    public void onConfigLoaded(boolean success, JSONObject result) {

    }

    @Override
    public void onAbConfigLoaded(boolean success, JSONObject result) {

    }

    /**
     * Registers this object for both callback kinds, on the given AppLog instance if there is one
     * and otherwise through AppLogHelper; those callbacks then trigger reporting.
     */
    public void h() {
        if (appLog != null) {
            appLog.addDataObserver(this);
            appLog.addOaidObserver(this);
        } else {
            AppLogHelper.addDataObserver(this);
            AppLogHelper.addOaidObserver(this);
        }
        Log.d("Convert:EventReporter", "set appLog observer");
    }

    public void reportEvent(Context context, AppLogInstance appLog) {
        // On the main thread postEvent runs on a new thread, because it takes a lock and does a
        // blocking UAID fetch; on other threads it runs inline.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    postEvent(context, appLog);
                }
            }).start();
        } else {
            postEvent(context, appLog);
        }
    }
}
