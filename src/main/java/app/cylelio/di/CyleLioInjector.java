package app.cylelio.di;

import com.android.photo.xjxx.app.replace.CyleLioActivity;

/**
 * Fills the injected members of the CyleLioActivity passed to inject.
 */
public interface CyleLioInjector {

    void inject(CyleLioActivity activity);
}
