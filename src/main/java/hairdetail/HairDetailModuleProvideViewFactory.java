/*
 * Dagger factory that returns the view stored in HairDetailModule, with a null check. It creates
 * nothing, so every get yields whatever view the module was built with.
 */
package hairdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HairDetailModuleProvideViewFactory implements Factory<HairDetailView> {
    private final HairDetailModule module;

    public HairDetailModuleProvideViewFactory(HairDetailModule module) {
        this.module = module;
    }

    @Override
    public HairDetailView get() {
        // Goes through the static pair, so instance callers and static callers share one null
        // check.
        return provideView(module);
    }

    public static HairDetailModuleProvideViewFactory create(HairDetailModule module) {
        return new HairDetailModuleProvideViewFactory(module);
    }

    public static HairDetailView provideView(HairDetailModule module) {
        // Only forwards. The null check sits in provideNonNullView.
        return provideNonNullView(module);
    }

    /**
     * Passes module.provideView() to Preconditions.checkNotNull with the non-Nullable message. Repeat calls yield the
     * same view.
     */
    public static HairDetailView provideNonNullView(HairDetailModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
