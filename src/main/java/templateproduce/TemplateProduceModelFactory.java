package templateproduce;

import com.android.photo.xjxx.app.create.produce.TemplateProduceModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new TemplateProduceModel on every get(), with a fresh read of the IRepositoryManager provider each
 * time.
 */
public final class TemplateProduceModelFactory implements Factory<TemplateProduceModel> {
    private final Provider<IRepositoryManager> apiServiceProvider;

    public TemplateProduceModelFactory(Provider<IRepositoryManager> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static TemplateProduceModelFactory create(Provider<IRepositoryManager> apiServiceProvider) {
        return new TemplateProduceModelFactory(apiServiceProvider);
    }

    /**
     * Nothing is cached here. Two calls give two models, even if the provider returns the same
     * IRepositoryManager.
     */
    public static TemplateProduceModel newInstance(Provider<IRepositoryManager> apiServiceProvider) {
        return new TemplateProduceModel(apiServiceProvider.get());
    }

    @Override
    public TemplateProduceModel get() {
        return newInstance(apiServiceProvider);
    }
}
