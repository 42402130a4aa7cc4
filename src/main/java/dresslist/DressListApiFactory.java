/*
 * Dagger factory that supplies a DressListApi. Its get asks the model provider for a
 * DressListModel and passes it to the module's provideApi, which returns that same model typed as
 * the API.
 */
package dresslist;

import com.android.photo.xjxx.app.dress.list.DressListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DressListApiFactory implements Factory<DressListApi> {
    private final DressListModule module;

    private final Provider<DressListModel> modelProvider;

    public DressListApiFactory(DressListModule module, Provider<DressListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DressListApiFactory create(DressListModule module, Provider<DressListModel> modelProvider) {
        return new DressListApiFactory(module, modelProvider);
    }

    public static DressListApi provideApi(DressListModule module, Provider<DressListModel> modelProvider) {
        // The provider is asked on every call, so each get may yield a different model.
        return provideNonNullApi(module, modelProvider.get());
    }

    /**
     * Throws with the stated message instead of returning null, so a null API never reaches
     * injection.
     */
    public static DressListApi provideNonNullApi(DressListModule module, DressListModel model) {
        return Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DressListApi get() {
        return provideApi(module, modelProvider);
    }
}
