package obrodex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObroDexModuleProvideViewFactory implements Factory<ObroDexView> {
    private final ObroDexModule module;

    public ObroDexModuleProvideViewFactory(ObroDexModule module) {
        this.module = module;
    }

    @Override
    public ObroDexView get() {
        return provideView(module);
    }

    public static ObroDexModuleProvideViewFactory create(ObroDexModule module) {
        return new ObroDexModuleProvideViewFactory(module);
    }

    public static ObroDexView provideView(ObroDexModule module) {
        return provideNonNullView(module);
    }

    /**
     * Passes module.provideView() to Preconditions.checkNotNull with the non-Nullable message. Repeat calls yield the
     * same view.
     */
    public static ObroDexView provideNonNullView(ObroDexModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
