package produce;

import com.android.photo.xjxx.app.beauty.BeautyProduceActivity;

/**
 * Injects the smart beauty screen.
 */
public interface ActivityComponent {

    void inject(BeautyProduceActivity activity);
}
