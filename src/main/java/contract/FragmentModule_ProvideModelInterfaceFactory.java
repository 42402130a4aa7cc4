/*
 * Produces the AbilityHomeModelContract by taking an AbilityHomeListModel from its provider and
 * passing it through FragmentModule.provideModel. Nothing is cached, so each get() repeats both
 * steps.
 */
package contract;

import com.android.photo.xjxx.app.abilitylist.home.AbilityHomeListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentModule_ProvideModelInterfaceFactory implements Factory<AbilityHomeModelContract> {
    private final FragmentModule module;
    private final Provider<AbilityHomeListModel> modelProvider;

    public FragmentModule_ProvideModelInterfaceFactory(FragmentModule module, Provider<AbilityHomeListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AbilityHomeModelContract get() {
        // The model provider is read first; if the module returns null, checkNotNull throws
        // NullPointerException with this message instead of passing null on.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideModelInterfaceFactory create(FragmentModule module, Provider<AbilityHomeListModel> modelProvider) {
        return new FragmentModule_ProvideModelInterfaceFactory(module, modelProvider);
    }
}
