/*
 * Exposes FragmentModule's AbilityHomeView as a Factory, reading it from the module on every
 * get().
 */
package contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideViewFactory implements Factory<AbilityHomeView> {
    private final FragmentModule module;

    public FragmentModule_ProvideViewFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public AbilityHomeView get() {
        // A null view from the module throws NullPointerException here, with the message below.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideViewFactory create(FragmentModule module) {
        return new FragmentModule_ProvideViewFactory(module);
    }
}
