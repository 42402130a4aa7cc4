/*
 * Each get() pulls a model from modelProvider and passes it through
 * TextMakeVideoModule.provideModel, which returns that same object typed as the contract.
 */
package mvp;

import com.android.photo.xjxx.app.textvideo.TextMakeVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** The text-to-video model as its contract, from the module. */
public final class ActivityModule_ProvideModelContractFactory implements Factory<TextMakeVideoModelContract> {
    private final TextMakeVideoModule module;
    private final Provider<TextMakeVideoModel> modelProvider;

    /**
     * Private, so instances come only from create().
     */
    private ActivityModule_ProvideModelContractFactory(TextMakeVideoModule module, Provider<TextMakeVideoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ActivityModule_ProvideModelContractFactory create(TextMakeVideoModule module, Provider<TextMakeVideoModel> modelProvider) {
        return new ActivityModule_ProvideModelContractFactory(module, modelProvider);
    }

    @Override
    public TextMakeVideoModelContract get() {
        // checkNotNull throws NullPointerException with this message if the module gives null, so
        // callers never receive null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
