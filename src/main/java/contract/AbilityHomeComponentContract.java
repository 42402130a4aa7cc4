/*
 * Declares the single method that injects dependencies into AbilityHomeListFragment.
 */
package contract;

import com.android.photo.xjxx.app.abilitylist.home.AbilityHomeListFragment;

public interface AbilityHomeComponentContract {
    void inject(AbilityHomeListFragment fragment);
}
