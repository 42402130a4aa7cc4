/*
 * Supplies the model contract by passing the provider's AbilityListModel through the module's
 * provideModel.
 */
package ability;

import com.android.photo.xjxx.app.abilitylist.list.AbilityListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AbilityListModule_ProvideModelFactory implements Factory<AbilityListModelContract> {
    private final AbilityListModule module;
    private final Provider<AbilityListModel> modelProvider;

    public AbilityListModule_ProvideModelFactory(AbilityListModule module, Provider<AbilityListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AbilityListModelContract get() {
        // checkNotNull throws a NullPointerException with this message when the result is null.
        // provideModel returns its argument, so a null can only come from the model provider.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AbilityListModule_ProvideModelFactory create(AbilityListModule module, Provider<AbilityListModel> modelProvider) {
        return new AbilityListModule_ProvideModelFactory(module, modelProvider);
    }
}
