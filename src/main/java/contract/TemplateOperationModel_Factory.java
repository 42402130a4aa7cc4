package contract;

import com.android.photo.xjxx.app.create.operation.TemplateOperationModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the template operation model on the app's repository manager.
 */
public final class TemplateOperationModel_Factory {

    public static Factory<TemplateOperationModel> create(Provider<IRepositoryManager> repositoryManager) {
        return () -> new TemplateOperationModel(repositoryManager.get());
    }
}
