package app.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands objects from one screen to the next while the process lives, e.g. a list too large for
 * an Intent. A null value removes the key.
 */
public class CacheStore {

    private static final CacheStore INSTANCE = new CacheStore();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private CacheStore() {
    }

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object get(String key) {
        return values.get(key);
    }
}
