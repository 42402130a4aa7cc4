package obrodex;

import com.android.photo.xjxx.app.hair.detail.ObroDexModel;

import lg.b_2;

import mg.a_2;

import xe.h_2;

public final class ObroDexModelFactory implements b_2<ObroDexModel> {
    private final a_2<h_2> serviceProvider;

    public ObroDexModelFactory(a_2<h_2> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ObroDexModel get() {
        return newObroDexModel(serviceProvider);
    }

    public static ObroDexModelFactory create(a_2<h_2> serviceProvider) {
        return new ObroDexModelFactory(serviceProvider);
    }

    /**
     * Calls serviceProvider.get() once per model, so each get builds a new ObroDexModel.
     */
    public static ObroDexModel newObroDexModel(a_2<h_2> serviceProvider) {
        return new ObroDexModel(serviceProvider.get());
    }
}
