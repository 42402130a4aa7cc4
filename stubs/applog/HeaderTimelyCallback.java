package applog;

import org.json.JSONObject;

/** Stand-in for the app-log SDK's hook that adds fields to the header of each report. */
public interface HeaderTimelyCallback {
    void updateHeader(JSONObject header);
}
