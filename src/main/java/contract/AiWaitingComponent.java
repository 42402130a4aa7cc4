package contract;

import com.android.photo.xjxx.app.wait.AiWaitingActivity;

/**
 * Injects the AI waiting screen.
 */
public interface AiWaitingComponent {

    void inject(AiWaitingActivity activity);
}
