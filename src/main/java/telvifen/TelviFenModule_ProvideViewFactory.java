package telvifen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was constructed with, on every get().
 */
public final class TelviFenModule_ProvideViewFactory implements Factory<TelviFenView> {
    private final TelviFenModule module;

    public TelviFenModule_ProvideViewFactory(TelviFenModule module) {
        this.module = module;
    }

    public static TelviFenModule_ProvideViewFactory create(TelviFenModule module) {
        return new TelviFenModule_ProvideViewFactory(module);
    }

    public static TelviFenView provideInstance(TelviFenModule module) {
        return proxyProvideView(module);
    }

    public static TelviFenView proxyProvideView(TelviFenModule module) {
        // provideView must not return null, as the message says. The module does not check the
        // view when it is constructed.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TelviFenView get() {
        return provideInstance(module);
    }
}
