package app.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Questions about an activity's state. The EventMessage that the making notice posts closes
 * every screen above the task's root, which stays and shows My works.
 */
public class NativeActivityHelper {

    private NativeActivityHelper() {
    }

    /**
     * Whether the screen stays when the app goes back to its main screen: only the task's root
     * does.
     */
    public static boolean shouldStay(Activity activity) {
        return activity != null && activity.isTaskRoot();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static void finishActivity(Activity activity) {
        if (!isActivityDestroyed(activity)) {
            activity.finish();
        }
    }

    /**
     * Whether the top screen of the app's task is the activity class of that simple name.
     */
    public static boolean isActivityOnTop(Activity activity, String simpleName) {
        if (activity == null || simpleName == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager == null ? null : manager.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).getTaskInfo().topActivity;
        return top != null && top.getClassName().endsWith("." + simpleName);
    }
}
