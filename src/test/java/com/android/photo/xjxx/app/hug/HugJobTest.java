/*
 * Tests the AI hug flow with the style from hug(): id 1501, with its tip text set as the style
 * key. The main test opens the preview, taps produce, waits for the next screen to start and picks
 * a red and a blue photo. It then opens JoinPictureActivity and checks that the stitched image
 * passed to HugMakeActivity is screen-wide and 290 dp tall. On HugMakeActivity the tip field is
 * prefilled from the style key, and produce shows the three-minute wait notice. The second test
 * checks that a whitespace tip is refused with a toast before any upload.
 */
package com.android.photo.xjxx.app.hug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.hug.join.JoinPictureActivity;
import com.android.photo.xjxx.app.hug.make.HugMakeActivity;
import com.android.photo.xjxx.app.hug.produce.HugProduceActivity;
import com.bramerel.xjxx.R;

import app.support.ScreenMetrics;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Taps;

/**
 * The AI hug: from the preview past the availability check and the gate, two photos are stitched
 * side by side, and the stitched photo with a tip text is uploaded, checked and made into a video.
 */
@RunWith(RobolectricTestRunner.class)
public class HugJobTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Each call builds a new style object, so the tests share no state; the style key set here is
     * what later fills the tip field.
     */
    private static AiAbilityStyleInfo hug() {
        AiAbilityStyleInfo style = PhotoJob.style(1501, 115, 15, "温暖拥抱");
        style.setStyleKey("两个人紧紧拥抱");
        return style;
    }

    @Test
    public void twoPhotosAndATipBecomeAHugVideo() throws Exception {
        MakeJob.paidUser();
        HugProduceActivity preview = MakeJob.open(HugProduceActivity.class, new Intent().putExtra("data", hug()));
        assertEquals("温暖拥抱", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        Taps.tap(preview.findViewById(R.id.tv_produce));
        // The produce tap starts the next screen asynchronously; peeking waits for that start
        // without consuming the intent, which pick and started read afterwards.
        Backend.waitUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
        MakeJob.pick(preview, MakeJob.photo("left", Color.RED), MakeJob.photo("right", Color.BLUE));

        Intent joined = PhotoJob.started(preview, JoinPictureActivity.class);
        JoinPictureActivity join = MakeJob.open(JoinPictureActivity.class, joined);
        Taps.tap(join.findViewById(R.id.tv_produce));
        Intent made = PhotoJob.started(join, HugMakeActivity.class);
        // The stitched image travels as a file path in data_image. Decoding it gives a width equal
        // to the screen width and a height of dpToPx(290).
        Bitmap stitched = BitmapFactory.decodeFile(made.getStringExtra("data_image"));
        assertEquals(ScreenMetrics.getScreenWidth(), stitched.getWidth());
        assertEquals(ScreenMetrics.dpToPx(290), stitched.getHeight());

        HugMakeActivity make = MakeJob.open(HugMakeActivity.class, made);
        assertEquals("两个人紧紧拥抱", ((EditText) make.findViewById(R.id.et_description)).getText().toString());
        Taps.tap(make.findViewById(R.id.tv_produce));
        Backend.waitUntil(() -> MakeJob.dialogShows(make.getString(R.string.begin_wait_three_min)));
    }

    /** An empty tip text stops the job before the upload. */
    @Test
    public void emptyTipTextIsRefused() throws Exception {
        MakeJob.paidUser();
        HugMakeActivity make = MakeJob.open(HugMakeActivity.class, new Intent().putExtra("data", hug())
                .putExtra("data_image", MakeJob.photo("pair")));
        ((EditText) make.findViewById(R.id.et_description)).setText("  ");
        Taps.tap(make.findViewById(R.id.tv_produce));
        // Idling the main looper runs the work the tap posted, so the latest toast reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(make.getString(R.string.input_text_notice), ShadowToast.getTextOfLatestToast());
    }
}
