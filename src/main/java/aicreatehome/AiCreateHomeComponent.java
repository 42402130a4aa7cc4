/*
 * Declares the one injection point that fills an AiCreateHomeFragment's dependencies.
 */
package aicreatehome;

import com.android.photo.xjxx.app.aicreate.home.AiCreateHomeFragment;

public interface AiCreateHomeComponent {
    void inject(AiCreateHomeFragment fragment);
}
