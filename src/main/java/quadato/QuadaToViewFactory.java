package quadato;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with. No code here replaces it, so every get() returns
 * that same instance.
 */
public final class QuadaToViewFactory implements Factory<QuadaToView> {
    private final QuadaToModule module;

    public QuadaToViewFactory(QuadaToModule module) {
        this.module = module;
    }

    public static QuadaToViewFactory create(QuadaToModule module) {
        return new QuadaToViewFactory(module);
    }

    public static QuadaToView provideViewFromModule(QuadaToModule module) {
        return provideView(module);
    }

    /**
     * Build the module with a non-null view, or this check rejects it.
     */
    public static QuadaToView provideView(QuadaToModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuadaToView get() {
        return provideViewFromModule(module);
    }
}
