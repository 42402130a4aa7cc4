/*
 * A Dagger factory whose get() takes an AiWaitingModel from the provider and returns it through
 * the module's provideModel as AiWaitingModelContract.
 */
package contract;

import com.android.photo.xjxx.app.wait.AiWaitingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the model under its contract through the module.
 */
public final class AiWaitingViewModule implements Factory<AiWaitingModelContract> {
    private final AiWaitingModule module;

    private final Provider<AiWaitingModel> modelProvider;

    public AiWaitingViewModule(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AiWaitingModelContract get() {
        // checkNotNull throws a NullPointerException with this message if provideModel returns
        // null, instead of letting null into the graph.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AiWaitingViewModule create(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
        return new AiWaitingViewModule(module, modelProvider);
    }
}
