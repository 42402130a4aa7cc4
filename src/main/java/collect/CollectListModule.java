/*
 * Supplies the view passed at construction, and exposes the concrete CollectListModel as the
 * contract model interface.
 */
package collect;

import com.android.photo.xjxx.app.collect.CollectListModel;

public class CollectListModule {
    private final CollectListContractView view;

    public CollectListModule(CollectListContractView view) {
        this.view = view;
    }

    CollectListContractModel provideModel(CollectListModel model) {
        return model;
    }

    CollectListContractView provideView() {
        return view;
    }
}
