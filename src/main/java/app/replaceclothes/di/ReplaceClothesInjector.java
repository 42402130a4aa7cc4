/*
 * Takes a ReplaceClothesActivity and fills its injected members, its only method.
 */
package app.replaceclothes.di;

import com.android.photo.xjxx.app.replace.ReplaceClothesActivity;

public interface ReplaceClothesInjector {

    void inject(ReplaceClothesActivity activity);
}
