/*
 * Takes a MagicClearActivity and fills its injected members, its only method.
 */
package app.magicclear.di;

import com.android.photo.xjxx.app.clear.MagicClearActivity;

public interface MagicClearInjector {

    void  inject(MagicClearActivity activity);
}
