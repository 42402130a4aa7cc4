/*
 * Holds the view given at construction and returns it, and returns the AiCreateListModel as
 * PayRingService, for the factories that supply them.
 */
package contract;

import com.android.photo.xjxx.app.aicreate.list.AiCreateListModel;

public class AiCreateListModule {
    private final RapProducePresenterInjector view;

    public AiCreateListModule(RapProducePresenterInjector view) {
        this.view = view;
    }

    PayRingService provideModel(AiCreateListModel model) {
        return model;
    }

    RapProducePresenterInjector provideView() {
        return view;
    }
}
