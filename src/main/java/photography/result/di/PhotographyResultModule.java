/*
 * Holds the photography result view given at construction and exposes it, along with the model
 * typed as PhotographyResultApi, to the view and API providers.
 */
package photography.result.di;

import com.android.photo.xjxx.app.photography.result.PhotographyResultModel;

public class PhotographyResultModule {

    private PhotographyResultView view;

    public PhotographyResultModule(PhotographyResultView view) {
        this.view = view;
    }

    PhotographyResultApi providePhotographyApi(PhotographyResultModel model) {
        return model;
    }

    PhotographyResultView providePhotographyView() {
        return view;
    }

}
