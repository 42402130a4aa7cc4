/*
 * Holds the dance-produce view given at construction and binds the concrete DanceProduceModel as
 * the IDanceProduceModel contract, handing each back unchanged.
 */
package di;

import com.android.photo.xjxx.app.dance.DanceProduceModel;

import contract.IDanceProduceModel;
import contract.IDanceProduceView;

/** The dance-produce screen's module: its view and its model. */
public class DanceModule {
    private final IDanceProduceView view;

    public DanceModule(IDanceProduceView view) {
        this.view = view;
    }

    IDanceProduceModel provideModel(DanceProduceModel model) {
        return model;
    }

    IDanceProduceView provideView() {
        return view;
    }
}
