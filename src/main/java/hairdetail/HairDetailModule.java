/*
 * Holds the HairDetailView given at construction. Its provideRepository hands the HairDetailModel
 * back unchanged, typed as HairDetailRepository.
 */
package hairdetail;

import com.android.photo.xjxx.app.hair.detail.HairDetailModel;

public class HairDetailModule {

    private HairDetailView view;

    public HairDetailModule(HairDetailView view) {
        this.view = view;
    }

    HairDetailView provideView() {
        return view;
    }

    HairDetailRepository provideRepository(HairDetailModel model){
        return model;
    }

}
