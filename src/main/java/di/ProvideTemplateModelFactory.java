/*
 * Returns a factory that, on each get(), takes a TemplateModel from its provider and passes it
 * through the module's provideModel binding.
 */
package di;

import com.android.photo.xjxx.app.create.template.TemplateModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The template list model as its interface.
 */
public final class ProvideTemplateModelFactory {

    public static Factory<ITemplateModel> create(TemplateModule module, Provider<TemplateModel> model) {
        return () -> module.provideModel(model.get());
    }
}
