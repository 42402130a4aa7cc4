/*
 * Factory that produces a HomeAbilityModel by taking a CreateHomeModel from its provider and
 * passing it through CreateHomeModule.provideModel. get, provideHomeModel and
 * provideHomeModelValue form one chain, each step unwrapping one level. A null result is rejected.
 */
package createhome;

import com.android.photo.xjxx.app.create.home.CreateHomeModel;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModelProviderFactory implements Factory<HomeAbilityModel> {
    private final CreateHomeModule module;

    private final Provider<CreateHomeModel> modelProvider;

    public HomeModelProviderFactory(CreateHomeModule module,
                                    Provider<CreateHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomeAbilityModel get() {
        return provideHomeModel(module, modelProvider);
    }

    public static HomeModelProviderFactory create(CreateHomeModule module,
                                                  Provider<CreateHomeModel> modelProvider) {
        return new HomeModelProviderFactory(module, modelProvider);
    }

    public static HomeAbilityModel provideHomeModel(CreateHomeModule instance,
                                                    Provider<CreateHomeModel> modelProvider
    ) {
        // Queries the provider on every call, so the module sees whatever instance the provider
        // hands out.
        return provideHomeModelValue(instance, modelProvider.get());
    }

    public static HomeAbilityModel provideHomeModelValue(CreateHomeModule instance,
                                                         CreateHomeModel model
    ) {
        // A null from provideModel makes checkNotNull throw NullPointerException with this message
        // instead of returning null.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
