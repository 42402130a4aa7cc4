/*
 * Declares the single injection method that fills in a TimeProduceActivity's dependencies.
 */
package time.inject;

import com.android.photo.xjxx.app.time.TimeProduceActivity;

public interface TimeProduceComponent {
    void inject(TimeProduceActivity timeProduceActivity);
}
