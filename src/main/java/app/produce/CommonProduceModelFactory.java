package app.produce;

import com.android.photo.xjxx.app.common.CommonProduceModel;

import lg.b_2;

import mg.a_2;

import app.data.RepositoryManager;

/**
 * Builds a new CommonProduceModel on every get, and nothing is cached.
 */
public final class CommonProduceModelFactory implements b_2<CommonProduceModel> {
    private final a_2<RepositoryManager> provider;

    public CommonProduceModelFactory(a_2<RepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public CommonProduceModel get() {
        return newInstance(provider);
    }

    public static CommonProduceModelFactory create(a_2<RepositoryManager> provider) {
        return new CommonProduceModelFactory(provider);
    }

    public static CommonProduceModel newInstance(a_2<RepositoryManager> provider) {
        // The repository manager is taken from the provider once for each model built.
        return new CommonProduceModel(provider.get());
    }
}
