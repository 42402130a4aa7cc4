/*
 * Declares one method that injects into a CreateHomeFragment.
 */
package createhome;

import com.android.photo.xjxx.app.create.home.CreateHomeFragment;

public interface HomeFragmentInjector {
    void injectFragment(CreateHomeFragment fragment);
}
