/*
 * Injects the favourites-list fragment's dependencies when the fragment calls inject.
 */
package collect;

import com.android.photo.xjxx.app.collect.CollectListFragment;

public interface CollectListFragmentInjector {
    void inject(CollectListFragment fragment);
}
