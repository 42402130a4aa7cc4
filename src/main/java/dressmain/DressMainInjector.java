/*
 * Component contract through which Dagger fills a DressMainActivity's injected members.
 */
package dressmain;

import com.android.photo.xjxx.app.dress.main.DressMainActivity;

public interface DressMainInjector {
    void inject(DressMainActivity activity);
}
