/*
 * One-method contract for supplying a HairProduceActivity with its dependencies.
 */
package hair;

import com.android.photo.xjxx.app.hair.HairProduceActivity;

public interface HairProduceInjector {
    void inject(HairProduceActivity activity);
}
