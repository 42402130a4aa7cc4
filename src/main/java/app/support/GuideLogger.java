package app.support;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import analytics.ActionLogger;

import com.jess.arms.integration.EventBusManager;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.GlobalApp;

import event.CancelWaitEvent;
import event.EventMessage;
import event.ShowMyTabEvent;

import guide.GuideDialog;

import java.lang.reflect.Field;

import np.dcc.protect.EntryPoint;

public class GuideLogger {

    private static GuideLogger instance;
    private static Field tagField;
    private static Field viewField;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int guideLocation;
    private int abilityId;
    private String abilityName;
    private String tagName;
    private int tagId;
    private int viewLocation;
    private String viewName;

    static {
        EntryPoint.stub(86);
        // The instance is created after the stub call. The reflection fields are set to null
        // explicitly.
        instance = new GuideLogger();
        tagField = null;
        viewField = null;
    }

    public static GuideLogger getInstance() {
        return instance;
    }

    public void setGuideLocation(int location) {
        guideLocation = location;
    }

    public void setAbilityId(int id) {
        abilityId = id;
    }

    public void setAbilityName(String name) {
        abilityName = name;
    }

    private void setTagName(String tagName) {
        this.tagName = tagName;
    }

    private void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setViewLocation(int location) {
        viewLocation = location;
    }

    public void setViewName(String name) {
        viewName = name;
    }

    public void showToast(Activity activity, String message) {
        show(activity, message, Toast.LENGTH_SHORT, 0);
    }

    public void showToast(Activity activity, String message, int durationMs) {
        show(activity, message, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, durationMs);
    }

    public void showMakingTip(Activity activity, String message, String abilityId, String abilityStyleId, String buttonText) {
        showGuide(activity, message, buttonText, new StringGuideClickListener(abilityId, abilityStyleId));
    }

    public void showMakingTip(Activity activity, String message, int abilityId, int abilityStyleId) {
        showGuide(activity, message, null, new IndexedGuideClickListener(abilityId, abilityStyleId));
    }

    public void showToast(String message) {
        show(GlobalApp.getAppContext(), message, Toast.LENGTH_SHORT, 0);
    }

    public void showToast(int resId) {
        showToast(GlobalApp.getAppContext().getString(resId));
    }

    /**
     * Toasts run on the main thread whatever thread asks; an empty text shows nothing. With a
     * duration the toast is cancelled after that many milliseconds.
     */
    private static void show(Context context, String message, int length, int durationMs) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        MAIN.post(() -> {
            Toast toast = Toast.makeText(context, message, length);
            toast.show();
            if (durationMs > 0) {
                MAIN.postDelayed(toast::cancel, durationMs);
            }
        });
    }

    /**
     * The making notice: the message in a GuideDialog whose button reports the guide click and
     * leads to My works.
     */
    private static void showGuide(Activity activity, String message, String buttonText, GuideDialog.OnViewClickListener listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        GuideDialog dialog = new GuideDialog(activity, message, buttonText);
        dialog.setOnViewClickListener(listener);
        dialog.show();
    }

    public static void reportIntClick(int abilityId, int abilityStyleId, GuideDialog item, View clickedView) {
        logIntClick(abilityId, abilityStyleId, item, clickedView);
    }

    public static void reportStringClick(String abilityId, String abilityStyleId, GuideDialog item, View clickedView) {
        logStringClick(abilityId, abilityStyleId, item, clickedView);
    }

    /**
     * Logs guide_location 18, while the String variant logs 19. Readers of the log tell the two
     * paths apart by this number.
     */
    private static void logIntClick(int abilityId, int abilityStyleId, GuideDialog item, View clickedView) {
        UserActionLogSaveReq req = new UserActionLogSaveReq("guide_click").buildProperties("guide_location", 18)
            .buildProperties("ability_id", abilityId)
            .buildProperties("ability_style_id", abilityStyleId);
        // The action is saved before any event is posted.
        ActionLogger.getInstance().saveUserActionLog(req);
        // The events are posted in this order: EventMessage, CancelWaitEvent, then
        // ShowMyTabEvent(3).
        EventBusManager.getInstance().post(new EventMessage());
        // Only the int path posts CancelWaitEvent.
        EventBusManager.getInstance().post(new CancelWaitEvent());
        EventBusManager.getInstance().post(new ShowMyTabEvent(3));
    }

    private static void logStringClick(String abilityId, String abilityStyleId, GuideDialog item, View clickedView) {
        // Logs guide_location 19 and posts no CancelWaitEvent. The other properties match
        // logIntClick.
        UserActionLogSaveReq req = new UserActionLogSaveReq("guide_click").buildProperties("guide_location", 19)
            .buildProperties("ability_id", abilityId)
            .buildProperties("ability_style_id", abilityStyleId);
        ActionLogger.getInstance().saveUserActionLog(req);
        EventBusManager.getInstance().post(new EventMessage());
        // Both paths post ShowMyTabEvent(3) last.
        EventBusManager.getInstance().post(new ShowMyTabEvent(3));
    }
}
