/*
 * Declares the one call that injects dependencies into an AbilityListFragment.
 */
package ability;

import com.android.photo.xjxx.app.abilitylist.list.AbilityListFragment;

public interface AbilityListInjector {
    void inject(AbilityListFragment fragment);
}
