/*
 * Keeps the view given to its constructor and returns it as is, and presents a VideoMakeModel
 * through its VideoMakeModelApi interface.
 */
package video;

import com.android.photo.xjxx.app.photovideo.VideoMakeModel;

/**
 * 照片制作视频的Module
 *
 */
public class VideoMakeModule {

    private VideoMakeView view;

    /**
     * 构建VideoMakeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public VideoMakeModule(VideoMakeView view) {
        this.view = view;
    }

    VideoMakeView provideView() {
        return this.view;
    }

    VideoMakeModelApi bindApi(VideoMakeModel model) {
        return model;
    }
}
