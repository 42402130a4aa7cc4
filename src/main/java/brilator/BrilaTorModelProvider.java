package brilator;

import com.android.photo.xjxx.app.create.success.TemplateSaveSuccessModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import templatesavesuccess.TemplateSaveSuccessModule;

/**
 * The saved page's model as its interface.
 */
public final class BrilaTorModelProvider {

    public static Factory<BrilaTorModel> create(TemplateSaveSuccessModule module, Provider<TemplateSaveSuccessModel> model) {
        return model::get;
    }
}
