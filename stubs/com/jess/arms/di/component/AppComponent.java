// Stand-in for MVPArms' AppComponent (com.jess.arms.di.component): what every screen's
// component takes from the application.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

/**
 * A plain class holding what its constructor is given, unlike MVPArms' AppComponent, a Dagger
 * component interface whose modules provide these.
 */
public final class AppComponent {
    private final Application application;
    private final OkHttpClient okHttpClient;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final Gson gson;

    public AppComponent(Application application, OkHttpClient okHttpClient,
                        IRepositoryManager repositoryManager, RxErrorHandler rxErrorHandler, Gson gson) {
        this.application = application;
        this.okHttpClient = okHttpClient;
        this.repositoryManager = repositoryManager;
        this.rxErrorHandler = rxErrorHandler;
        this.gson = gson;
    }

    public Application application() {
        return application;
    }

    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public Gson gson() {
        return gson;
    }
}
