// Stand-in for MVPArms' IRepositoryManager (com.jess.arms.integration): hands out the
// Retrofit services of the app.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {

    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
