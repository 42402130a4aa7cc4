package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.android.photo.xjxx.app.GlobalApp;

import np.dcc.protect.EntryPoint;

/**
 * The annotation only silences lint across this class. It grants nothing, so callers still need
 * the permissions at runtime.
 */
@SuppressLint("MissingPermission")
public class NetworkState {

    static {
        EntryPoint.stub(35);
    }

    /**
     * All public queries take a type int alongside the Context.
     */
    public static Object getSystemService(Context context, String name, int type) {
        return context.getApplicationContext().getSystemService(name);
    }

    public static boolean isConnected(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(context, Context.CONNECTIVITY_SERVICE, type);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && (type < 0 || info.getType() == type);
    }

    public static String getOperatorName(Context context, int type) {
        TelephonyManager manager = (TelephonyManager) getSystemService(context, Context.TELEPHONY_SERVICE, type);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static int getSignalLevel(Context context, int type) {
        TelephonyManager manager = (TelephonyManager) getSystemService(context, Context.TELEPHONY_SERVICE, type);
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P || manager.getSignalStrength() == null) {
            return 0;
        }
        return manager.getSignalStrength().getLevel();
    }

    public static String getNetworkType() {
        Context context = GlobalApp.getAppContext();
        if (isConnected(context, ConnectivityManager.TYPE_WIFI)) {
            return "WIFI";
        }
        return isConnected(context, ConnectivityManager.TYPE_MOBILE) ? "MOBILE" : "NONE";
    }

    private static boolean isValidHost(String domain) {
        return domain != null && domain.matches("([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}");
    }
}
