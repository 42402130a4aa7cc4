package contract;

import com.android.photo.xjxx.app.disney.DisneyProduceActivity;

/**
 * Injects the Disney style screen.
 */
public interface DisneyProduceComponent {

    void inject(DisneyProduceActivity activity);
}
