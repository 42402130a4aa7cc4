package app.rap.di;

import com.android.photo.xjxx.app.rap.RapProduceModel;

// Supplies the rap produce view and its data source for injection.
public class RapProduceModule {
    private RapProduceView view;

    public RapProduceModule(RapProduceView view) {
        this.view = view;
    }

    RapProduceView provideView() {
        return this.view;
    }

    /**
     * Returns the model itself, so RapProduceModel must implement RapProduceDataSource for this to
     * compile.
     */
    RapProduceDataSource provideDataSource(RapProduceModel rapProduceModel) {
        return rapProduceModel;
    }

}
