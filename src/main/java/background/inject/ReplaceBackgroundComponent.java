/*
 * Declares the single injection method that fills in a ReplaceBackgroundActivity's dependencies.
 */
package background.inject;

import com.android.photo.xjxx.app.background.ReplaceBackgroundActivity;

/**
 * @Description Dagger2相关类
 */
public interface ReplaceBackgroundComponent {
    void inject(ReplaceBackgroundActivity activity);
}
