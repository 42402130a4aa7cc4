/*
 * Keeps the view it is built with, and returns the model itself as the VideoDressService.
 */
package videodress.di;

import com.android.photo.xjxx.app.videodress.VideoDressModel;

public class VideoDressModule {

    private VideoDressView view;

    public VideoDressModule(VideoDressView view) {
        this.view = view;
    }

    VideoDressService provideVideoDressService(VideoDressModel model) {
        return model;
    }

    VideoDressView provideView(){
        return view;
    }
}
