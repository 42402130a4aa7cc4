/*
 * Keeps the view given to the constructor and hands it out unchanged; provideApi returns the given
 * model itself, typed as CartoonProduceApi, with no wrapper.
 */
package cartoon.produce.di;

import com.android.photo.xjxx.app.cartoon.CartoonProduceModel;

/**
 * 提供 CartoonProduceApi 和 CartoonProduceView
 */
public class CartoonProduceModule {

    private CartoonProduceView view;

    public CartoonProduceModule(CartoonProduceView view) {
        this.view = view;
    }

    CartoonProduceApi provideApi(CartoonProduceModel model) {
        return model;
    }

    CartoonProduceView provideView() {
        return this.view;
    }
}
