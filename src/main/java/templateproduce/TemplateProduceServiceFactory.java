/*
 * Supplies a TemplateProduceApi through Dagger's Factory. Each get() takes a TemplateProduceModel
 * from the provider, passes it to the module's provideService, and refuses a null result. Nothing
 * is cached, so every get() asks the model provider and the module again.
 */
package templateproduce;

import com.android.photo.xjxx.app.create.produce.TemplateProduceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TemplateProduceServiceFactory implements Factory<TemplateProduceApi> {
    private final TemplateProduceModule module;

    private final Provider<TemplateProduceModel> modelProvider;

    public TemplateProduceServiceFactory(TemplateProduceModule module, Provider<TemplateProduceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static TemplateProduceServiceFactory create(TemplateProduceModule module, Provider<TemplateProduceModel> modelProvider) {
        return new TemplateProduceServiceFactory(module, modelProvider);
    }

    public static TemplateProduceApi provideServiceFromProvider(TemplateProduceModule module, Provider<TemplateProduceModel> modelProvider) {
        return provideService(module, modelProvider.get());
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with this message if the module
     * returns null. Callers therefore never receive a null api; the failure shows at injection
     * instead.
     */
    public static TemplateProduceApi provideService(TemplateProduceModule module, TemplateProduceModel model) {
        return
                Preconditions.checkNotNull(module.provideService(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TemplateProduceApi get() {
        return provideServiceFromProvider(module, modelProvider);
    }
}
