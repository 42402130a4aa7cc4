package cameraresult;

import lg.b_2;
import lg.d_2;

public final class CameraResultModuleProvideViewFactory implements b_2<CameraResultView> {
    private final CameraResultModule module;

    public CameraResultModuleProvideViewFactory(CameraResultModule module) {
        this.module = module;
    }

    @Override
    public CameraResultView get() {
        return provideView(module);
    }

    public static CameraResultModuleProvideViewFactory create(CameraResultModule module) {
        return new CameraResultModuleProvideViewFactory(module);
    }

    public static CameraResultView provideView(CameraResultModule module) {
        return provideNonNullView(module);
    }

    /**
     * Passes module.provideView() to d_2.b with the non-Nullable message. Repeat calls yield the
     * same view the module holds.
     */
    public static CameraResultView provideNonNullView(CameraResultModule module) {
        return d_2.b(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
