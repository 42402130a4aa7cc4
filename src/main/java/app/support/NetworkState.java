package app.support;

import android.annotation.SuppressLint;
import android.content.Context;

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
    public native static Object getSystemService(Context context, String name, int type);

    public native static boolean isConnected(Context context, int type);

    public native static String getOperatorName(Context context, int type);

    public native static int getSignalLevel(Context context, int type);

    public native static String getNetworkType();

    private native static boolean isValidHost(String domain);
}
