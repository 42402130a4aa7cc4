package prinelor;

import com.android.photo.xjxx.app.dress.main.PrineLorModel;

public class PrineLorModule {

    private PrineLorViewContract view;

    /**
     * The view passed here is the one provideView returns for this module's whole lifetime.
     */
    public PrineLorModule(PrineLorViewContract view) {
        this.view = view;
    }

    PrineLorViewContract provideView() {
        return view;
    }


    /**
     * Binds the concrete PrineLorModel as the model contract without wrapping it.
     */
    PrineLorModelContract provideModel(PrineLorModel PrineLorModel) {
        return PrineLorModel;
    }
}
