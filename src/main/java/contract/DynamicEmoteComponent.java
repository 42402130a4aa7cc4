/*
 * The only entry point here; callers pass the activity whose injected fields should be filled.
 */
package contract;

import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteActivity;

/**
 * Gives DynamicEmoteActivity its presenter.
 */
public interface DynamicEmoteComponent {

    void inject(DynamicEmoteActivity target);
}
