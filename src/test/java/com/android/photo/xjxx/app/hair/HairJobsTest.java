/*
 * Covers the two hair flows with paid, signed-in accounts. The check flow opens HairCheckActivity
 * for data_id 122 and picks a face photo. It expects its own waiting screen with style id 1101,
 * then the hair result with a data_url containing /files/. The edit flow goes from
 * HairProduceActivity through the common waiting screen to HairDetailActivity. There it taps the
 * second of three sub-styles and waits for the generating dialog to close with no toast and the
 * cover preview visible. It then grants storage permissions and saves the result to the album.
 */
package com.android.photo.xjxx.app.hair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.app.hair.auto.HairCheckActivity;
import com.android.photo.xjxx.app.hair.detail.HairDetailActivity;
import com.android.photo.xjxx.app.hair.wait.HairWaitingActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import testsupport.Backend;
import testsupport.PhotoJob;

/**
 * The hair jobs: the hair check finds the photo's hair style and its waiting screen opens the hair
 * result; a hair edit waits on the common waiting screen, and on its result another style renders
 * the photo again and the result is saved to the album.
 */
@RunWith(RobolectricTestRunner.class)
public class HairJobsTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * setClassName sets the component on the given intent and returns it, so callers pass only
     * extras and the target screen fills in the rest.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClassName("com.bramerel.xjxx", screen.getName())).setup().get();
    }

    @Test
    public void hairCheckWaitsOnItsOwnScreenAndOpensTheHairResult() throws Exception {
        StubServer.setPaid("13800000003", true);
        Backend.signIn("13800000003");
        HairCheckActivity check = open(HairCheckActivity.class, new Intent().putExtra("data_id", 122));
        PhotoJob.tap(check.findViewById(R.id.iv_produce));
        PhotoJob.pickPhoto(check, PhotoJob.photo("face"));

        // PhotoJob.started takes the screen expected to open and returns the intent that started
        // it, whose extras are then checked.
        Intent waiting = PhotoJob.started(check, HairWaitingActivity.class);
        assertEquals(1101, waiting.getIntExtra("data_style_id", 0));
        // The waiting screen is built from that very intent, so it receives the style id and photo
        // the check screen passed on.
        HairWaitingActivity wait = Robolectric.buildActivity(HairWaitingActivity.class, waiting).setup().get();

        Intent result = PhotoJob.started(wait, HairDetailActivity.class);
        assertTrue(result.getStringExtra("data_url").contains("/files/"));
    }

    @Test
    public void hairEditRendersThePhotoAgainInAnotherStyleAndSavesIt() throws Exception {
        StubServer.setPaid("13800000004", true);
        Backend.signIn("13800000004");
        HairProduceActivity produce = open(HairProduceActivity.class,
                new Intent().putExtra("data", PhotoJob.style(1101, 111, 11, "寸头")));
        PhotoJob.tap(produce.findViewById(R.id.tv_produce));
        PhotoJob.pickPhoto(produce, PhotoJob.photo("face"));
        AiWaitingActivity wait = Robolectric.buildActivity(AiWaitingActivity.class,
                PhotoJob.started(produce, AiWaitingActivity.class)).setup().get();
        HairDetailActivity result = Robolectric.buildActivity(HairDetailActivity.class,
                PhotoJob.started(wait, HairDetailActivity.class)).setup().visible().get();

        RecyclerView styles = result.findViewById(R.id.rv_sub_hair_list);
        // Both conditions matter: the adapter must hold three styles and at least two children
        // must be bound. Child 1 is tapped next, and getChildAt returns null for a missing child.
        Backend.waitUntil(() -> styles.getAdapter().getItemCount() == 3 && styles.getChildCount() > 1);
        PhotoJob.tap(styles.getChildAt(1));
        // The dialog is captured right after the tap so the same instance can be polled until it
        // hides, which marks the end of the new render.
        Dialog generating = ShadowDialog.getLatestDialog();
        assertTrue(generating.isShowing());
        Backend.waitUntil(() -> !generating.isShowing());
        // A null latest toast means the new render showed no toast, no error message included.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_cover_preview).getVisibility());

        // Both storage permissions are granted on the application shadow before the download tap,
        // so saving is not held up by a permission request.
        shadowOf(result.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoJob.tap(result.findViewById(R.id.ll_download));
        String saved = result.getString(R.string.save_album_success);
        Backend.waitUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }
}
