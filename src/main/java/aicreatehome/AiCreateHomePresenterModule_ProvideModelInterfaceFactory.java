/*
 * Supplies the model interface by passing the concrete AiCreateHomeModel from the provider through
 * the module's provideModel. That method returns its argument unchanged.
 */
package aicreatehome;

import com.android.photo.xjxx.app.aicreate.home.AiCreateHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiCreateHomePresenterModule_ProvideModelInterfaceFactory implements Factory<AiCreateHomeModelInterface> {
    private final AiCreateHomeViewModule module;
    private final Provider<AiCreateHomeModel> modelProvider;

    public AiCreateHomePresenterModule_ProvideModelInterfaceFactory(AiCreateHomeViewModule module, Provider<AiCreateHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AiCreateHomeModelInterface get() {
        // A null from the model provider makes checkNotNull throw a NullPointerException with this
        // message. A non-null model passes through as the interface type.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AiCreateHomePresenterModule_ProvideModelInterfaceFactory create(AiCreateHomeViewModule module, Provider<AiCreateHomeModel> modelProvider) {
        return new AiCreateHomePresenterModule_ProvideModelInterfaceFactory(module, modelProvider);
    }
}
