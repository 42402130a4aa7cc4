/*
 * Holds the screen's view and hands out two bindings: that view as given, and the concrete
 * AbilityListModel under its contract type.
 */
package ability;

import com.android.photo.xjxx.app.abilitylist.list.AbilityListModel;

public class AbilityListModule {
    private final AbilityListViewContract view;

    public AbilityListModule(AbilityListViewContract view) {
        this.view = view;
    }

    AbilityListModelContract provideModel(AbilityListModel model) {
        return model;
    }

    AbilityListViewContract provideView() {
        return view;
    }
}
