/*
 * Dagger factory that builds the detail screen's model from the repository manager. Both get and
 * the static path end in newHairDetailModel.
 */
package hairdetail;

import com.android.photo.xjxx.app.hair.detail.HairDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class HairDetailModelFactory implements Factory<HairDetailModel> {
    /**
     * Kept as a provider and resolved only inside newHairDetailModel, never at construction.
     */
    private final Provider<IRepositoryManager> serviceProvider;

    public HairDetailModelFactory(Provider<IRepositoryManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HairDetailModel get() {
        return newHairDetailModel(serviceProvider);
    }

    /**
     * Only wraps the provider. Nothing is resolved until get is called.
     */
    public static HairDetailModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new HairDetailModelFactory(serviceProvider);
    }

    /**
     * Calls serviceProvider.get() once per model, so each get builds a new HairDetailModel.
     */
    public static HairDetailModel newHairDetailModel(Provider<IRepositoryManager> serviceProvider) {
        return new HairDetailModel(serviceProvider.get());
    }
}
