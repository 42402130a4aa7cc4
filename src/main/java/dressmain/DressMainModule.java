/*
 * Holds the DressMainViewContract given at construction and supplies it to the component.
 */
package dressmain;

import com.android.photo.xjxx.app.dress.main.DressMainModel;

public class DressMainModule {

    private DressMainViewContract view;

    public DressMainModule(DressMainViewContract view) {
        this.view = view;
    }

    DressMainViewContract provideView() {
        return view;
    }


    /**
     * Returns its argument unchanged, typed as DressMainModelContract.
     */
    DressMainModelContract provideModel(DressMainModel DressMainModel) {
        return DressMainModel;
    }
}
