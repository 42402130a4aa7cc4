/*
 * Supplies the view stored in SearchModule, so every get() returns that same instance.
 */
package app.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewFactory implements Factory<SearchViewContract> {
    private final SearchModule module;

    public SearchViewFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public SearchViewContract get() {
        // Throws NullPointerException with this message if the module was built with a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchViewFactory create(SearchModule module) {
        return new SearchViewFactory(module);
    }
}
