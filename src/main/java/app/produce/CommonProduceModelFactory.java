/*
 * Dagger factory that builds a new CommonProduceModel on each get call, handing it the
 * IRepositoryManager taken from the held provider. create wraps a provider in a factory, and
 * newInstance builds a model directly from one.
 */
package app.produce;

import com.android.photo.xjxx.app.common.CommonProduceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class CommonProduceModelFactory implements Factory<CommonProduceModel> {
    private final Provider<IRepositoryManager> provider;

    public CommonProduceModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public CommonProduceModel get() {
        return newInstance(provider);
    }

    public static CommonProduceModelFactory create(Provider<IRepositoryManager> provider) {
        return new CommonProduceModelFactory(provider);
    }

    public static CommonProduceModel newInstance(Provider<IRepositoryManager> provider) {
        return new CommonProduceModel(provider.get());
    }
}
