/*
 * Drives the video dress-up screen end to end under Robolectric against the stub backend. A paid,
 * signed-in account opens the screen for data_id 135, picks a photo, taps the first outfit and
 * then produce. In the action dialog it picks the first action and taps produce again. The test
 * passes once the latest dialog is a showing GuideDialog. The steps must run in this order because
 * each view tapped later only exists after the previous tap.
 */
package com.android.photo.xjxx.app.edit;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.app.videodress.VideoDressActivity;
import com.bramerel.xjxx.R;

import guide.GuideDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import testsupport.Backend;
import testsupport.PhotoJob;

/**
 * The video dress-up from its screen: a photo, an outfit and an action; the video is submitted and
 * the notice says it is being made and will be in My works.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDressJobTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void photoOutfitAndActionStartTheVideo() throws Exception {
        // Paid status is set on the stub server before sign-in so the session that sign-in starts
        // already sees it.
        StubServer.setPaid("13800000007", true);
        Backend.signIn("13800000007");
        Intent start = new Intent().setClassName("com.bramerel.xjxx", VideoDressActivity.class.getName()).putExtra("data_id", 135);
        VideoDressActivity screen = Robolectric.buildActivity(VideoDressActivity.class, start).setup().visible().get();

        PhotoJob.tap(screen.findViewById(R.id.rl_photo));
        PhotoJob.pickPhoto(screen, PhotoJob.photo("body"));
        RecyclerView outfits = screen.findViewById(R.id.rv_dress);
        // Outfits arrive asynchronously, and getChildAt(0) returns null while nothing is bound, so
        // the tap must wait for a child.
        Backend.waitUntil(() -> outfits.getChildCount() > 0);
        PhotoJob.tap(outfits.getChildAt(0));
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));

        // The produce tap opens the action picker as a dialog, so the latest dialog is used to
        // find its own list and produce button.
        Dialog actions = ShadowDialog.getLatestDialog();
        RecyclerView list = actions.findViewById(R.id.rv_action);
        Backend.waitUntil(() -> list.getChildCount() > 0);
        PhotoJob.tap(list.getChildAt(0));
        PhotoJob.tap(actions.findViewById(R.id.tv_produce));

        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GuideDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
