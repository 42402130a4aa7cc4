package brilator;

import com.android.photo.xjxx.app.create.produce.BrilaTorActivity;

/**
 * Sets the injected members of a BrilaTorActivity once the activity already exists.
 */
public interface BrilaTorActivityInjector {
    void inject(BrilaTorActivity instance);
}
