package obdetro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get returns the same view held by the module.
 */
public final class ObdeTroViewFactory implements Factory<ObdeTroView> {
    private final ObdeTroModule module;

    public ObdeTroViewFactory(ObdeTroModule module) {
        this.module = module;
    }

    public static ObdeTroViewFactory create(ObdeTroModule module) {
        return new ObdeTroViewFactory(module);
    }

    public static ObdeTroView provideInstance(ObdeTroModule module) {
        return provideViewNonNull(module);
    }

    /**
     * A null view fails only when get is called, not when the module is built.
     */
    public static ObdeTroView provideViewNonNull(ObdeTroModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ObdeTroView get() {
        return provideInstance(module);
    }
}
