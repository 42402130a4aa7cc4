/*
 * Supplies the picker screen that the module holds; provideViewFromModule only forwards to
 * provideView, and get() goes through both.
 */
package photoselect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalPhotoSelectViewFactory implements Factory<LocalPhotoSelectView> {
    private final LocalPhotoSelectModule module;

    public LocalPhotoSelectViewFactory(LocalPhotoSelectModule module) {
        this.module = module;
    }

    public static LocalPhotoSelectViewFactory create(LocalPhotoSelectModule module) {
        return new LocalPhotoSelectViewFactory(module);
    }

    public static LocalPhotoSelectView provideViewFromModule(LocalPhotoSelectModule module) {
        return provideView(module);
    }

    public static LocalPhotoSelectView provideView(LocalPhotoSelectModule module) {
        // A module built with a null view is accepted at construction but throws
        // NullPointerException with this message on the first get().
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocalPhotoSelectView get() {
        return provideViewFromModule(module);
    }
}
