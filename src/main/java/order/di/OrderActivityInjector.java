/*
 * Lets a component fill an OrderActivity's injected members in one call.
 */
package order.di;

import com.android.photo.xjxx.app.order.ui.OrderActivity;

public interface OrderActivityInjector {
    void inject(OrderActivity activity);
}
