/*
 * Returns a lambda Factory that fetches a TemplateOperationModel from the provider on each get()
 * and passes it through the module's provideModel.
 */
package contract;

import com.android.photo.xjxx.app.create.operation.TemplateOperationModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The template operation model as its interface.
 */
public final class ActivityModule_ProvideModelFactory {

    public static Factory<TemplateOperationModelInterface> create(ActivityModule module, Provider<TemplateOperationModel> model) {
        return () -> module.provideModel(model.get());
    }
}
