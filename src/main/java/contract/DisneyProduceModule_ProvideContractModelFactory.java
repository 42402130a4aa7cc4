/*
 * A Dagger factory whose get() takes a DisneyProduceModel from the provider and returns it through
 * the module's provideModel as DisneyProduceModelContract. Nothing is cached, so each call asks
 * the provider again.
 */
package contract;

import com.android.photo.xjxx.app.disney.DisneyProduceModel;
import contract.DisneyProduceModelContract;
import contract.DisneyProduceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the model under its contract through the module.
 */
public final class DisneyProduceModule_ProvideContractModelFactory implements Factory<DisneyProduceModelContract> {
    private final DisneyProduceModule module;

    private final Provider<DisneyProduceModel> modelProvider;

    public DisneyProduceModule_ProvideContractModelFactory(DisneyProduceModule module, Provider<DisneyProduceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DisneyProduceModelContract get() {
        // checkNotNull throws a NullPointerException with this message if provideModel returns
        // null, instead of letting null into the graph.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static shortcut to the constructor, used when the dependency graph is wired.
     */
    public static DisneyProduceModule_ProvideContractModelFactory create(DisneyProduceModule module, Provider<DisneyProduceModel> modelProvider) {
        return new DisneyProduceModule_ProvideContractModelFactory(module, modelProvider);
    }
}
