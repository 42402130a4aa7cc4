package app.bravirix.di;

import com.android.photo.xjxx.app.clear.BraviRixActivity;

/**
 * Fills the injected members of the BraviRixActivity passed to inject.
 */
public interface BraviRixInjector {

    void  inject(BraviRixActivity activity);
}
