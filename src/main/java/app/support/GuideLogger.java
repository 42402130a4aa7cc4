package app.support;

import android.app.Activity;
import android.view.View;

import actionlog.ActionLogger;


import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;

import event.CancelWaitEvent;
import event.EventMessage;
import event.ShowMyTabEvent;

import guide.GuideDialog;

import java.lang.reflect.Field;

import np.dcc.protect.EntryPoint;
import com.jess.arms.integration.EventBusManager;

public class GuideLogger {

    private static GuideLogger instance;
    private static Field tagField;
    private static Field viewField;

    static {
        EntryPoint.stub(86);
        // The instance is created after the stub call. The reflection fields are set to null
        // explicitly.
        instance = new GuideLogger();
        tagField = null;
        viewField = null;
    }

    public static native GuideLogger getInstance();

    public native void setGuideLocation(int location);

    public native void setAbilityId(int id);

    public native void setAbilityName(String name);

    private native void setTagName(String tagName);

    private native void setTagId(int tagId);

    public native void setViewLocation(int location);

    public native void setViewName(String name);

    public native void reportClick(Activity activity, String abilityId);

    public native void reportClickWithId(Activity activity, String abilityId, int id);

    public native void reportClickDetail(Activity activity, String abilityId, String tagName, String tagId, String type);

    public native void reportClickLocation(Activity activity, String abilityId, int x, int y);

    public native void showToast(String message);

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
        ActionLogger.getInstance().saveUserAction(req);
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
        ActionLogger.getInstance().saveUserAction(req);
        EventBusManager.getInstance().post(new EventMessage());
        // Both paths post ShowMyTabEvent(3) last.
        EventBusManager.getInstance().post(new ShowMyTabEvent(3));
    }
}
