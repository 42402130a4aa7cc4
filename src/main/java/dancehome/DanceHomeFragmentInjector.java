/*
 * Component interface whose single method fills in a dance home fragment.
 */
package dancehome;

import com.android.photo.xjxx.app.dance.home.DanceHomeFragment;

public interface DanceHomeFragmentInjector {
    void injectFragment(DanceHomeFragment fragment);
}
