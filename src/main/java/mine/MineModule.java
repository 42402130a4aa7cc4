/*
 * Holds the view passed in at construction and exposes it. It also maps a MineModel to the
 * MineContract type.
 */
package mine;

import com.android.photo.xjxx.app.mine.MineModel;

public class MineModule {
    private MineView view;

    /**
     * 构建MineModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MineModule(MineView view) {
        this.view = view;
    }

    /**
     * Upcast only, which compiles because MineModel implements MineContract.
     */
    MineContract provideContract(MineModel model) {
        return model;
    }

    MineView getView() {
        return this.view;
    }
}
