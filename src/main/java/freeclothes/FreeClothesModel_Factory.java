package freeclothes;

import com.android.photo.xjxx.app.replace.free.FreeClothesModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the free clothes model on the app's repository manager.
 */
public final class FreeClothesModel_Factory {

    public static Factory<FreeClothesModel> create(Provider<IRepositoryManager> repositoryManager) {
        return () -> new FreeClothesModel(repositoryManager.get());
    }
}
