package app.orderflow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.common.CommonProduceActivity;
import com.android.photo.xjxx.app.order.ui.OrderActivity;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.bramerel.xjxx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.support.PrefsStore;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.Taps;

/**
 * The gate on a produce screen for a signed-in user who isn't paid: the order page opens, and
 * when it is left unpaid the screen offers what VipFunctionConfig says.
 */
@RunWith(RobolectricTestRunner.class)
public class GateOnProduceScreenTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void unpaidUser() {
        AppState.reset();
        Backend.signIn("13800138000");
    }

    /**
     * Taps "make" on a portrait style, leaves the order page that the gate opens, and waits for
     * the screen to show a dialog of the given kind.
     */
    private static void leaveTheOrderPageFor(Class<? extends Dialog> answer) {
        AiAbilityStyleInfo style = new AiAbilityStyleInfo();
        style.setId(601);
        style.setAbilityId(106);
        style.setType(6);
        style.setStyleName("蓝底一寸");
        Activity screen = Robolectric.buildActivity(CommonProduceActivity.class, new Intent()
                .setClassName("com.bramerel.xjxx", CommonProduceActivity.class.getName())
                .putExtra("data", style)).setup().get();
        Taps.tap(screen.findViewById(R.id.tv_produce));
        Intent[] order = new Intent[1];
        Backend.waitUntil(() -> (order[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(OrderActivity.class.getName(), order[0].getComponent().getClassName());
        OrderActivity page = Robolectric.buildActivity(OrderActivity.class, order[0]).setup().get();
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Backend.waitUntil(() -> page.isFinishing() && ShadowDialog.getShownDialogs().stream().anyMatch(answer::isInstance));
    }

    @Test
    public void aPaidOnlyFeatureShowsThePaidOnlyNotice() {
        PrefsStore.getInstance().putBoolean("enable_webpay", true);
        PrefsStore.getInstance().putBoolean("only_vip_use", true);
        leaveTheOrderPageFor(OnlyVipNoticeDialog.class);
    }

    @Test
    public void otherwiseTheRewardVideoIsOffered() {
        leaveTheOrderPageFor(RewardAdDialog.class);
    }
}
