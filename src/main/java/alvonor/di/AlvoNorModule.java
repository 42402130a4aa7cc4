package alvonor.di;

import com.android.photo.xjxx.app.alvonor.AlvoNorModel;

public class AlvoNorModule {

    private AlvoNorView view;

    public AlvoNorModule(AlvoNorView view) {
        this.view = view;
    }

    AlvoNorService provideAlvoNorService(AlvoNorModel model) {
        return model;
    }

    /**
     * Returns the same view on every call, or null if constructed with null.
     */
    AlvoNorView provideView(){
        return view;
    }
}
