/*
 * A component implements this entry point to fill the activity's injected fields.
 */
package freeclothes;

import com.android.photo.xjxx.app.replace.free.FreeClothesActivity;

/**
 * Gives FreeClothesActivity its presenter.
 */
public interface FreeClothesActivityInjector {

    void inject(FreeClothesActivity target);
}
