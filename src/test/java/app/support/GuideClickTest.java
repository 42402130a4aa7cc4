/*
 * Shows GuideLogger's making-tip dialog on a real activity and taps its button. EventBus
 * subscribers record that the tap posts a close message, then a cancel-wait event, then a tab
 * event for tab 3. The test also checks that the dialog is dismissed and that NativeActivityHelper
 * then says the activity should stay.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;

import event.CancelWaitEvent;
import event.EventMessage;
import event.ShowMyTabEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApp.class)
public class GuideClickTest {

    /**
     * Records each event by a short name, in the order the bus delivers them, so the exact
     * sequence can be compared.
     */
    public static class Screens {
        final List<String> heard = new ArrayList<>();

        @Subscriber
        public void onMessage(EventMessage event) {
            heard.add("close");
        }

        @Subscriber
        public void onCancelWait(CancelWaitEvent event) {
            heard.add("stop waiting");
        }

        @Subscriber
        public void onTab(ShowMyTabEvent event) {
            heard.add("tab " + event.getTab());
        }
    }

    @Test
    public void makingNoticeButtonClosesScreensAndOpensMyWorks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screens screens = new Screens();
        EventBus.getDefault().register(screens);
        try {
            GuideLogger.getInstance().showMakingTip(activity, "开始制作，预计等待2分钟", 5, 9);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.guide_button).performClick();
            // Idling lets anything the click posted to the main looper run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // Compared as an exact list, so both the order of the three events and the tab number
            // matter.
            assertEquals(List.of("close", "stop waiting", "tab 3"), screens.heard);
            assertTrue(NativeActivityHelper.shouldStay(activity));
        } finally {
            // Unregistering in finally removes this subscriber from the shared default bus even
            // when an assertion fails, so later tests don't feed it events.
            EventBus.getDefault().unregister(screens);
        }
    }
}
