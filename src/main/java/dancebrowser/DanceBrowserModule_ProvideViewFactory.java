/*
 * Reads the view from the module on every get(); the view itself is whatever DanceBrowserModule
 * was constructed with.
 */
package dancebrowser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** The dance browser's view, from the module. */
public final class DanceBrowserModule_ProvideViewFactory implements Factory<DanceBrowserView> {
    private final DanceBrowserModule module;

    private DanceBrowserModule_ProvideViewFactory(DanceBrowserModule module) {
        this.module = module;
    }

    public static DanceBrowserModule_ProvideViewFactory create(DanceBrowserModule module) {
        return new DanceBrowserModule_ProvideViewFactory(module);
    }

    @Override
    public DanceBrowserView get() {
        // A null view throws NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
