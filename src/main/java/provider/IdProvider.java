package provider;

import android.content.Context;

/**
 * A source of a device identifier (OAID) on devices of one maker.
 */
public interface IdProvider {
    IdResult fetchId(Context context);

    boolean isSupported(Context context);

    class IdResult {
        public String id;
    }
}
