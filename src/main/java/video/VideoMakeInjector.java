/*
 * One-method contract for supplying a VideoMakeActivity with its dependencies.
 */
package video;

import com.android.photo.xjxx.app.photovideo.VideoMakeActivity;

public interface VideoMakeInjector {
    void inject(VideoMakeActivity activity);
}
