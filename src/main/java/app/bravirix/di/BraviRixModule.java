package app.bravirix.di;

import com.android.photo.xjxx.app.clear.BraviRixModel;

public class BraviRixModule {

    private BraviRixViewContract view;


    public BraviRixModule(BraviRixViewContract view){
        this.view = view;
    }

    BraviRixViewContract provideView() {
        return this.view;
    }


    /**
     * Returns the same model object, typed as the contract it implements.
     */
    BraviRixModelContract provideModelContract(BraviRixModel model){
        return model;
    }



}
