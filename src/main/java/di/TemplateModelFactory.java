package di;

import com.android.photo.xjxx.app.create.template.TemplateModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the template list model on the app's repository manager.
 */
public final class TemplateModelFactory {

    public static Factory<TemplateModel> create(Provider<IRepositoryManager> repositoryManager) {
        return () -> new TemplateModel(repositoryManager.get());
    }
}
