/*
 * Shared OkHttp client for downloads. execute creates the client on first use, records the call
 * under the caller's tag and runs it synchronously. cancel removes the call for a tag and cancels
 * it.
 */
package download;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The downloads' HTTP client: runs a request under a tag, and cancels it by that tag. */
public final class HugMakeComponent {
    private static OkHttpClient client;
    private static final Map<String, Call> calls = new ConcurrentHashMap<>();

    private HugMakeComponent() {
    }

    public static synchronized void init() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public static Response execute(String tag, Request request) throws IOException {
        init();
        Call call = client.newCall(request);
        // A second execute with the same tag replaces the earlier entry, so cancel then reaches
        // only the newer call; entries leave the map only through cancel.
        calls.put(tag, call);
        return call.execute();
    }

    public static void cancel(String tag) {
        Call call = calls.remove(tag);
        if (call != null) {
            call.cancel();
        }
    }
}
