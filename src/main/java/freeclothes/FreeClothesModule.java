/*
 * Holds the screen passed in at construction and hands it and the concrete model out through its
 * provide methods, which the generated factories call.
 */
package freeclothes;

import com.android.photo.xjxx.app.replace.free.FreeClothesModel;

/**
 * Binds the free clothes screen and its model.
 */
public class FreeClothesModule {

    private final FreeClothesContractView view;

    public FreeClothesModule(FreeClothesContractView view) {
        this.view = view;
    }

    FreeClothesContractModel provideModel(FreeClothesModel model) {
        return model;
    }

    FreeClothesContractView provideView() {
        return view;
    }
}
