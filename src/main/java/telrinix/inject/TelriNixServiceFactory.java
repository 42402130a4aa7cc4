package telrinix.inject;

import com.android.photo.xjxx.app.production.detail.TelriNixModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelriNixServiceFactory implements Factory<TelriNixService> {
    private final TelriNixModule module;
    private final Provider<TelriNixModel> modelProvider;

    public TelriNixServiceFactory(TelriNixModule module, Provider<TelriNixModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static TelriNixServiceFactory create(TelriNixModule module, Provider<TelriNixModel> modelProvider) {
        return new TelriNixServiceFactory(module, modelProvider);
    }

    /**
     * Resolves the model from its provider on every call, then delegates to the module.
     */
    public static TelriNixService provideService(TelriNixModule module, Provider<TelriNixModel> modelProvider) {
        return provideServiceInstance(module, modelProvider.get());
    }

    public static TelriNixService provideServiceInstance(TelriNixModule module, TelriNixModel model) {
        // A null from the module fails here with a NullPointerException, at injection time rather
        // than later inside the presenter.
        return Preconditions.checkNotNull(module.provideService(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TelriNixService get() {
       return provideService(module, modelProvider);
    }
}
