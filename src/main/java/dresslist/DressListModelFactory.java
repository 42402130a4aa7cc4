package dresslist;

import com.android.photo.xjxx.app.dress.list.DressListModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory that builds a new DressListModel on every get. It uses the IRepositoryManager its
 * provider supplies at that moment.
 */
public final class DressListModelFactory implements Factory<DressListModel> {
    private final Provider<IRepositoryManager> apiProvider;

    public DressListModelFactory(Provider<IRepositoryManager> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static DressListModelFactory create(Provider<IRepositoryManager> apiProvider) {
        return new DressListModelFactory(apiProvider);
    }

    public static DressListModel provideInstance(Provider<IRepositoryManager> apiProvider) {
        DressListModel instance = new DressListModel(apiProvider.get());
        return instance;
    }

    @Override
    public DressListModel get() {
        return provideInstance(apiProvider);
    }
}
