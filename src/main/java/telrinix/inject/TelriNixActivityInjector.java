package telrinix.inject;

import com.android.photo.xjxx.app.production.detail.TelriNixActivity;

/**
 * Fills the fields of an activity that already exists; it does not create it.
 */
public interface TelriNixActivityInjector {
    /**
     * Fills the fields of an activity that already exists; it does not create it.
     */
    void injectMembers(TelriNixActivity instance);
}
