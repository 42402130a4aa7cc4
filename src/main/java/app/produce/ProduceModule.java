/*
 * Holds the view passed in at construction and hands it out, and exposes a CommonProduceModel as
 * the ProduceModel type for the factories in this package.
 */
package app.produce;

import com.android.photo.xjxx.app.common.CommonProduceModel;

public class ProduceModule {
    private ProduceView view;

    /**
     * 构建ProduceModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public ProduceModule(ProduceView view) {
        this.view = view;
    }

    ProduceView provideView(){
        return this.view;
    }

    ProduceModel provideModel(CommonProduceModel model){
        return model;
    }

}
