/*
 * Injection point that fills a HomeFragment's dependencies from the home bindings.
 */
package app.home.di;

import com.android.photo.xjxx.app.home.HomeFragment;

public interface HomeViewInjector {
    void inject(HomeFragment fragment);
}
