/*
 * Opens the dance produce screen as the weekly strip does, with the session's style list holding
 * two dances and data_has_more false. Before each test the app state is reset and a paid user is
 * signed in. One test checks the texts of both mode buttons. The others submit through refine
 * mode, and then through quick mode with a saved face, and count the user's works through the API.
 */
package com.android.photo.xjxx.app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;

import java.util.Arrays;
import java.util.List;

import app.api.PhotoApi;
import app.common.UserSession;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Screens;

/** Dance produce, started from the weekly strip: a style, a photo, the submit; the work is then in My works. */
@RunWith(RobolectricTestRunner.class)
public class DanceProduceActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * One mobile is shared by the tests in this class, so works from one test depend on the
     * AppState.reset run before each.
     */
    private static final String MOBILE = "13800000031";

    @Before
    public void setUp() {
        // Reset comes first, so works and session state from an earlier test don't carry into this
        // one.
        AppState.reset();
        StubServer.setPaid(MOBILE, true);
        Backend.signIn(MOBILE);
    }

    /**
     * The style goes both in the session's style list and in the intent, as the weekly strip hands
     * it on.
     */
    private static Activity openFromWeeklyStrip() {
        AiAbilityStyleInfo style = PhotoJob.style(1901, 119, 8, "科目三");
        UserSession.getInstance().setStyleList(Arrays.asList(style, PhotoJob.style(1902, 119, 8, "甩手舞")));
        // data_has_more false marks the strip as holding no further page.
        Intent intent = new Intent().setClassName("com.bramerel.xjxx", DanceProduceActivity.class.getName())
                .putExtra("data", style).putExtra("data_has_more", false);
        return Robolectric.buildActivity(DanceProduceActivity.class, intent).setup().get();
    }

    @Test
    public void bothModeButtonsShowTheirTexts() {
        Activity screen = openFromWeeklyStrip();
        // Each button's texts are read in view order: the mode name first, then its description.
        assertEquals(Arrays.asList(screen.getString(R.string.dance_refine), screen.getString(R.string.dance_refine_des)),
                Screens.texts(screen.findViewById(R.id.ll_produce_1)));
        assertEquals(Arrays.asList(screen.getString(R.string.dance_quick), screen.getString(R.string.dance_quick_des)),
                Screens.texts(screen.findViewById(R.id.ll_produce_2)));
    }

    @Test
    public void aPhotoDancesAndTheWorkIsInMyWorks() throws Exception {
        Activity screen = openFromWeeklyStrip();
        PhotoJob.tap(screen.findViewById(R.id.ll_produce_1));
        PhotoJob.pickPhoto(screen, PhotoJob.photo("dancer"));
        // Refine mode's dialog shows the make_10_min text once the job has been submitted.
        Backend.waitUntil(() -> MakeJob.dialogShows(screen.getString(R.string.make_10_min)));
        PhotoApi api = GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
        // Page 1 of up to 20 of the user's works is read through the same service the app uses.
        List<AiProductionInfo> works = api.queryUserAiProduction(new QueryProductionPageReq(1, 20)).blockingFirst().getData();
        assertEquals(1, works.size());
        // The 8 is the third number passed to PhotoJob.style, so the work is of this dance's type.
        assertEquals(8, works.get(0).getProductionType());
    }

    /**
     * Counts the user's works on page 1, which holds up to 20.
     */
    private static int works() {
        PhotoApi api = GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
        return api.queryUserAiProduction(new QueryProductionPageReq(1, 20)).blockingFirst().getData().size();
    }

    @Test
    public void aSavedFaceDancesToo() throws Exception {
        Activity screen = openFromWeeklyStrip();
        PhotoJob.tap(screen.findViewById(R.id.ll_produce_1));
        PhotoJob.pickPhoto(screen, PhotoJob.photo("dancer"));
        Backend.waitUntil(() -> MakeJob.dialogShows(screen.getString(R.string.make_10_min)));
        // The first dialog is dismissed so that the next waits look at the quick-mode dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // The thread sleeps 1600 ms of real time before the second tap.
        Thread.sleep(1600);
        PhotoJob.tap(screen.findViewById(R.id.ll_produce_2));
        // Quick mode opens a dialog first, and the test waits until that dialog holds its face
        // list.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_face) != null);
        // Produce in the dialog is tapped without a new photo being picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_produce).performClick();
        Backend.waitUntil(() -> MakeJob.dialogShows(screen.getString(R.string.make_30_sec)));
        // Two works: one from the picked photo, and one from the saved face.
        assertEquals(2, works());
    }
}
