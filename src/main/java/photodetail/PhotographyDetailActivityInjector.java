/*
 * Declares injecting dependencies into a PhotographyDetailActivity's members.
 */
package photodetail;

import com.android.photo.xjxx.app.photography.detail.PhotographyDetailActivity;

public interface PhotographyDetailActivityInjector {
    void injectMembers(PhotographyDetailActivity activity);
}
