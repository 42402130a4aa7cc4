/*
 * Injection entry point that fills the emote produce activity's members.
 */
package emoteproduce;

import com.android.photo.xjxx.app.emote.EmoteProduceActivity;

/**
 * Gives EmoteProduceActivity its presenter.
 */
public interface ProduceComponent {

    void inject(EmoteProduceActivity target);
}
