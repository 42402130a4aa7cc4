/*
 * Dagger factory that builds the contract model by passing the model provider's instance through
 * the module's provideModel.
 */
package collect;

import com.android.photo.xjxx.app.collect.CollectListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectListModule_ProvideModelFactory implements Factory<CollectListContractModel> {
    private final CollectListModule module;
    private final Provider<CollectListModel> modelProvider;

    public CollectListModule_ProvideModelFactory(CollectListModule module, Provider<CollectListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CollectListContractModel get() {
        // If provideModel returns null, this throws NullPointerException with the message, so the
        // failure appears here instead of later in the presenter.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CollectListModule_ProvideModelFactory create(CollectListModule module, Provider<CollectListModel> modelProvider) {
        return new CollectListModule_ProvideModelFactory(module, modelProvider);
    }
}
