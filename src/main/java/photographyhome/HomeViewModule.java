/*
 * Supplies the portrait tab's HomeView from PresentationModule, which returns the screen it was
 * constructed with.
 */
package photographyhome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the one screen the module was built with.
 */
public final class HomeViewModule implements Factory<HomeView> {
    private final PresentationModule module;

    private HomeViewModule(PresentationModule module) {
        this.module = module;
    }

    public static HomeViewModule create(PresentationModule module) {
        return new HomeViewModule(module);
    }

    @Override
    public HomeView get() {
        // A module built with a null screen makes checkNotNull throw NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
