/*
 * Supplies the view captured at construction, and exposes the TimeProduceModel as the data source
 * interface.
 */
package time.inject;

import com.android.photo.xjxx.app.time.TimeProduceModel;

public class TimeProduceModule {

    //构建TimeProduceModule时,将TimeProduceView的实现类传进来,这样就可以为提供TimeProduceView的实现类
    private TimeProduceView view;

    public TimeProduceModule(TimeProduceView view) {
        this.view = view;
    }

    TimeProduceView provideView() {
        return this.view;
    }

    /**
     * The model is returned unchanged, typed as the interface.
     */
    TimeProduceDataSource provideDataSource(TimeProduceModel model) {
        return model;
    }
}
