package app.hair.di;

import com.android.photo.xjxx.app.hair.wait.HairWaitingActivity;

/**
 * Injects the hair waiting screen.
 */
public interface HairWaitingComponent {

    void inject(HairWaitingActivity activity);
}
