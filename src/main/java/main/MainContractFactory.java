/*
 * Supplies the main screen's model as its contract: each get() takes a model from modelProvider
 * and passes it through MainModule.provideModel, which returns it unchanged.
 */
package main;

import com.android.photo.xjxx.app.main.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainContractFactory implements Factory<MainModelContract> {
    private final MainModule module;
    private final Provider<MainModel> modelProvider;

    public MainContractFactory(MainModule module, Provider<MainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MainModelContract get() {
        // A null from the module makes checkNotNull throw NullPointerException with this message,
        // so callers never receive null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainContractFactory create(MainModule module, Provider<MainModel> modelProvider) {
        return new MainContractFactory(module, modelProvider);
    }
}
