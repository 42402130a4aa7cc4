/*
 * Holds the search view passed at construction and gives the model and the view to their
 * factories.
 */
package app.contract;

import com.android.photo.xjxx.app.search.SearchModel;

public class SearchModule {
    private final SearchViewContract view;

    public SearchModule(SearchViewContract view) {
        this.view = view;
    }

    /**
     * Returns the same model object, typed as the contract it implements.
     */
    SearchModelContract provideModel(SearchModel model) {
        return model;
    }

    SearchViewContract provideView() {
        return view;
    }
}
