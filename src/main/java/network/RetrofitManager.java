/*
 * Keeps one lazily built Retrofit and creates service interfaces from it. The instance is built on
 * the first getInstance() call, which needs GlobalApp's app component to be ready by then.
 */
package network;

import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;
import com.jess.arms.di.component.AppComponent;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the ring / order backend (ApiService): base URL server_url + "ring/", on the
 * application's OkHttp client, so its requests pass the same header interceptor.
 */
public final class RetrofitManager {
    /**
     * Null until the first getInstance(); written only inside that synchronized method.
     */
    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        AppComponent appComponent = GlobalApp.getInstance().getAppComponent();
        // Responses are parsed with the app component's shared Gson, and calls can return RxJava 2
        // types.
        retrofit = new Retrofit.Builder()
                .baseUrl(GlobalApp.getAppContext().getString(R.string.server_url) + "ring/")
                .client(appComponent.okHttpClient())
                .addConverterFactory(GsonConverterFactory.create(appComponent.gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so two threads calling first at once cannot build two instances.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
