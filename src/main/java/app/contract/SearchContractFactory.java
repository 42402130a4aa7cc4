/*
 * Dagger factory for SearchModelContract: each get() pulls a SearchModel from its provider and
 * passes it through SearchModule.provideModel, which returns that same object typed as the
 * contract.
 */
package app.contract;

import com.android.photo.xjxx.app.search.SearchModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchContractFactory implements Factory<SearchModelContract> {
    private final SearchModule module;
    private final Provider<SearchModel> modelProvider;

    public SearchContractFactory(SearchModule module, Provider<SearchModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SearchModelContract get() {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so a null model never reaches the presenter.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchContractFactory create(SearchModule module, Provider<SearchModel> modelProvider) {
        return new SearchContractFactory(module, modelProvider);
    }
}
