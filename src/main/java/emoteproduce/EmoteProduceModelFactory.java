package emoteproduce;

import com.android.photo.xjxx.app.emote.EmoteProduceModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the emote produce model on the app's repository manager.
 */
public final class EmoteProduceModelFactory {

    public static Factory<EmoteProduceModel> create(Provider<IRepositoryManager> repositoryManager) {
        return () -> new EmoteProduceModel(repositoryManager.get());
    }
}
