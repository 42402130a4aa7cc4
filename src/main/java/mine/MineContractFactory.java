/*
 * Supplies a MineContract by taking a MineModel from the injected provider and passing it through
 * MineModule.provideContract, which returns that same model object. get delegates to
 * provideContractFromProvider, which delegates to provideContract, where a null result is
 * rejected. So the contract the presenter receives is the MineModel instance itself.
 */
package mine;

import com.android.photo.xjxx.app.mine.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MineContractFactory implements Factory<MineContract> {
    private final MineModule module;

    private final Provider<MineModel> modelProvider;

    public MineContractFactory(MineModule module, Provider<MineModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static MineContractFactory create(MineModule module, Provider<MineModel> modelProvider) {
        return new MineContractFactory(module, modelProvider);
    }

    /**
     * Calls modelProvider.get() once per invocation and hands the result to the module.
     */
    public static MineContract provideContractFromProvider(MineModule module, Provider<MineModel> modelProvider) {
        return provideContract(module, modelProvider.get());
    }

    public static MineContract provideContract(MineModule module, MineModel model) {
        // Dagger's checkNotNull throws NullPointerException with this message if the module
        // returns null, so the failure surfaces here rather than later in the presenter.
        return
                Preconditions.checkNotNull(module.provideContract(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineContract get() {
        return provideContractFromProvider(module, modelProvider);
    }
}
