package applog;

import org.json.JSONObject;

/** Stand-in for the app-log SDK's observer of its ids and configs. */
public interface DataObserver {
    void onIdLoaded(String deviceId, String installId, String ssId);

    void onRemoteIdsLoaded(boolean isNewUser, String deviceId, String installId, String ssId, String ttwebId, String ext, String abSDK);

    void onValuesChanged(String eventName, String params);

    void onConfigLoaded(boolean success, JSONObject result);

    void onAbConfigLoaded(boolean success, JSONObject result);
}
