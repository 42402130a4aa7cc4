/*
 * Returns the same IHairCheckView on every get: the one given to HairCheckModule's constructor. A
 * module built with a null view fails at the first get, not at construction.
 */
package inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import haircheck.HairCheckModule;
import haircheck.IHairCheckView;

/**
 * Supplies the screen held by the module.
 */
public final class ProvideHairCheckViewFactory implements Factory<IHairCheckView> {
    private final HairCheckModule module;

    public ProvideHairCheckViewFactory(HairCheckModule module) {
        this.module = module;
    }

    @Override
    public IHairCheckView get() {
        // Nothing is created here. The module's stored view is checked for null and returned.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideHairCheckViewFactory create(HairCheckModule module) {
        return new ProvideHairCheckViewFactory(module);
    }
}
