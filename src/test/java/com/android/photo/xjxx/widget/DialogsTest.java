package com.android.photo.xjxx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.photo.xjxx.api.model.entity.DanceFaceTemplate;
import com.android.photo.xjxx.api.model.entity.DanceFaceTemplateInfo;
import com.bramerel.xjxx.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.support.PrefsStore;
import callback.ActionCallback;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of the dialogs that the screens' jobs rest on: what each answer reports, the reward
 * dialog's countdown, and the values that the pickers give back.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActionCallback recorder() {
        return new ActionCallback() {
            @Override
            public void cancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        };
    }

    @Test
    public void aiUseNoticeReportsEachAnswerAndCloses() {
        AiUseNoticeDialog.Callback<String> callback = new AiUseNoticeDialog.Callback<String>() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        AiUseNoticeDialog sure = new AiUseNoticeDialog(activity, callback);
        sure.show();
        click(sure, R.id.tv_sure);
        AiUseNoticeDialog cancel = new AiUseNoticeDialog(activity, callback);
        cancel.show();
        click(cancel, R.id.tv_cancel);
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
        assertFalse(sure.isShowing() || cancel.isShowing());
    }

    @Test
    public void rewardDialogConfirmsItselfAfterFiveSeconds() {
        TestScheduler time = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        RewardAdDialog dialog = new RewardAdDialog(activity, "AI写真", recorder());
        dialog.show();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_go_ad_title)).getText().toString().contains("AI写真"));
        assertTrue(PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog", false));

        time.advanceTimeBy(4, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_ad_set)).getText().toString().contains("1s"));
        assertTrue(calls.isEmpty());

        time.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("confirm"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingTheRewardDialogCancelsAndStopsTheCountdown() {
        TestScheduler time = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        RewardAdDialog dialog = new RewardAdDialog(activity, "", recorder());
        dialog.show();
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        click(dialog, R.id.iv_go_ad_close);
        time.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("cancel"), calls);
    }

    @Test
    public void sexDialogReturnsTheChosenSex() {
        new UserSexSelectDialog(activity, sex -> calls.add("sex " + sex)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.tv_female);
        assertEquals(Arrays.asList("sex 2"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dateDialogReturnsTheDateAndKeepsTheDayWithinTheMonth() {
        TimeDialog timeDialog = new TimeDialog(activity, v -> calls.add("ok"), 2001, 1, 31, 0, 4);
        timeDialog.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(2001, timeDialog.getYear());
        assertEquals(0, timeDialog.getMonth());
        assertEquals(31, timeDialog.getDay());

        ((widget.WheelView) dialog.findViewById(R.id.month)).setCurrentItem(1);
        assertEquals(1, timeDialog.getMonth());
        assertEquals(28, timeDialog.getDay());
        click(dialog, R.id.tv_time_ok);
        assertEquals(Arrays.asList("ok"), calls);
    }

    @Test
    public void evaluationNeedsAChoiceBeforeItIsSubmitted() {
        new ProductionEvaluationDialog(activity, (description, type) -> calls.add(type + " " + description)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.tv_submit);
        assertEquals(activity.getString(R.string.please_select_evaluation_type), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        ((RadioButton) dialog.findViewById(R.id.rb_dissatisfaction)).setChecked(true);
        ((TextView) dialog.findViewById(R.id.et_description)).setText(" 太模糊了 ");
        click(dialog, R.id.tv_submit);
        assertEquals(Arrays.asList("0 太模糊了"), calls);
    }

    @Test
    public void changeFaceCyclesTheTemplatesAndReturnsTheOneShown() {
        DanceFaceTemplateInfo info = new DanceFaceTemplateInfo();
        info.setMaleTemplateList(Arrays.asList(template(11), template(12)));
        info.setFemaleTemplateList(Arrays.asList(template(21)));
        ChangeFaceDialog dialog = new ChangeFaceDialog(activity, "", info, new ChangeFaceDialog.SelectCallback<String>() {
            @Override
            public void onSelect(int id) {
                calls.add("select " + id);
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        click(dialog, R.id.iv_change_male);
        click(dialog, R.id.iv_change_male);
        click(dialog, R.id.iv_change_male);
        click(dialog, R.id.ll_male);
        assertEquals(Arrays.asList("select 12"), calls);
        assertFalse(dialog.isShowing());
    }

    private static DanceFaceTemplate template(int styleId) {
        DanceFaceTemplate template = new DanceFaceTemplate();
        template.setStyleId(styleId);
        template.setCoverUrl("http://localhost:8090/files/" + styleId + ".png");
        return template;
    }
}
