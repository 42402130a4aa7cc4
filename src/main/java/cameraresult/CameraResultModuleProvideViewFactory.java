/*
 * Dagger factory that returns the CameraResultView held by a CameraResultModule. get calls
 * provideView, which delegates to provideNonNullView, so the module's view passes a null check
 * before it is handed out.
 */
package cameraresult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraResultModuleProvideViewFactory implements Factory<CameraResultView> {
    /**
     * The module is the only source of the view, and no provider is involved. Every get therefore
     * returns the module's single stored view.
     */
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
     * Passes module.provideView() to Preconditions.checkNotNull with the non-Nullable message. Repeat calls yield the
     * same view the module holds.
     */
    public static CameraResultView provideNonNullView(CameraResultModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
