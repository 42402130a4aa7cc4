/*
 * Hands the graph the view it was built with, and exposes a MagicClearModel unchanged as the model
 * contract.
 */
package app.magicclear.di;

import com.android.photo.xjxx.app.clear.MagicClearModel;

public class MagicClearModule {

    private MagicClearViewContract view;


    public MagicClearModule(MagicClearViewContract view){
        this.view = view;
    }

    MagicClearViewContract provideView() {
        return this.view;
    }


    MagicClearModelContract provideModelContract(MagicClearModel model){
        return model;
    }



}
