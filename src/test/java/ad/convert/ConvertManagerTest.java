package ad.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import app.convert.AliPayer;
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
}
