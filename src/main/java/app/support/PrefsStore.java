package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import np.dcc.Dex2C;
import np.dcc.protect.EntryPoint;

/**
 * Only InstanceHolder calls the private constructor. prefs and editor start null and editing
 * starts false.
 */
public class PrefsStore {

    private SharedPreferences prefs;
    private boolean editing;
    private SharedPreferences.Editor editor;

    static {
        EntryPoint.stub(62);
    }

    private PrefsStore() {
    }

    public static native PrefsStore getInstance();

    public native void init(Context context);

    /**
     * Put methods return a PrefsStore, so calls can be chained.
     */
    public native PrefsStore putString(String key, String value);

    public native String getString(String key);

    public native String getString(String key, String defaultValue);

    public native PrefsStore putInt(String key, int value);

    public native int getInt(String key);

    public native int getInt(String key, int defaultValue);

    public native PrefsStore putLong(String key, long value);

    public native long getLong(String key);

    public native long getLong(String key, long defaultValue);

    public native PrefsStore putBoolean(String key, boolean value);

    public native boolean getBoolean(String key, boolean defaultValue);

    public native PrefsStore remove(String key);

    public native boolean contains(String key);

    public native Object getObject(String key, Class type);

    public native void putObject(String key, Object value);

    public native boolean deleteKey(String key);

    public native boolean commit();

    /**
     * The holder class is initialized on first access, and class initialization runs once, so
     * every thread gets the same instance.
     */
    private static class InstanceHolder {

        private static PrefsStore instance = new PrefsStore();

        @Dex2C
        static PrefsStore getInstance() {
            return instance;
        }
    }

}
