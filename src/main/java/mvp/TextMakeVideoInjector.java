package mvp;

import com.android.photo.xjxx.app.textvideo.TextMakeVideoActivity;

/** The text-to-video screen's component: hands its presenter to the activity. */
public interface TextMakeVideoInjector {
    void inject(TextMakeVideoActivity activity);
}
