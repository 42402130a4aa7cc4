/*
 * Robolectric tests of the text-to-image screen, opened with ability 127, style 2701 and its
 * title. For a paid user, a written prompt starts the waiting screen with data_type 27, and that
 * screen in turn starts the result screen. An empty prompt gets a toast. The AI help fills the
 * suggestion list from nothing, or from a short prompt it begins with. An unknown ability id must
 * still close the loading dialog.
 */
package com.android.photo.xjxx.app.textphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.adapter.AiDescriptionAdapter;
import com.android.photo.xjxx.app.result.AiResultActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.bramerel.xjxx.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Taps;

/**
 * Text to image as the home list opens it: past the gate a written prompt is made into an image
 * on the waiting screen and shown on the result screen; the AI helper writes suggestions from
 * nothing or expands a prompt into them; an empty prompt is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoMakeJobTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * These extras match what the home list passes for text to image.
     */
    private static PhotoMakeActivity open() {
        return MakeJob.open(PhotoMakeActivity.class, new Intent().putExtra("data_id", 127)
                .putExtra("data_style_id", 2701).putExtra("data_title", "文生图"));
    }

    @Test
    public void promptBecomesAnImage() {
        MakeJob.paidUser();
        PhotoMakeActivity make = open();
        ((EditText) make.findViewById(R.id.et_description)).setText("一只在雪地里奔跑的小狗");
        Taps.tap(make.findViewById(R.id.tv_produce));
        // The waiting intent is checked, then used as is to build the waiting screen.
        Intent waiting = PhotoJob.started(make, AiWaitingActivity.class);
        // The waiting screen is told the job type, 27.
        assertEquals(27, waiting.getIntExtra("data_type", 0));
        AiWaitingActivity wait = Robolectric.buildActivity(AiWaitingActivity.class, waiting).setup().get();
        // The waiting screen goes on to start the result screen once the job is done.
        PhotoJob.started(wait, AiResultActivity.class);
    }

    @Test
    public void helperWritesOrExpandsPromptsAndAnEmptyPromptIsRefused() {
        MakeJob.paidUser();
        PhotoMakeActivity make = open();
        Taps.tap(make.findViewById(R.id.tv_produce));
        shadowOf(Looper.getMainLooper()).idle();
        // An empty prompt is refused at once with input_text_notice.
        assertEquals(make.getString(R.string.input_text_notice), ShadowToast.getTextOfLatestToast());

        RecyclerView suggestions = make.findViewById(R.id.rv_ai_description);
        // The waits below reread this same list object, so they see the updates the help makes to
        // it.
        List<String> shown = ((AiDescriptionAdapter) suggestions.getAdapter()).c();
        make.findViewById(R.id.ll_ai_help).performClick();
        // With an empty prompt, the help writes more than one suggestion.
        Backend.waitUntil(() -> shown.size() > 1);

        ((EditText) make.findViewById(R.id.et_description)).setText("小狗");
        make.findViewById(R.id.ll_ai_help).performClick();
        // With "小狗" in the field, the suggestions now start with the prompt.
        Backend.waitUntil(() -> shown.size() > 1 && shown.get(0).startsWith("小狗"));
    }

    /** An ability without templates still closes the loading dialog. */
    @Test
    public void noTemplatesStillClosesTheLoadingDialog() {
        MakeJob.paidUser();
        // No templates exist for ability 9999 in the backend data.
        MakeJob.open(PhotoMakeActivity.class, new Intent().putExtra("data_id", 9999)
                .putExtra("data_style_id", 2701).putExtra("data_title", "文生图"));
        // The test passes once the latest dialog is no longer showing.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
