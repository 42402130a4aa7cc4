package ad.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.convert.AliPayer;
import app.convert.EventReporter;
import applog.AppLogHelper;

/**
 * The conversion reports that the application starts: an ad click id that arrives by sticky
 * broadcast is kept for the launch report and goes into the app-log header. Instrumenting this
 * package gives the test its own sandbox, so the process-wide conversion singleton starts with
 * this test's application, as in a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ad.convert")
public class ConvertManagerTest {

    @Test
    public void theStartedReceiverKeepsTheClickIdForTheReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String action = EncryptionTools.encryptionAction(app.getPackageName());
        app.sendBroadcast(new Intent(action).putExtra("data", "{\"click_id\":\"ck-42\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        ClickIdParams kept = AliPayer.getClickIdParams(app);
        assertEquals("ck-42", kept.clickId);
        assertEquals("StickyBroadcast", kept.getFromName());
        JSONObject header = new JSONObject();
        AppLogHelper.getHeaderTimelyCallback().updateHeader(header);
        assertEquals("ck-42", header.getString("click_id"));
        // one click id per install: the receiver is gone after the first
        assertFalse(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction(action)));
    }

    /** Its own sandbox, so the singleton above still starts with the other test's application. */
    @Test
    @Config(instrumentedPackages = "app.convert")
    public void aReporterOnTheGlobalLogSendsWithTheDeviceIdOfItsCallback() throws Exception {
        EventReporter reporter = new EventReporter(RuntimeEnvironment.getApplication(), null, false);
        reporter.h();
        Throwable[] failure = new Throwable[1];
        Thread callback = new Thread(() -> reporter.onIdLoaded("did-7", "iid", "ssid"));
        callback.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        callback.start();
        callback.join();
        assertNull(failure[0]);
        for (int i = 0; i < 50 && !sent(); i++) {
            Thread.sleep(100);
        }
        assertTrue(sent());
    }

    private static boolean sent() {
        return ShadowLog.getLogsForTag("Convert:EventReporter").stream()
                .anyMatch(l -> l.msg.startsWith("send: ") && l.msg.contains("did-7"));
    }
}
