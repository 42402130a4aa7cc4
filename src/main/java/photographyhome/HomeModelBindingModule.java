/*
 * Supplies the portrait tab's HomeModel: each get() takes a PhotographyHomeModel from its provider
 * and passes it through PresentationModule.provideModel, which returns that same object typed as
 * HomeModel.
 */
package photographyhome;

import com.android.photo.xjxx.app.photography.home.PhotographyHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the model as HomeModel through the module.
 */
public final class HomeModelBindingModule implements Factory<HomeModel> {
    private final PresentationModule module;
    private final Provider<PhotographyHomeModel> modelProvider;

    /**
     * Private; instances come only from create().
     */
    private HomeModelBindingModule(PresentationModule module, Provider<PhotographyHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static HomeModelBindingModule create(PresentationModule module, Provider<PhotographyHomeModel> modelProvider) {
        return new HomeModelBindingModule(module, modelProvider);
    }

    @Override
    public HomeModel get() {
        // Null from the module makes checkNotNull throw NullPointerException with this message
        // rather than returning null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
