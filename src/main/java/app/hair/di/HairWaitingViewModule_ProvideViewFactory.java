/*
 * Supplies the model side: each get() takes a HairWaitingModel from its provider and passes it
 * through HairWaitingModule.provideModel, which returns it typed as HairWaitingRepository, the
 * type the presenter factory asks for.
 */
package app.hair.di;

import com.android.photo.xjxx.app.hair.wait.HairWaitingModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hairwait.HairWaitingModule;
import hairwait.HairWaitingRepository;
import javax.inject.Provider;

/**
 * Supplies the model under its contract through the module.
 */
public final class HairWaitingViewModule_ProvideViewFactory implements Factory<HairWaitingRepository> {
    private final HairWaitingModule module;

    private final Provider<HairWaitingModel> modelProvider;

    public HairWaitingViewModule_ProvideViewFactory(HairWaitingModule module, Provider<HairWaitingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HairWaitingRepository get() {
        // checkNotNull throws NullPointerException with this message if provideModel returns null,
        // so the failure shows here rather than inside the presenter.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HairWaitingViewModule_ProvideViewFactory create(HairWaitingModule module, Provider<HairWaitingModel> modelProvider) {
        return new HairWaitingViewModule_ProvideViewFactory(module, modelProvider);
    }
}
