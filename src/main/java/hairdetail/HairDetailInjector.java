/*
 * Component contract through which Dagger fills a HairDetailActivity's injected members.
 */
package hairdetail;

import com.android.photo.xjxx.app.hair.detail.HairDetailActivity;

public interface HairDetailInjector {
    void inject(HairDetailActivity target);
}
