/*
 * Holds the screen's view for injection and serves a PhotographyDetailModel as the
 * PhotographyDetailApi interface.
 */
package photodetail;

import com.android.photo.xjxx.app.photography.detail.PhotographyDetailModel;

public class PhotographyDetailModule {
    private PhotographyDetailView view;

    public PhotographyDetailModule(PhotographyDetailView view){
        this.view = view;
    }

    PhotographyDetailView getView(){
        return view;
    }

    PhotographyDetailApi provideApi(PhotographyDetailModel model) {
        return model;
    }
}
