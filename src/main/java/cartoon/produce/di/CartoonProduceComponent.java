/*
 * Exposes one inject method; a caller passes the live CartoonProduceActivity instance to it.
 */
package cartoon.produce.di;

import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;

/**
 * 向 CartoonProduceActivity 注入依赖
 */
public interface CartoonProduceComponent {

    void inject(CartoonProduceActivity activity);
}
