package app.produce;

import com.android.photo.xjxx.app.common.CommonProduceModel;

import lg.b_2;
import lg.d_2;

import mg.a_2;

/**
 * Gets a fresh CommonProduceModel from its provider on every get and passes it through the module.
 */
public final class ProduceModelFactory implements b_2<ProduceModel> {
    private final ProduceModule module;
    private final a_2<CommonProduceModel> modelProvider;

    public ProduceModelFactory(ProduceModule module, a_2<CommonProduceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ProduceModel get() {
        return provideModel(module, modelProvider.get());
    }

    public static ProduceModelFactory create(ProduceModule module, a_2<CommonProduceModel> modelProvider) {
        return new ProduceModelFactory(module, modelProvider);
    }

    /**
     * Same result as get, for callers without a factory instance.
     */
    public static ProduceModel provide(ProduceModule module, a_2<CommonProduceModel> modelProvider) {
        return provideModel(module, modelProvider.get());
    }

    public static ProduceModel provideModel(ProduceModule instance, CommonProduceModel model) {
        // The module returns the model it is given, so the result is whatever the provider
        // supplied.
        return d_2.b(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
