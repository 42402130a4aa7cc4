package createhome;

import com.android.photo.xjxx.app.create.home.CreateHomeModel;

/**
 * Yields the HomeAbilityModel by passing a CreateHomeModel from modelProvider through the module.
 */
public final class HomeModelProviderFactory implements lg.b_2<HomeAbilityModel> {
    private final CreateHomeModule module;

    private final mg.a_2<CreateHomeModel> modelProvider;

    public HomeModelProviderFactory(CreateHomeModule module,
                                    mg.a_2<CreateHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomeAbilityModel get() {
        return provideHomeModel(module, modelProvider);
    }

    public static HomeModelProviderFactory create(CreateHomeModule module,
                                                  mg.a_2<CreateHomeModel> modelProvider) {
        return new HomeModelProviderFactory(module, modelProvider);
    }

    /**
     * Calls modelProvider.get() on every call, so each result depends on what that provider
     * returns.
     */
    public static HomeAbilityModel provideHomeModel(CreateHomeModule instance,
                                                    mg.a_2<CreateHomeModel> modelProvider
    ) {
        return provideHomeModelValue(instance, modelProvider.get());
    }

    public static HomeAbilityModel provideHomeModelValue(CreateHomeModule instance,
                                                         CreateHomeModel model
    ) {
        // The message states the rule: the module's provideModel must not return null.
        return lg.d_2.b(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
