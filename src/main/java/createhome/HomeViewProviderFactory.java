/*
 * Factory that returns the view stored in a CreateHomeModule through the same get, provide and
 * value chain as the model factory, rejecting null.
 */
package createhome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewProviderFactory implements Factory<HomeAbilityView> {
    private final CreateHomeModule module;

    public HomeViewProviderFactory(CreateHomeModule module) {
        this.module = module;
    }

    @Override
    public HomeAbilityView get() {
        return provideHomeView(module);
    }

    public static HomeViewProviderFactory create(CreateHomeModule module) {
        return new HomeViewProviderFactory(module);
    }

    public static HomeAbilityView provideHomeView(CreateHomeModule instance) {
        return provideHomeViewValue(instance);
    }

    public static HomeAbilityView provideHomeViewValue(CreateHomeModule instance) {
        // The module returns the view it was built with, so a module constructed with null makes
        // every get throw NullPointerException here.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
