/*
 * Covers the imported clip in two halves. The crop helper opens the crop screen with a faked media
 * player duration and waits out the loading dialog. Tapping next then either starts dance produce
 * with the trimmed file or shows the failure toast and starts nothing. The dance produce half
 * skips the crop screen: it resets app state, signs in a paid user, writes a small clip itself,
 * and opens the screen with the same extras that the crop screen passes on.
 */
package com.android.photo.xjxx.app.videocrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.bramerel.xjxx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.api.PhotoApi;
import app.support.DeviceIdProvider;
import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.app.GlobalApp;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Taps;

/**
 * The imported clip: the crop screen trims it with FFmpeg and opens dance produce with the trimmed clip (a clip
 * that FFmpeg cannot read fails, and the screen says so); dance produce then makes the dance or saves it to the album.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCropActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Shared by every test. danceWithTrimmedClip sets its video URL, and that change stays on this
     * static object for the tests that run after it.
     */
    private static final AiAbilityStyleInfo IMPORT_STYLE = PhotoJob.style(1869, 102, 25, "导入视频跳舞");

    /** The crop screen as the importer opens it, once its frames have loaded and the range is set. */
    private static Activity crop(String video) {
        // Robolectric's media player knows no sources by itself. This registers the path with a
        // 30000 ms duration and no preparation delay, which matches the 30-second duration extra.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(30000, 0));
        Activity crop = MakeJob.open(VideoCropActivity.class, new Intent().putExtra("data", IMPORT_STYLE)
                .putExtra("data_video", video).putExtra("data_video_duration", 30));
        // Frames load while the loading dialog shows, so the helper returns only once that dialog
        // has closed.
        MakeJob.waitUntil(() -> !MakeJob.dialogShows(crop.getString(R.string.video_loading)));
        return crop;
    }

    @Test
    public void nextTrimsTheServedClipIntoDanceProduce() {
        // The clip is served by the stub server, so the trim has real content to read.
        Activity crop = crop(RuntimeEnvironment.getApplication().getString(R.string.server_url) + "files/share/30.mp4");
        Taps.tap(crop.findViewById(R.id.tv_next));
        Intent dance = PhotoJob.started(crop, DanceProduceActivity.class);
        File clip = new File(dance.getStringExtra("data_video"));
        assertTrue(clip.isFile() && clip.length() > 0);
        // The style passed on carries the trimmed file as its video URL, so both extras name the
        // same clip.
        assertEquals(clip.getPath(), ((AiAbilityStyleInfo) dance.getSerializableExtra("data")).getVideoUrl());
    }

    @Test
    public void aClipThatCannotBeReadSaysSoAndStays() {
        // A cache path that is never written, so the trim has nothing to read and must fail.
        Activity crop = crop(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.mp4").getPath());
        Taps.tap(crop.findViewById(R.id.tv_next));
        MakeJob.waitUntil(() -> crop.getString(R.string.save_failed).equals(ShadowToast.getTextOfLatestToast()));
        // On failure, no activity is started and the crop screen stays open.
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    private static Activity danceWithTrimmedClip() throws Exception {
        AppState.reset();
        // The number is marked paid on the stub server before signing in, so dance produce runs
        // for a paying user.
        StubServer.setPaid("13800000032", true);
        Backend.signIn("13800000032");
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trimmed_video.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // A few bytes are enough to make the clip exist and be non-empty.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        IMPORT_STYLE.setVideoUrl(clip.getPath());
        return MakeJob.open(DanceProduceActivity.class, new Intent().putExtra("data_video", clip.getPath()).putExtra("data", IMPORT_STYLE));
    }

    @Test
    public void theTrimmedClipDancesWithAPhoto() throws Exception {
        Activity dance = danceWithTrimmedClip();
        PhotoJob.tap(dance.findViewById(R.id.ll_produce_1));
        PhotoJob.pickPhoto(dance, PhotoJob.photo("dancer"));
        // The make dialog appearing marks the job as submitted. The production list must then hold
        // exactly one work.
        MakeJob.waitUntil(() -> MakeJob.dialogShows(dance.getString(R.string.make_10_min)));
        PhotoApi api = GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
        // Queries the first page of 20 through the app's own Retrofit service, as the user signed
        // in above.
        List<AiProductionInfo> works = api.queryUserAiProduction(new QueryProductionPageReq(1, 20)).blockingFirst().getData();
        assertEquals(1, works.size());
    }

    @Test
    public void theTrimmedClipIsSavedToTheAlbum() throws Exception {
        Activity dance = danceWithTrimmedClip();
        PhotoJob.tap(dance.findViewById(R.id.tv_download));
        MakeJob.waitUntil(() -> dance.getString(R.string.have_save_album).equals(ShadowToast.getTextOfLatestToast()));
        // Saving keeps the clip's file name inside the save directory.
        assertTrue(new File(DeviceIdProvider.getSaveDir(dance), "trimmed_video.mp4").exists());
    }
}
