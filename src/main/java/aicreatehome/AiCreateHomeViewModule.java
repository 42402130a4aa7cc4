/*
 * Keeps the view passed in at construction and returns it, and binds the concrete
 * AiCreateHomeModel to its interface.
 */
package aicreatehome;

import com.android.photo.xjxx.app.aicreate.home.AiCreateHomeModel;

public class AiCreateHomeViewModule {
    private final AiCreateHomeView view;

    public AiCreateHomeViewModule(AiCreateHomeView view) {
        this.view = view;
    }

    AiCreateHomeModelInterface provideModel(AiCreateHomeModel model) {
        return model;
    }

    AiCreateHomeView provideView() {
        return view;
    }
}
