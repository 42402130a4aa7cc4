/*
 * Keeps the OrderView given at construction and serves it, plus OrderModel typed as OrderApi, to
 * the provide factories.
 */
package order.di;

import com.android.photo.xjxx.app.order.ui.OrderModel;

public class OrderModule {
    private OrderView view;

    public OrderModule(OrderView view) {
        this.view = view;
    }

    OrderApi provideApi(OrderModel model) {
        return model;
    }

    OrderView provideView() {
        return view;
    }

}
