package telvifen;

import com.android.photo.xjxx.app.dance.home.TelviFenModel;

public class TelviFenModule {
    private TelviFenView view;

    public TelviFenModule(TelviFenView view) {
        this.view = view;
    }

    /**
     * TelviFenModel is handed out as the repository, so it must implement TelviFenRepository.
     */
    TelviFenRepository provideRepository(TelviFenModel model) {
        return model;
    }

    TelviFenView provideView() {
        return view;
    }
}
