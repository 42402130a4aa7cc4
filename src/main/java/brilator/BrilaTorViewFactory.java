package brilator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with. No code here replaces it, so every get() returns
 * that same instance.
 */
public final class BrilaTorViewFactory implements Factory<BrilaTorView> {
    private final BrilaTorModule module;

    public BrilaTorViewFactory(BrilaTorModule module) {
        this.module = module;
    }

    public static BrilaTorViewFactory create(BrilaTorModule module) {
        return new BrilaTorViewFactory(module);
    }

    public static BrilaTorView provideViewFromModule(BrilaTorModule module) {
        return provideView(module);
    }

    /**
     * Build the module with a non-null view, or this check rejects it.
     */
    public static BrilaTorView provideView(BrilaTorModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BrilaTorView get() {
        return provideViewFromModule(module);
    }
}
