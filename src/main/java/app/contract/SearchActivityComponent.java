/*
 * Declares the injector that fills a SearchActivity's injected members.
 */
package app.contract;

import com.android.photo.xjxx.app.search.SearchActivity;

public interface SearchActivityComponent {
    void inject(SearchActivity activity);
}
