/*
 * Member injector interface that fills a MineFragment's injected fields.
 */
package mine;

import com.android.photo.xjxx.app.mine.MineFragment;

public interface MineFragmentInjector {
    void inject(MineFragment instance);
}
