package obdetro;

import com.android.photo.xjxx.app.dress.list.ObdeTroFragment;

/**
 * Members-injection entry point for ObdeTroFragment.
 */
public interface ObdeTroFragmentInjector {
    void inject(ObdeTroFragment fragment);
}
