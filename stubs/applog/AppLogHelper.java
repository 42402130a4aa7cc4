package applog;

/**
 * Stand-in for the app-log SDK's global instance (the SDK isn't served and its device
 * registration service can't be had): no device id or OAID is ever registered here, so its
 * observers are never called; it keeps the header hook.
 */
public final class AppLogHelper {
    private static volatile HeaderTimelyCallback headerTimelyCallback;

    private AppLogHelper() {
    }

    public static String getSdkVersion() {
        return "0";
    }

    public static void addDataObserver(DataObserver observer) {
    }

    public static void addOaidObserver(OaidObserver observer) {
    }

    public static HeaderTimelyCallback getHeaderTimelyCallback() {
        return headerTimelyCallback;
    }

    public static void setHeaderTimelyCallback(HeaderTimelyCallback callback) {
        headerTimelyCallback = callback;
    }
}
