package app.cylelio.di;

import com.android.photo.xjxx.app.replace.CyleLioModel;

public class CyleLioModule {

    private CyleLioViewContract view;


    public CyleLioModule(CyleLioViewContract view){
          this.view = view;
    }

    CyleLioViewContract provideView() {
        return this.view;
    }


    /**
     * Returns the same model object, typed as the contract it implements.
     */
    CyleLioModelContract provideModelContract(CyleLioModel model){
        return model;
    }


}
