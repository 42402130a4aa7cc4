/*
 * Opens the dance browser with the extras a category's list would pass: style, page index, id,
 * has-more flag and origin. It then picks a photo through the first produce button as a paid user,
 * and passes once the dialog with the make_30_sec text shows.
 */
package com.android.photo.xjxx.app.dance.browser;

import android.app.Activity;
import android.content.Intent;

import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;

/** The dance browser, as a category's dance list opens it: past the gate, a photo makes the dance. */
@RunWith(RobolectricTestRunner.class)
public class DanceBrowserActivityTest {
    /**
     * Supplies the server the browser submits to.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aPhotoDancesFromTheBrowser() throws Exception {
        // Reset comes before sign-in, so the paid flag and session belong to this test's user
        // only.
        AppState.reset();
        StubServer.setPaid("13800000036", true);
        Backend.signIn("13800000036");
        Activity browser = MakeJob.open(DanceBrowserActivity.class, new Intent()
                .putExtra("data", PhotoJob.style(1903, 119, 8, "鸭子舞")).putExtra("data_page_index", 1)
                .putExtra("data_id", 9192).putExtra("data_has_more", false).putExtra("data_from", 1));
        // The first produce button gets the user past the gate to the photo picker.
        PhotoJob.tap(browser.findViewById(R.id.ll_produce_1));
        PhotoJob.pickPhoto(browser, PhotoJob.photo("dancer"));
        // From the browser the dialog shows make_30_sec, whereas refine mode on the produce screen
        // shows make_10_min.
        MakeJob.waitUntil(() -> MakeJob.dialogShows(browser.getString(R.string.make_30_sec)));
    }
}
