// Stand-in for MVPArms' RepositoryManager (com.jess.arms.integration): creates each Retrofit
// service once and keeps it.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    /**
     * An unbounded HashMap, unlike the LRU cache MVPArms keeps services in.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object retrofitService = mServices.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mServices.put(service, retrofitService);
        }
        return service.cast(retrofitService);
    }
}
