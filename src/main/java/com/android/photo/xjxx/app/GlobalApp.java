package com.android.photo.xjxx.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bramerel.xjxx.R;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.RepositoryManager;

import ad.convert.ConvertManager;
import app.common.HttpErrorHandler;
import app.common.RequestHeaderInterceptor;
import app.support.FrescoLoader;
import app.support.PrefsStore;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application. It is reachable statically as soon as its context is attached, before any
 * other class of the app is loaded. At start it runs Fresco with the app's image pipeline settings
 * and builds the AppComponent that every screen receives: the photo backend's Retrofit (base URL
 * server_url) behind the repository manager, requests passing RequestHeaderInterceptor, stream
 * errors going to HttpErrorHandler. Then it starts the ad conversion reports (ConvertManager).
 */
public class GlobalApp extends Application implements App {
    private static GlobalApp instance;
    private AppComponent appComponent;

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static GlobalApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PrefsStore.getInstance().init(this);
        FrescoLoader.init(this);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(new RequestHeaderInterceptor(this)))
                .build();
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        appComponent = new AppComponent(this, client, new RepositoryManager(retrofit),
                new RxErrorHandler(this, new HttpErrorHandler()), gson);
        // Ad conversion: click ids and the launch report, on the app-log SDK's global instance.
        ConvertManager.getInstance().init(this, null);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
