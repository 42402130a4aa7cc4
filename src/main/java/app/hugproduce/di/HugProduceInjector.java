/*
 * Takes a HugProduceActivity and fills its injected members, its only method.
 */
package app.hugproduce.di;

import com.android.photo.xjxx.app.hug.produce.HugProduceActivity;

public interface HugProduceInjector {
    void inject(HugProduceActivity milaToActivity);
}
