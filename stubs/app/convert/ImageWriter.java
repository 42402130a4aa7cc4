package app.convert;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the conversion service's client (the ad network's conversion server can't be had):
 * the event that would be sent goes to the log.
 */
final class ImageWriter {
    private ImageWriter() {
    }

    static void send(JSONObject event, String tag) {
        Log.d(tag, "send: " + event);
    }
}
