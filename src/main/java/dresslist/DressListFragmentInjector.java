/*
 * Component contract through which Dagger fills a DressListFragment's injected members.
 */
package dresslist;

import com.android.photo.xjxx.app.dress.list.DressListFragment;

public interface DressListFragmentInjector {
    void inject(DressListFragment fragment);
}
