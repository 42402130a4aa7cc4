/*
 * Adapts a provider of the saved page's model into a TemplateProduceModel factory.
 */
package templateproduce;

import com.android.photo.xjxx.app.create.success.TemplateSaveSuccessModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import templatesavesuccess.TemplateSaveSuccessModule;

/**
 * The saved page's model as its interface.
 */
public final class TemplateProduceModelProvider {

    public static Factory<TemplateProduceModel> create(TemplateSaveSuccessModule module, Provider<TemplateSaveSuccessModel> model) {
        // The method reference asks the provider again on every get() and keeps nothing.
        return model::get;
    }
}
