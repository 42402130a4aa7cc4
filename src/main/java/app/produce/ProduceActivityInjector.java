package app.produce;

import com.android.photo.xjxx.app.common.CommonProduceActivity;

/**
 * Injects dependencies into the produce activity.
 */
public interface ProduceActivityInjector {
    /**
     * Fills the dependencies of the given activity. Call it before the activity uses them.
     */
    void inject(CommonProduceActivity commonProduceActivity);
}
