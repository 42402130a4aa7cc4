/*
 * Dagger factory that supplies DanceHomeView by calling DanceHomeModule.provideView(). get() goes
 * through provideInstance to proxyProvideView, so instance and static callers share one path.
 */
package dancehome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DanceHomeModule_ProvideViewFactory implements Factory<DanceHomeView> {
    private final DanceHomeModule module;

    public DanceHomeModule_ProvideViewFactory(DanceHomeModule module) {
        this.module = module;
    }

    public static DanceHomeModule_ProvideViewFactory create(DanceHomeModule module) {
        return new DanceHomeModule_ProvideViewFactory(module);
    }

    public static DanceHomeView provideInstance(DanceHomeModule module) {
        return proxyProvideView(module);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with this message if provideView()
     * returns null.
     */
    public static DanceHomeView proxyProvideView(DanceHomeModule module) {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DanceHomeView get() {
        return provideInstance(module);
    }
}
