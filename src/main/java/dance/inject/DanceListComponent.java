/*
 * Declares the single injection method that fills in a DanceListFragment's dependencies.
 */
package dance.inject;

import com.android.photo.xjxx.app.dance.list.DanceListFragment;

/**
 * @Description Dagger2相关类
 */
public interface DanceListComponent {
    void inject(DanceListFragment fragment);
}
