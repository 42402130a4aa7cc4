package app.milato.di;

import com.android.photo.xjxx.app.hug.produce.MilaToModel;

public class MilaToModule {

    private MilaToViewContract view;

    public MilaToModule(MilaToViewContract view) {
        this.view = view;
    }
    MilaToViewContract provideView() {
        return this.view;
    }
    /**
     * Returns the same model object, typed as the contract it implements.
     */
    MilaToModelContract provideModelContract(MilaToModel model){
        return model;
    }

}
