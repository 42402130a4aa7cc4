/*
 * Dagger factory that supplies a ProduceModel by resolving a CommonProduceModel from its provider
 * and passing it through ProduceModule.provideModel, which returns it unchanged. Every path ends
 * in provideModel, which throws a NullPointerException with the shown message if the module
 * returns null, so a ProduceModel from here is never null.
 */
package app.produce;

import com.android.photo.xjxx.app.common.CommonProduceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProduceModelFactory implements Factory<ProduceModel> {
    private final ProduceModule module;
    private final Provider<CommonProduceModel> modelProvider;

    public ProduceModelFactory(ProduceModule module, Provider<CommonProduceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ProduceModel get() {
        return provideModel(module, modelProvider.get());
    }

    public static ProduceModelFactory create(ProduceModule module, Provider<CommonProduceModel> modelProvider) {
        return new ProduceModelFactory(module, modelProvider);
    }

    /**
     * Static form of get: it resolves the provider on each call.
     */
    public static ProduceModel provide(ProduceModule module, Provider<CommonProduceModel> modelProvider) {
        return provideModel(module, modelProvider.get());
    }

    public static ProduceModel provideModel(ProduceModule instance, CommonProduceModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
