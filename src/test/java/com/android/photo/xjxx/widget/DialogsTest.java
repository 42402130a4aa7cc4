/*
 * Tests the dialogs directly on a bare AppCompatActivity, with no screen around them. Each
 * listener appends a word to the shared calls list, so a single list assertion checks both which
 * callbacks fired and in what order. The click helper idles the main looper, so work posted by a
 * click runs before the check. The reward tests swap RxJava's computation scheduler for a
 * TestScheduler so the countdown moves only when time is advanced, and tearDown resets the plugins
 * afterwards.
 */
package com.android.photo.xjxx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.photo.xjxx.api.model.entity.DanceFaceTemplate;
import com.android.photo.xjxx.api.model.entity.DanceFaceTemplateInfo;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.android.photo.xjxx.app.web.WebViewActivity;
import com.bramerel.xjxx.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.support.PrefsStore;
import callback.ActionCallback;
import callback.PolicyListener;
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
    /**
     * Starts empty in each test, since JUnit makes a new instance for every test method.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Removes the computation scheduler handler. Without this, the TestScheduler would stay
        // installed for later tests, and their timers would only move when advanced by hand.
        RxJavaPlugins.reset();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // A click may post its callback or dismissal to the main looper, so idling runs it before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records cancel and confirm in the order they fire; the reward dialog tests use it.
     */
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
        // Two dialogs are needed because each one closes on its first answer.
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
        // Every request for the computation scheduler now gets the test clock, so the countdown
        // advances only on advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        RewardAdDialog dialog = new RewardAdDialog(activity, "AI写真", recorder());
        dialog.show();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_go_ad_title)).getText().toString().contains("AI写真"));
        // Showing the dialog also records in prefs that it has been shown.
        assertTrue(PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog", false));

        // After 4 of the 5 seconds, the label reads 1s and nothing has fired yet.
        time.advanceTimeBy(4, TimeUnit.SECONDS);
        // The label updates on the main thread, so the looper is idled after each advance.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_ad_set)).getText().toString().contains("1s"));
        assertTrue(calls.isEmpty());

        // The fifth second confirms and closes the dialog without any tap.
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
        // Closing at 2 s reports cancel. The 10 further seconds show that the countdown stopped,
        // since no confirm follows.
        click(dialog, R.id.iv_go_ad_close);
        time.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("cancel"), calls);
    }

    @Test
    public void sexDialogReturnsTheChosenSex() {
        // Female is reported as 2.
        new UserSexSelectDialog(activity, sex -> calls.add("sex " + sex)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.tv_female);
        assertEquals(Arrays.asList("sex 2"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dateDialogReturnsTheDateAndKeepsTheDayWithinTheMonth() {
        // Opened with year 2001, month 1, day 31. The month reads back as 0, so getMonth is
        // zero-based while the constructor's month is not.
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
        // With no type chosen, submit only shows a toast and no callback runs.
        click(dialog, R.id.tv_submit);
        assertEquals(activity.getString(R.string.please_select_evaluation_type), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        ((RadioButton) dialog.findViewById(R.id.rb_dissatisfaction)).setChecked(true);
        ((TextView) dialog.findViewById(R.id.et_description)).setText(" 太模糊了 ");
        click(dialog, R.id.tv_submit);
        // Dissatisfaction is reported as type 0, and the description is trimmed, so " 太模糊了 "
        // arrives as "太模糊了".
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
        // With two male templates and the first one shown, three taps go 11, 12, 11, 12. The male
        // row then reports 12 and closes the dialog.
        click(dialog, R.id.iv_change_male);
        click(dialog, R.id.iv_change_male);
        click(dialog, R.id.iv_change_male);
        click(dialog, R.id.ll_male);
        assertEquals(Arrays.asList("select 12"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void policyDialogsReportEachAnswer() {
        PolicyListener listener = new PolicyListener() {
            @Override
            public void onAgree() {
                calls.add("agree");
            }

            @Override
            public void onDisagree() {
                calls.add("disagree");
            }

            @Override
            public void onRefuse() {
                calls.add("refuse");
            }

            @Override
            public void onQuit() {
                calls.add("quit");
            }
        };
        // Each dialog is paired with the button at the same index. The reject dialog appears twice
        // so that both of its buttons are covered.
        Dialog[] dialogs = {new PolicyDialog(activity, listener), new PolicyRejectDialog(activity, listener),
                new PolicyQuitDialog(activity, listener), new PolicyRejectDialog(activity, listener)};
        int[] buttons = {R.id.btn_reject, R.id.btn_reject, R.id.btn_quit, R.id.btn_agree};
        for (int i = 0; i < dialogs.length; i++) {
            dialogs[i].show();
            // None of these dialogs can be cancelled by back or an outside touch, so the answer
            // has to come from a button.
            assertFalse(shadowOf(dialogs[i]).isCancelable());
            click(dialogs[i], buttons[i]);
            assertFalse(dialogs[i].isShowing());
        }
        // Reject reports disagree on the first dialog and refuse on the second, so the same button
        // id means different answers in different dialogs.
        assertEquals(Arrays.asList("disagree", "refuse", "quit", "agree"), calls);
    }

    @Test
    public void policyLinksOpenTheAgreementPages() {
        // A null listener is enough, since only the link spans are used.
        PolicyDialog dialog = new PolicyDialog(activity, null);
        dialog.show();
        TextView text = dialog.findViewById(R.id.tv_privacy);
        Spanned content = (Spanned) text.getText();
        WebLinkSpan[] links = content.getSpans(0, content.length(), WebLinkSpan.class);
        // The privacy text has two link spans. The first covers the user agreement title, and the
        // second opens the privacy policy.
        assertEquals(2, links.length);
        assertEquals("《用户协议》", content.subSequence(content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString());

        // Clicking the span directly starts the web view from the host activity, with the policy
        // title and a privacy URL that carries an api_key query.
        links[1].onClick(text);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("data_title"));
        assertTrue(intent.getStringExtra("data_url").contains("/client/h5/privacy?api_key="));
    }

    @Test
    public void faceSelectSubmitsTheFirstFaceAndNothingAfterEditing() {
        FaceSelectDialog.FaceSelectListener listener = new FaceSelectDialog.FaceSelectListener() {
            @Override
            public void onUpload() {
                calls.add("upload");
            }

            @Override
            public void onSubmit(UserFace face) {
                calls.add("submit " + face.getId());
            }

            @Override
            public void onFaceRemoved(UserFace face) {
                calls.add("removed " + face.getId());
            }
        };
        List<UserFace> faces = Arrays.asList(face(5), face(6));
        new FaceSelectDialog(activity, faces, listener).show();
        // Without editing, produce submits the first face in the list, id 5.
        click(ShadowDialog.getLatestDialog(), R.id.tv_produce);
        assertEquals(Arrays.asList("submit 5"), calls);

        new FaceSelectDialog(activity, faces, listener).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first edit tap enters edit mode and disables produce; the second tap leaves edit
        // mode.
        click(dialog, R.id.tv_edit);
        assertFalse(dialog.findViewById(R.id.tv_produce).isEnabled());
        click(dialog, R.id.tv_edit);
        // After an edit round the selection is cleared. Produce then only shows a toast, adds no
        // call, and leaves the dialog open.
        click(dialog, R.id.tv_produce);
        assertEquals(activity.getString(R.string.select_photo_first), ShadowToast.getTextOfLatestToast());
        assertEquals(1, calls.size());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void confirmDialogsAnswerOnlyThroughTheirButtons() {
        BackConfirmDialog.Callback<String> back = new BackConfirmDialog.Callback<String>() {
            @Override
            public void onConfirm() {
                calls.add("back confirm");
            }

            @Override
            public void onCancel() {
                calls.add("back cancel");
            }
        };
        BackConfirmDialog closed = new BackConfirmDialog(activity, "", back);
        closed.show();
        // Back is ignored while the dialog shows. The close icon then dismisses it without calling
        // either callback.
        closed.onBackPressed();
        assertTrue(closed.isShowing());
        click(closed, R.id.iv_close);
        BackConfirmDialog cancelled = new BackConfirmDialog(activity, "离开？", back);
        cancelled.show();
        assertEquals("离开？", ((TextView) cancelled.findViewById(R.id.tv_title)).getText().toString());
        // Cancel reports back cancel, so only the close icon is silent.
        click(cancelled, R.id.tv_cancel);
        CancelSaveDialog save = new CancelSaveDialog(activity, "", () -> calls.add("save confirm"));
        save.show();
        click(save, R.id.tv_sure);
        LogoutConfirmDialog logout = new LogoutConfirmDialog(activity, () -> calls.add("logout"));
        logout.show();
        // The logout dialog's cancel button calls nothing, which is why logout is absent from the
        // expected list.
        click(logout, R.id.btn_cancel);
        QuitConfirmDialog quit = new QuitConfirmDialog(activity, "退出？", () -> calls.add("quit"));
        quit.show();
        click(quit, R.id.btn_sure);
        assertEquals(Arrays.asList("back cancel", "save confirm", "quit"), calls);
        // Every answer, whether it calls back or not, leaves its dialog closed.
        assertFalse(closed.isShowing() || cancelled.isShowing() || save.isShowing() || logout.isShowing() || quit.isShowing());
    }

    @Test
    public void photoSourceAndActionSheetsReportTheChoice() {
        new PhotoSourceDialog(activity, "", R.drawable.icon_photo_error_sample_glasses, "正脸", 1, 2, new PhotoSourceDialog.PhotoSourceListener() {
            @Override
            public void onSelectPicture() {
                calls.add("gallery");
            }

            @Override
            public void onTakePhoto() {
                calls.add("camera");
            }
        }).show();
        Dialog source = ShadowDialog.getLatestDialog();
        // The take row reports camera and closes the sheet.
        click(source, R.id.rl_take);
        assertFalse(source.isShowing());

        // With an empty action list, produce only shows a toast and reports no action.
        new DressActionSelectDialog(activity, new ArrayList<>(), action -> calls.add("action")).show();
        click(ShadowDialog.getLatestDialog(), R.id.tv_produce);
        assertEquals(activity.getString(R.string.select_action_first), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("camera"), calls);
    }

    /**
     * Builds a face whose id is what the face select listener reports.
     */
    private static UserFace face(int id) {
        UserFace face = new UserFace();
        face.setId(id);
        face.setCover("http://localhost:8090/files/face" + id + ".png");
        return face;
    }

    /**
     * Builds a template whose style id is what the change-face dialog reports on selection.
     */
    private static DanceFaceTemplate template(int styleId) {
        DanceFaceTemplate template = new DanceFaceTemplate();
        template.setStyleId(styleId);
        template.setCoverUrl("http://localhost:8090/files/" + styleId + ".png");
        return template;
    }
}
