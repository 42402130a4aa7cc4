/*
 * Each get() takes a DanceBrowserModel from its provider, passes it through
 * DanceBrowserModule.provideRepository and returns it typed as DanceBrowserRepository; nothing is
 * cached.
 */
package dancebrowser;

import com.android.photo.xjxx.app.dance.browser.DanceBrowserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** The dance browser's model as its contract, from the module. */
public final class DanceBrowserModule_ProvideRepositoryFactory implements Factory<DanceBrowserRepository> {
    private final DanceBrowserModule module;
    private final Provider<DanceBrowserModel> modelProvider;

    /**
     * Reachable only through create, which is the sole way to build this factory.
     */
    private DanceBrowserModule_ProvideRepositoryFactory(DanceBrowserModule module, Provider<DanceBrowserModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DanceBrowserModule_ProvideRepositoryFactory create(DanceBrowserModule module, Provider<DanceBrowserModel> modelProvider) {
        return new DanceBrowserModule_ProvideRepositoryFactory(module, modelProvider);
    }

    @Override
    public DanceBrowserRepository get() {
        // A null from the module becomes a NullPointerException with this message rather than a
        // null repository downstream.
        return Preconditions.checkNotNull(module.provideRepository(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
