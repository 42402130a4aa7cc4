/*
 * Supplies the PhotoMakeView held by PhotoMakeModule for injection. get() asks the module through
 * proxyProvideView, where checkNotNull throws with the given message if the module holds a null
 * view, for example one constructed with null.
 */
package app.textphoto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoMakeModuleProvideViewFactory implements Factory<PhotoMakeView> {
    private final PhotoMakeModule module;

    public PhotoMakeModuleProvideViewFactory(PhotoMakeModule module) {
        this.module = module;
    }

    public static PhotoMakeModuleProvideViewFactory create(PhotoMakeModule module) {
        return new PhotoMakeModuleProvideViewFactory(module);
    }

    public static PhotoMakeView provideView(PhotoMakeModule module) {
        return proxyProvideView(module);
    }

    public static PhotoMakeView proxyProvideView(PhotoMakeModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PhotoMakeView get() {
        return provideView(module);
    }
}
