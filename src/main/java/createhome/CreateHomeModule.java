/*
 * Supplies the view given at construction, and returns a CreateHomeModel typed as HomeAbilityModel
 * for the provider factories.
 */
package createhome;

import com.android.photo.xjxx.app.create.home.CreateHomeModel;

public class CreateHomeModule {

    private HomeAbilityView view;

    public CreateHomeModule(HomeAbilityView view) {
        this.view = view;
    }

    HomeAbilityModel provideModel(CreateHomeModel model) {
        return model;
    }

    HomeAbilityView provideView() {
        return this.view;
    }


}
