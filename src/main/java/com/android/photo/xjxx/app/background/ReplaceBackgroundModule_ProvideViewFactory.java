/*
 * Supplies the screen's view interface from the module. get delegates through provideInstance to
 * provideView, which returns the module's stored view and throws NullPointerException if it is
 * null, for instance when the module was built with a null view.
 */
package com.android.photo.xjxx.app.background;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplaceBackgroundModule_ProvideViewFactory
        implements Factory<IReplaceBackgroundView> {
    private final ReplaceBackgroundModule module;

    public ReplaceBackgroundModule_ProvideViewFactory(ReplaceBackgroundModule module) {
        this.module = module;
    }

    @Override
    public IReplaceBackgroundView get() {
        return provideInstance(module);
    }

    public static ReplaceBackgroundModule_ProvideViewFactory create(
            ReplaceBackgroundModule module) {
        return new ReplaceBackgroundModule_ProvideViewFactory(module);
    }

    public static IReplaceBackgroundView provideInstance(ReplaceBackgroundModule module) {
        return provideView(module);
    }

    public static IReplaceBackgroundView provideView(ReplaceBackgroundModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
