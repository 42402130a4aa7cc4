package di;

import com.android.photo.xjxx.app.dance.DanceProduceActivity;

/** The dance-produce screen's component: hands its presenter to the activity. */
public interface IDanceProduceComponent {
    void inject(DanceProduceActivity activity);
}
