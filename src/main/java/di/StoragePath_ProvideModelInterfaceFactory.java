/*
 * Dagger factory that exposes the dance-produce model as IDanceProduceModel. Each get() takes a
 * DanceProduceModel from its provider and passes it through DanceModule.provideModel, which
 * returns it unchanged.
 */
package di;

import com.android.photo.xjxx.app.dance.DanceProduceModel;

import contract.IDanceProduceModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** The dance-produce model as its contract, from the module. */
public final class StoragePath_ProvideModelInterfaceFactory implements Factory<IDanceProduceModel> {
    private final DanceModule module;
    private final Provider<DanceProduceModel> modelProvider;

    private StoragePath_ProvideModelInterfaceFactory(DanceModule module, Provider<DanceProduceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static StoragePath_ProvideModelInterfaceFactory create(DanceModule module, Provider<DanceProduceModel> modelProvider) {
        return new StoragePath_ProvideModelInterfaceFactory(module, modelProvider);
    }

    @Override
    public IDanceProduceModel get() {
        // A null from the module throws a NullPointerException with this message here, at get()
        // time rather than when the factory is built.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
