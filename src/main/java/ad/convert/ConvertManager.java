/*
 * Singleton that starts conversion tracking when init is called with a context and a log instance.
 * init records the start time, starts an async UAID lookup, and registers a sticky-broadcast
 * receiver whose click IDs are saved as ClickIdParams. It then installs a header callback wrapper
 * that adds app-unique-id fields, and creates an EventReporter and calls its h(). The receiver and
 * the wrapper both read the application context stored here.
 */
package ad.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.ad.common.uaid.identity.UAIDDelegate;
import com.bytedance.ads.convert.IClickIdReceiver;

import app.convert.AliPayer;
import app.convert.AndroidIdProvider;
import app.convert.EventReporter;
import app.convert.broadcast.StickyBroadcastRegistrar;
import applog.AppLogHelper;
import applog.AppLogInstance;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertManager {
    /**
     * Stays -1 until the first init, then holds the wall-clock milliseconds of the most recent
     * init.
     */
    public static long initTime = -1L;
    Context appContext;
    private StickyBroadcastRegistrar registrar;
    private EventReporter eventReporter;
    private final ClickIdReceiver clickIdReceiver = new ClickIdReceiver();
    private boolean enableUaid = true;

    private static class InstanceHolder {
        private static final ConvertManager INSTANCE = new ConvertManager();
    }

    public static ConvertManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(Context context, AppLogInstance config) {
        Log.d("BDConvert", "BDConvert init");
        initTime = System.currentTimeMillis();
        this.appContext = context.getApplicationContext();
        AndroidIdProvider.getAndroidId(this.appContext);

        if (enableUaid) {
            UAIDDelegate.INSTANCE.getUAIDInfoAsync(this.appContext, null);
        }

        // The null check stops a second init from registering another receiver; the header wrapper
        // and the EventReporter below are still rebuilt on every call.
        if (registrar == null) {
            this.registrar = new StickyBroadcastRegistrar(context, this.clickIdReceiver);
            this.registrar.registerReceiver();
        }

        // Wraps the callback currently returned by getHeaderTimelyCallback(), so that callback still runs under the
        // wrapper.
        AppLogHelper.setHeaderTimelyCallback(new ConvertCallbackWrapper(this, AppLogHelper.getHeaderTimelyCallback(), config));

        AliPayer.applyClickIdHeader(this.appContext);

        eventReporter = new EventReporter(this.appContext, config, enableUaid);
        eventReporter.h();

    }

    /**
     * Handles only StickyBroadcast input. The payload string is parsed as JSON and its click_id is
     * saved with no secondary ID or source name. If the JSON is bad or click_id is missing, a
     * JSONException is logged and nothing is saved.
     */
    private class ClickIdReceiver implements IClickIdReceiver {
        @Override
        public void a(ClickIdFrom clickIdFrom, String clickId) {
            switch (clickIdFrom) {
                case StickyBroadcast:
                    try {
                        JSONObject jsonObject = new JSONObject(clickId);
                        String nClickId = jsonObject.getString("click_id");
                        AliPayer.saveClickIdParams(appContext, new ClickIdParams(nClickId, null, null, ClickIdFrom.StickyBroadcast));
                    } catch (JSONException e) {
                        Log.e("BDConvert", "onReceive: ", e);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
