/*
 * Supplies the view contract from the module, so every get() returns the one view object that the
 * module was built with.
 */
package ability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbilityListModule_ProvideViewFactory implements Factory<AbilityListViewContract> {
    private final AbilityListModule module;

    public AbilityListModule_ProvideViewFactory(AbilityListModule module) {
        this.module = module;
    }

    @Override
    public AbilityListViewContract get() {
        // A module built with a null view makes every get() throw a NullPointerException here.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AbilityListModule_ProvideViewFactory create(AbilityListModule module) {
        return new AbilityListModule_ProvideViewFactory(module);
    }
}
