package obdetro;

import com.android.photo.xjxx.app.dress.list.ObdeTroModel;

/**
 * Holds the view passed at construction. The model itself serves as the api.
 */
public class ObdeTroModule {

    private ObdeTroView view;

    public ObdeTroModule(ObdeTroView view) {
        this.view = view;
    }

    ObdeTroApi provideApi(ObdeTroModel model) {
        return model;
    }

    ObdeTroView provideView() {
        return view;
    }

}
