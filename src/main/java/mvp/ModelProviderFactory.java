/*
 * Creates a fresh TextMakeVideoModel on every get(), from whatever repository manager its provider
 * returns at that moment.
 */
package mvp;

import com.android.photo.xjxx.app.textvideo.TextMakeVideoModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Builds the text-to-video model from the repository manager. */
public final class ModelProviderFactory implements Factory<TextMakeVideoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    /**
     * Private; instances are built only through create().
     */
    private ModelProviderFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ModelProviderFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ModelProviderFactory(repositoryManagerProvider);
    }

    @Override
    public TextMakeVideoModel get() {
        // Nothing is cached: two get() calls build two models, and each call reads
        // repositoryManagerProvider once.
        return new TextMakeVideoModel(repositoryManagerProvider.get());
    }
}
