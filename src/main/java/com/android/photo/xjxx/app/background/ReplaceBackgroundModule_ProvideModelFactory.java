/*
 * Supplies the screen's model interface by pulling the concrete model from its provider and
 * passing it through the module's provideModel. get, provideInstance and provideModel form one
 * chain, and the last rejects a null result with a NullPointerException carrying the given
 * message.
 */
package com.android.photo.xjxx.app.background;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReplaceBackgroundModule_ProvideModelFactory
        implements Factory<IReplaceBackgroundModel> {
    private final ReplaceBackgroundModule module;

    private final Provider<ReplaceBackgroundModel> modelProvider;

    public ReplaceBackgroundModule_ProvideModelFactory(
            ReplaceBackgroundModule module, Provider<ReplaceBackgroundModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public IReplaceBackgroundModel get() {
        return provideInstance(module, modelProvider);
    }

    public static ReplaceBackgroundModule_ProvideModelFactory create(
            ReplaceBackgroundModule module, Provider<ReplaceBackgroundModel> modelProvider) {
        return new ReplaceBackgroundModule_ProvideModelFactory(module, modelProvider);
    }

    public static IReplaceBackgroundModel provideInstance(
            ReplaceBackgroundModule module, Provider<ReplaceBackgroundModel> modelProvider) {
        // Calls modelProvider.get on every invocation; in the component that provider is
        // DoubleCheck-cached, so the same model comes back each time.
        return provideModel(module, modelProvider.get());
    }

    public static IReplaceBackgroundModel provideModel(
            ReplaceBackgroundModule instance, ReplaceBackgroundModel model) {
        return Preconditions.checkNotNull(
                instance.provideModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
