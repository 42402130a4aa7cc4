/*
 * Hands the graph the view it was built with, and exposes a HugProduceModel unchanged as the model
 * contract.
 */
package app.hugproduce.di;

import com.android.photo.xjxx.app.hug.produce.HugProduceModel;

public class HugProduceModule {

    private HugProduceViewContract view;

    public HugProduceModule(HugProduceViewContract view) {
        this.view = view;
    }
    HugProduceViewContract provideView() {
        return this.view;
    }
    HugProduceModelContract provideModelContract(HugProduceModel model){
        return model;
    }

}
