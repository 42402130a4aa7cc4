/*
 * Injection point that fills a RapProduceActivity's dependencies from the rap produce bindings.
 */
package app.rap.di;

import com.android.photo.xjxx.app.rap.RapProduceActivity;

public interface RapProduceInjector {
    void inject(RapProduceActivity activity);
}
