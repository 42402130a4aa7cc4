/*
 * Hands the graph the view it was constructed with, and exposes a ReplaceClothesModel unchanged as
 * the model contract.
 */
package app.replaceclothes.di;

import com.android.photo.xjxx.app.replace.ReplaceClothesModel;

public class ReplaceClothesModule {

    private ReplaceClothesViewContract view;


    public ReplaceClothesModule(ReplaceClothesViewContract view){
          this.view = view;
    }

    ReplaceClothesViewContract provideView() {
        return this.view;
    }


    ReplaceClothesModelContract provideModelContract(ReplaceClothesModel model){
        return model;
    }


}
