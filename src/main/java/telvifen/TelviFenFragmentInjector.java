package telvifen;

import com.android.photo.xjxx.app.dance.home.TelviFenFragment;

/**
 * Implemented to fill a TelviFenFragment's dependencies; called with the fragment.
 */
public interface TelviFenFragmentInjector {
    void injectFragment(TelviFenFragment fragment);
}
