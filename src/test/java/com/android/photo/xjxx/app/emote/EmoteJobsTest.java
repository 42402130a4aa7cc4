package com.android.photo.xjxx.app.emote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteActivity;
import com.android.photo.xjxx.app.result.AiResultActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Taps;

/**
 * The emote jobs from their preview screens, past the gate with a photo from the picker: the
 * emote pack is made on the waiting screen and shown on the result screen; the animated emote is
 * checked and then made as a video, with the notice to look for it in My works.
 */
@RunWith(RobolectricTestRunner.class)
public class EmoteJobsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void photoBecomesAnEmotePack() throws Exception {
        MakeJob.paidUser();
        EmoteProduceActivity emote = MakeJob.open(EmoteProduceActivity.class,
                new Intent().putExtra("data", PhotoJob.style(301, 103, 3, "开心")));
        Taps.tap(emote.findViewById(R.id.tv_produce));
        PhotoJob.pickPhoto(emote, PhotoJob.photo("face"));
        Intent waiting = PhotoJob.started(emote, AiWaitingActivity.class);
        assertEquals(301, waiting.getIntExtra("data_style_id", 0));
        AiWaitingActivity wait = Robolectric.buildActivity(AiWaitingActivity.class, waiting).setup().get();
        PhotoJob.started(wait, AiResultActivity.class);
    }

    @Test
    public void produceOnAScreenOpenedWithoutAStyleLeavesItOpen() {
        MakeJob.paidUser();
        EmoteProduceActivity emote = MakeJob.open(EmoteProduceActivity.class, new Intent());
        Taps.tap(emote.findViewById(R.id.tv_produce));
        assertFalse(emote.isFinishing());
    }

    @Test
    public void photoBecomesAnAnimatedEmote() throws Exception {
        MakeJob.paidUser();
        DynamicEmoteActivity emote = MakeJob.open(DynamicEmoteActivity.class,
                new Intent().putExtra("data", PhotoJob.style(1601, 116, 16, "眨眼")));
        Taps.tap(emote.findViewById(R.id.tv_produce));
        PhotoJob.pickPhoto(emote, PhotoJob.photo("face"));
        Backend.waitUntil(() -> MakeJob.dialogShows(emote.getString(R.string.begin_wait_two_min)));
    }
}
