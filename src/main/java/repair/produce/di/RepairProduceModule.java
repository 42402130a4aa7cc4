/*
 * Keeps the view given to the constructor and hands it out unchanged; provideApi returns the given
 * model itself, typed as RepairProduceApi, with no wrapper.
 */
package repair.produce.di;

import com.android.photo.xjxx.app.repair.RepairProduceModel;

/**
 * 提供 RepairProduceApi 和 RepairProduceView
 */
public class RepairProduceModule {

    private RepairProduceView view;

    public RepairProduceModule(RepairProduceView view) {
        this.view = view;
    }

    RepairProduceApi provideApi(RepairProduceModel model) {
        return model;
    }

    RepairProduceView provideView() {
        return this.view;
    }
}
