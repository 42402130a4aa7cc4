/*
 * Keeps the AbilityHomeView given at construction and hands it out; an AbilityHomeListModel is
 * returned as its AbilityHomeModelContract.
 */
package contract;

import com.android.photo.xjxx.app.abilitylist.home.AbilityHomeListModel;

public class FragmentModule {
    private final AbilityHomeView view;

    public FragmentModule(AbilityHomeView view) {
        this.view = view;
    }

    AbilityHomeModelContract provideModel(AbilityHomeListModel model) {
        return model;
    }

    AbilityHomeView provideView() {
        return view;
    }
}
