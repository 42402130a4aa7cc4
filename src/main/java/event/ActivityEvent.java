package event;

import android.app.Activity;

/**
 * An event addressed to one screen by its class's simple name, carrying a value (an ad show
 * type) and the activity that posted it.
 */
public class ActivityEvent {
    private final String target;
    private final Object data;
    private final Activity activity;

    public ActivityEvent(String target, Object data, Activity activity) {
        this.target = target;
        this.data = data;
        this.activity = activity;
    }

    public boolean isFor(String name) {
        return target != null && target.equals(name);
    }

    public Object getData() {
        return data;
    }
}
