package contract;

import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the dynamic emote model on the app's repository manager.
 */
public final class DynamicEmoteModelFactory {

    public static Factory<DynamicEmoteModel> create(Provider<IRepositoryManager> repositoryManager) {
        return () -> new DynamicEmoteModel(repositoryManager.get());
    }
}
