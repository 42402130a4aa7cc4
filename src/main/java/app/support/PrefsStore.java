package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.photo.xjxx.app.GlobalApp;
import com.google.gson.Gson;

import np.dcc.Dex2C;
import np.dcc.protect.EntryPoint;

/**
 * Only InstanceHolder calls the private constructor. prefs and editor start null and editing
 * starts false.
 */
public class PrefsStore {

    private static final String PREFS_NAME = "xjxx_prefs";
    private static final Gson GSON = new Gson();

    private SharedPreferences prefs;
    private boolean editing;
    private SharedPreferences.Editor editor;

    static {
        EntryPoint.stub(62);
    }

    private PrefsStore() {
    }

    public static PrefsStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = null;
    }

    /**
     * Put methods return a PrefsStore, so calls can be chained.
     */
    public PrefsStore putString(String key, String value) {
        edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public PrefsStore putInt(String key, int value) {
        edit().putInt(key, value).apply();
        return this;
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public PrefsStore putLong(String key, long value) {
        edit().putLong(key, value).apply();
        return this;
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public PrefsStore putBoolean(String key, boolean value) {
        edit().putBoolean(key, value).apply();
        return this;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public PrefsStore remove(String key) {
        edit().remove(key).apply();
        return this;
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            putString(key, GSON.toJson(value));
        }
    }

    public boolean deleteKey(String key) {
        return edit().remove(key).commit();
    }

    public boolean commit() {
        editing = false;
        return editor == null || editor.commit();
    }

    /**
     * The store opens itself on the application context when nobody called init first.
     */
    private SharedPreferences prefs() {
        if (prefs == null) {
            init(GlobalApp.getAppContext());
        }
        return prefs;
    }

    /**
     * One editor serves every write until commit; each put is applied at once.
     */
    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs().edit();
        }
        editing = true;
        return editor;
    }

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
