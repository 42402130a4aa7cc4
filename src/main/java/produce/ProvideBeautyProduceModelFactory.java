/*
 * Bridges the concrete BeautyProduceModel to the BeautyProduceModelApi contract: each get() draws
 * a model from its provider, passes it through the module's provideModel, which returns it
 * unchanged, and checks the result.
 */
package produce;

import com.android.photo.xjxx.app.beauty.BeautyProduceModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import produce.BeautyProduceModelApi;
import produce.BeautyProduceModule;

/**
 * Supplies the model under its contract through the module.
 */
public final class ProvideBeautyProduceModelFactory implements Factory<BeautyProduceModelApi> {
    private final BeautyProduceModule module;

    private final Provider<BeautyProduceModel> modelProvider;

    public ProvideBeautyProduceModelFactory(BeautyProduceModule module, Provider<BeautyProduceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BeautyProduceModelApi get() {
        // Because provideModel passes its argument straight through, this throws
        // NullPointerException with the message only if the model provider gave null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideBeautyProduceModelFactory create(BeautyProduceModule module, Provider<BeautyProduceModel> modelProvider) {
        return new ProvideBeautyProduceModelFactory(module, modelProvider);
    }
}
