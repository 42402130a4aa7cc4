/*
 * A Dagger factory that supplies an AiCreateListModel under the PayRingService type. Each get()
 * takes a model from the provider and passes it through the module's provideModel, which returns
 * it unchanged.
 */
package contract;

import com.android.photo.xjxx.app.aicreate.list.AiCreateListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiCreateListBindingModule_ProvideModelBindingFactory implements Factory<PayRingService> {
    private final AiCreateListModule module;
    private final Provider<AiCreateListModel> modelProvider;

    public AiCreateListBindingModule_ProvideModelBindingFactory(AiCreateListModule module, Provider<AiCreateListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PayRingService get() {
        // checkNotNull throws a NullPointerException with this message if provideModel returns
        // null, instead of letting null into the graph.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AiCreateListBindingModule_ProvideModelBindingFactory create(AiCreateListModule module, Provider<AiCreateListModel> modelProvider) {
        return new AiCreateListBindingModule_ProvideModelBindingFactory(module, modelProvider);
    }
}
