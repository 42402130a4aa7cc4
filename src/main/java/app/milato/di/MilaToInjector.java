package app.milato.di;

import com.android.photo.xjxx.app.hug.produce.MilaToActivity;

/**
 * Fills the injected members of the MilaToActivity passed to inject.
 */
public interface MilaToInjector {
    void inject(MilaToActivity milaToActivity);
}
