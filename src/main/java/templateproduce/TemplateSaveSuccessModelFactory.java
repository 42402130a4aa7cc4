package templateproduce;

import com.android.photo.xjxx.app.create.success.TemplateSaveSuccessModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the saved page's model on the app's repository manager.
 */
public final class TemplateSaveSuccessModelFactory {

    public static Factory<TemplateSaveSuccessModel> create(Provider<IRepositoryManager> repositoryManager) {
        return () -> new TemplateSaveSuccessModel(repositoryManager.get());
    }
}
