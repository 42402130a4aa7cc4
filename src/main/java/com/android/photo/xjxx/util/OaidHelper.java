/*
 * Fetches the device's advertising identifiers through the MSA OAID SDK and exposes app, device
 * and account values read from resources, preferences and a device-id helper. init loads the
 * native library and records whether the CPU ABI is non-x86. getDeviceIds then registers the
 * certificate once, sets a timeout and starts the SDK. The SDK answers through onSupport, and
 * getDeviceIds also calls onSupport itself when the start code reports a failure. onSupport stores
 * the OAID and VAID in shared fields and passes the OAID to the most recently registered listener,
 * and one instance, created on first use, holds all of this state.
 */
package com.android.photo.xjxx.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import callback.OaidListener;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.lang.reflect.Method;

import app.support.DeviceIdProvider;
import app.support.NativeCrypto;
import app.support.NativeLog;
import app.support.PrefsStore;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;

/**
 * OAID辅助类
 */
public class OaidHelper implements IIdentifierListener {

    public static final String TAG = "OaidHelper";
    /**
     * init compares this against the SDK's own version code, and a mismatch is only logged, not
     * treated as an error.
     */
    public static final int HELPER_VERSION_CODE = 20230919;

    // mdid库
    public static final String LIB_NAME = "msaoaidsec";

    /**
     * Set by loadLibrary and false until it runs, so onSupport hands out no ids if init was
     * skipped.
     */
    private boolean mIsArchSupport;
    /**
     * Becomes true only after InitCert succeeds, so a failed attempt is tried again on the next
     * getDeviceIds call.
     */
    private boolean mIsCertInit;
    /**
     * Replaced on every getDeviceIds call, so only the latest listener gets the answer, and
     * onSupport drops the result while this is null.
     */
    private OaidListener<String> mCallBack;
    /**
     * The ids of the last answer, "" until one came.
     */
    private String mOaid = "";
    private String mVaid = "";

    /**
     * Passed through NativeCrypto.decode and then to InitCert on the first getDeviceIds call.
     */
    private String mInitKey = "LS0tLS1CRUdJTiBDRVJUSUZJQ0FURS0tLS0tCk1JSUZoVENDQTIyZ0F3SUJBZ0lEQUlaSE1BMEdDU3FHU0liM0RRRUJDd1VBTUlHQU1Rc3dDUVlEVlFRR0V3SkQKVGpFUU1BNEdBMVVFQ0F3SFFtVnBhbWx1WnpFTU1Bb0dBMVVFQ2d3RFRWTkJNUkV3RHdZRFZRUUxEQWhQUVVsRQpYMU5FU3pFZU1Cd0dBMVVFQXd3VlkyOXRMbUoxYmk1dGFXbDBiV1JwWkM1emFXZHVNUjR3SEFZSktvWklodmNOCkFRa0JGZzl0YzJGQVkyRnBZM1F1WVdNdVkyNHdIaGNOTWpNeE1USXpNVFF5TkRJMVdoY05NalF4TVRJek1UUXkKTkRJMVdqQjNNUXN3Q1FZRFZRUUdFd0pEVGpFUU1BNEdBMVVFQ0F3SFFtVnBhbWx1WnpFUU1BNEdBMVVFQnd3SApRbVZwYW1sdVp6RVBNQTBHQTFVRUNnd0dlR2wxTmpZMk1STXdFUVlEVlFRRERBcGpiMjB1WW5vdWVHbDFNUjR3CkhBWUpLb1pJaHZjTkFRa0JGZzlwWTJONVFITmphM1ZzWlM1amIyMHdnZ0lpTUEwR0NTcUdTSWIzRFFFQkFRVUEKQTRJQ0R3QXdnZ0lLQW9JQ0FRQ3lHQzlUM0dXNEJTc3ZuVk5xYjgrSGxuakpBUXZUUGQ3SDEzbTFmOTQ1dVVzVQpZWU1hYVp1SUNZamI0cWVmWlV5UWd5eEJVVFlmQk9UcEU3Y2NkY05vWmdDcDA1UlRuZzMwenZrYzRwamF3SklrCk5lSUMyTkdsTjdScXVPNEthLzA2TFN1cTVOK2JmTDc4RTBNd1pBaW5veFNzd2YveU5ZNVIxTEoyYjNJN0JuVzcKclZTYjdLYkIwUTR6NUttdUowNGhQVmw3QnRTZGZWbnZuUlZUQkRSbS9jTWd5dXBFbCtDQ0dXOEhVZWp6UEhkSAplSFJLMXJ4N2Z1d1FJKzVqZ01tRFlSTlhaRDRBbUowdkNsdXJRUjVhdk4yeE91eEI4SGJ0QitsUWl0c05uUUN2CllZMVhwNHM3RnRmbVQ2SnpETlEvL3ZSZ1h4WXJPYVZGZm9ZL3Vnck8rU2ZadHFlaittZEtSM0tnT2FBQTc1dDgKemNKZk02V0dyYlBKbDN4SGMyYmhENGtHd1JrVEFjSEo3V1FPSXJXejg1Q1BDZklvWWg4blpsQmxzQ05hbUpKaAo2UGwybkF0bW5mTXREdVlaSm8vMlFLNkovS0Z0eXdzWUlla1U2ZmlSc0phYXVuQmY1c0Q5SXhidkpjUlJCK0hSCkNzeVNLWUVnOHo3WGxoOTBmSGltZlVnVDBHdDQ0L28rbnpQaDdDcTlBeTZkV3RNeFlGeDc4WjFlcGFwT0pkVU4KcFpXSUVUOHdRSHJpSm1iSjE4VGxpZEdSQVc4NWtXMmthMmNyNHU2RWQ2OEpRYStuTitrYlMwZERldXZPQkdPcwppcXFDeTVhZUEwb3o4OEhSV1dJZ2EwMlBMVFpiRXM0UGRZck56SFdDSVNqbmszNEtwd3d4WUpVbjZacHkxd0lECkFRQUJveEF3RGpBTUJnTlZIUk1CQWY4RUFqQUFNQTBHQ1NxR1NJYjNEUUVCQ3dVQUE0SUNBUUFwU280a3RsY00KWmM3ZE5UeGhGUEVTR21EN01NVnp2Z2dzYVZGNHRHbTZGV3lRbUhCLzdldmlSM2ROWnh6eXd3UEFPUFBsZExOMQpxWXJjZXgvbnFCUWpwL0lWYmJ6ZDZDNml3SENHSUozWmdHMWFtTVYxNnFkY3FiWCsyUmRUaVR0SXF4NVJRQ3UzClVzVUF5SEtiQkxHRlpCNWlvTHhVYlhhSmpzckhXU09TMFI1MnkveThYL29mUnBWRXhlVSs3WkJSWGNURm42akIKOCtYWWphSmxJVHhiZjIzdUJ3cWdibmVTUzNvNzVuU0V4TGJQQTBTUk9nOXhsVmFlaS9VMlNUZlhXeWplM3dPOAp5WCsrVGNqd3FyK3BETEtZQTRhdnMwdmV6V3FNNEVqZklXZEptWUxPTWd2dlJEM1V1MVRZRWVJQ3loMDdFaHdiCm9OWk9jR1JlZzZZV0NvbDhndTFZVklZREJyMWxYb3l2bEY2MU0zRzFveitzMDJWQkVXNGxsR0NGQmY4SURlZG8KeTBZK2NsSmV4Wks4WjlOVkdSdWlXLys4eGl2ZGZ2TjJmRlg2VThzOEdnVFJ4TnVNdEtLblNxWGRlRTM5VjlmbAo2cGhKeGZKK01HTHF4bjV5eEo5dWR1d3p0a2MraFFWQnZ4VXNYd3lVK2xEb2RWUjdISVRteXRCM29NWW1sT2JICjFSY0hOVURZOTlNUWlGeUw5bnpCZXhjcW9odUNabHR1cUE5SHIzc3M2bVVLYkcwaGZPcis0cU5RdXFqTDBrdzgKODRMczFkeWRuc0wxVEFxN0tjZjZoODdycFZjOGpaaURWUnYzVUY4MVZ6S1pseU0xVitpai9lczRIZHhXc1lWagp4WUN0KzJ4OHBqbWxuaUtydUFxSWM3M3JkLzJXUG8vaW1BPT0KLS0tLS1FTkQgQ0VSVElGSUNBVEUtLS0tLQ==";

    public static OaidHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is built when getInstance first touches this holder class, and class
     * initialisation makes that happen exactly once.
     */
    private static class SingletonHolder {
        private static OaidHelper instance = new OaidHelper();

        static OaidHelper getInstance() {
            return instance;
        }
    }

    private OaidHelper() {
    }

    /**
     * 获取OAID
     *
     * @param context 上下文
     * @param callback 回调
     */
    public void getDeviceIds(Context context, OaidListener<String> callback) {
        // Requests all three id kinds, but only the OAID reaches the callback.
        getDeviceIds(context, true, true, true, callback);
    }

    public void init() {
        // Must run before getDeviceIds, because it sets mIsArchSupport, and without it onSupport
        // discards the ids.
        loadLibrary(LIB_NAME);
        // x86平台不支持，仅在支持的平台上校验SDK版本
        if (mIsArchSupport && MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            NativeLog.debug(TAG, "SDK version not match.");
        }
    }

    public boolean isArchSupport() {
        return mIsArchSupport;
    }

    public String loadLibrary(String libName) {
        try {
            // Reads the ro.product.cpu.abi system property by reflection on the hidden
            // SystemProperties class. Any failure, including a failed library load, is caught and
            // only printed.
            @SuppressLint("PrivateApi") Class libClass = Class.forName("android.os.SystemProperties");
            Method getMethod = libClass.getMethod("get", new Class[]{String.class, String.class});
            String abi = (String) getMethod.invoke(libClass, "ro.product.cpu.abi", "");
            // Any ABI containing "x86", such as "x86_64", skips the library load, so later answers
            // carry no ids.
            if (abi.contains("x86")) { // x86平台
                mIsArchSupport = false;
            } else {
                mIsArchSupport = true;
                System.loadLibrary(libName);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Returns a short status text, for example "Arch: Not x86" after the library was loaded.
        return "Arch: " + (mIsArchSupport ? "Not x86" : "x86\n");
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        String oaid;
        // A null supplier or listener returns before any field is touched, so previously stored
        // ids stay in place.
        if (supplier == null) {
            NativeLog.debug(TAG, "onSupport -> supplier is null");
            return;
        }
        if (mCallBack == null) {
            NativeLog.debug(TAG, "onSupport -> callbackListener is null");
            return;
        }
        // On x86 the listener gets null, and both stored ids become empty strings.
        oaid = mIsArchSupport ? supplier.getOAID() : null;
        // Stored as "" instead of null, so isSupported never calls isEmpty on null.
        mOaid = oaid == null ? "" : oaid;
        mVaid = mIsArchSupport && supplier.getVAID() != null ? supplier.getVAID() : "";
        NativeLog.debug(TAG, "onSupport -> oaid: " + oaid);
        // The listener gets the raw value, which may be null, while getOaid returns the emptied
        // form.
        mCallBack.onResult(oaid);
    }

    public void getDeviceIds(Context context, boolean getOaid, boolean getVaid, boolean getAaid, OaidListener<String> callback) {
        int code = 0;
        // Stored before the SDK starts, because onSupport can be called during InitSdk or by the
        // failure branches below.
        mCallBack = callback;
        // 需要在InitSdk之前调用InitCert初始化cert内容
        if (!mIsCertInit) {
            try {
                // InitCert has to come before InitSdk; once it succeeds, later calls skip this
                // step.
                mIsCertInit = MdidSdkHelper.InitCert(context, NativeCrypto.decode(mInitKey));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (!mIsCertInit) {
                NativeLog.debug(TAG, "getDeviceIds -> cert init failed");
            }
        }
        // 设置获取的超时时间，单位ms
        try {
            // Five seconds. If setting it throws, the error is printed and the request still goes
            // ahead.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            // 是否静默模式
            boolean isSilence = false;
            // 初始化SDK并获取ID
            code = MdidSdkHelper.InitSdk(context, isSilence, getOaid, getVaid, getAaid, this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // A thrown exception is given the same code the SDK uses for a call error, so it falls
            // into the branch below that still answers the listener.
            code = 1008615;
        }
        // An empty supplier used only by the failure branches, so the listener is still answered
        // when the SDK will not call back.
        IdSupplier supplier = new IdSupplierImpl();
        if (code == 1008616) {
            NativeLog.debug(TAG, "cert not init or check not pass");
            onSupport(supplier);
        } else if (code == 1008612) {
            NativeLog.debug(TAG, "device not supported");
            onSupport(supplier);
        } else if (code == 1008613) {
            NativeLog.debug(TAG, "failed to load config file");
            onSupport(supplier);
        } else if (code == 1008611) {
            NativeLog.debug(TAG, "manufacturer not supported");
            onSupport(supplier);
        } else if (code == 1008614) {
            // For the delayed and the synchronous results this method does not call onSupport; the
            // answer depends on the SDK calling it. An unknown code also leaves the listener
            // unanswered from here.
            NativeLog.debug(TAG, "result delay (async)");
        } else if (code == 1008615) {
            NativeLog.debug(TAG, "sdk call error");
            onSupport(supplier);
        } else if (code == 1008610) {
            NativeLog.debug(TAG, "result ok (sync)");
        } else {
            NativeLog.debug(TAG, "getDeviceIds -> unknown code: " + code);
        }
    }


    /**
     * Asks the OAID SDK for the ids on the application context; the listener gets the OAID.
     */
    public void requestOaid(OaidListener<String> callback) {
        getDeviceIds(GlobalApp.getAppContext(), callback);
    }

    public String getOaid() {
        return mOaid;
    }

    public String getVaid() {
        return mVaid;
    }

    /**
     * Whether this device gave an OAID.
     */
    public boolean isSupported() {
        // False before any answer arrives, after an x86 or failed answer, and whenever the SDK
        // returned no OAID.
        return !mOaid.isEmpty();
    }

    public String getDeviceId() {
        return DeviceIdProvider.getDeviceId(GlobalApp.getAppContext());
    }

    public String getAndroidId() {
        return DeviceIdProvider.getAndroidId(GlobalApp.getAppContext());
    }

    public String getMacAddress() {
        return DeviceIdProvider.getMacAddress(GlobalApp.getAppContext());
    }

    public String getPackageName() {
        return GlobalApp.getAppContext().getPackageName();
    }

    public String getAppName() {
        return GlobalApp.getAppContext().getString(R.string.app_name);
    }

    public String getVersionName() {
        return DeviceIdProvider.getVersionName(GlobalApp.getAppContext());
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The photo backend's client settings.
     */
    public String getApiKey() {
        return GlobalApp.getAppContext().getString(R.string.photo_api_key);
    }

    public String getApiSecret() {
        return GlobalApp.getAppContext().getString(R.string.photo_api_secret);
    }

    /**
     * The id of the signed-in user, "" when nobody is signed in.
     */
    public String getUid() {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        // Reads the user object stored under the "user" key; both a missing object and a missing
        // id give "".
        return user == null || user.getId() == null ? "" : user.getId();
    }

    /**
     * The query that the app's web pages get: "?api_key=...&uid=...".
     */
    public String getUrlParams() {
        // Values are joined without URL encoding; for example, key "k1" with nobody signed in
        // gives "?api_key=k1&uid=".
        return "?api_key=" + getApiKey() + "&uid=" + getUid();
    }

    public boolean isVip() {
        // Read from preferences on every call, so a changed flag shows up at once without
        // restarting the app.
        return PrefsStore.getInstance().getBoolean("is_vip");
    }

    /**
     * While the app is under review (pref "verified" set) every feature is free and the VIP
     * badges stay hidden; once released, paid features go through the order flow.
     */
    public boolean isFreeMode() {
        return PrefsStore.getInstance().getBoolean("verified");
    }

    public boolean isReleased() {
        // isReleased and isChargeMode are both the inverse of the "verified" preference, so they
        // always return the same value.
        return !isFreeMode();
    }

    public boolean isChargeMode() {
        return !isFreeMode();
    }
}
