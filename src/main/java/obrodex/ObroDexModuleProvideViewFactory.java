package obrodex;

import lg.b_2;
import lg.d_2;

public final class ObroDexModuleProvideViewFactory implements b_2<ObroDexView> {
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
     * Passes module.provideView() to d_2.b with the non-Nullable message. Repeat calls yield the
     * same view.
     */
    public static ObroDexView provideNonNullView(ObroDexModule module) {
        return d_2.b(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
