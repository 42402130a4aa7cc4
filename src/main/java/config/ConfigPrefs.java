/*
 * Static int get and put calls that pass straight through to the shared PrefsStore instance, keyed
 * by string.
 */
package config;

import app.support.PrefsStore;

/**
 * Numbers kept in the app's preferences.
 */
public class ConfigPrefs {
    public static int getInt(String key, int defaultValue) {
        return PrefsStore.getInstance().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        PrefsStore.getInstance().putInt(key, value);
    }
}
