package quadato;

import com.android.photo.xjxx.app.select.select.QuadaToModel;

public class QuadaToModule {
    private QuadaToView view;

    /**
     * 构建LocalPhotoSelectModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public QuadaToModule(QuadaToView view) {
        this.view = view;
    }

    /**
     * Returns the model itself, so QuadaToApi and QuadaToModel are one object.
     */
    QuadaToApi provideApi(QuadaToModel model) {
        return model;
    }

    QuadaToView getView() {
        return this.view;
    }
}
