/*
 * Exercises the template jobs against the Backend server. cover() signs in a paid user, grants
 * storage, fetches style 1403 from the API, opens its cover screen and taps use. The two photo
 * tests start from there: one follows the matted template into the editor and the saved page, and
 * the other feeds a file that cannot be matted. Two more tests build the template list and the
 * older editor directly, because nothing in the app starts them yet.
 */
package com.android.photo.xjxx.app.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.TemplateInfo;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryTemplatePageReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.create.operation.TemplateOperationActivity;
import com.android.photo.xjxx.app.create.operation.newopt.TemplateOperationNewActivity;
import com.android.photo.xjxx.app.create.produce.TemplateProduceActivity;
import com.android.photo.xjxx.app.create.success.TemplateSaveSuccessActivity;
import com.android.photo.xjxx.app.create.template.TemplateFragment;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.api.PhotoApi;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Taps;

/**
 * A template from its cover: past the gate its resources are fetched, the picked photo is
 * uploaded and matted into the template, the editor saves the filled template to the album and
 * the saved page shows it. A photo that can't be matted stops on the cover with the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateJobTest {
    /**
     * Supplies the server that the API calls and the screens in every test reach.
     */
    @Rule
    public final Backend backend = new Backend();

    /** The template style as the home list hands it on, with the layer the photo is matted into. */
    private static TemplateProduceActivity cover() {
        MakeJob.paidUser();
        // Storage read and write are granted up front, so neither the cover nor the editor stops
        // to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The service is obtained the way the app obtains it, so the style comes from the Backend
        // server as a list would receive it.
        PhotoApi api = GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
        AiAbilityStyleInfo style = null;
        // Page 1 holds up to 20 styles of ability 114. If several styles have id 1403 the last one
        // wins, and style stays null if there is none.
        for (AiAbilityStyleInfo s : api.queryAiAbilityStyleList(new QueryAbilityListReq(1, 20, 114)).blockingFirst().getData()) {
            if (s.getId() == 1403) style = s;
        }
        TemplateProduceActivity cover = MakeJob.open(TemplateProduceActivity.class, new Intent().putExtra("data", style));
        Taps.tap(cover.findViewById(R.id.rl_use));
        // cover() returns only after the tap on use has started another activity, and that screen
        // is the one MakeJob.pick answers.
        MakeJob.waitUntil(() -> shadowOf(cover).peekNextStartedActivity() != null);
        return cover;
    }

    @Test
    public void photoIsMattedIntoTheTemplateAndSaved() throws Exception {
        TemplateProduceActivity cover = cover();
        MakeJob.pick(cover, MakeJob.photo("person"));
        // Upload and matting take time, so the test waits until the cover has started its next
        // screen before reading it.
        MakeJob.waitUntil(() -> shadowOf(cover).peekNextStartedActivity() != null);
        Intent edit = PhotoJob.started(cover, TemplateOperationNewActivity.class);
        // Layer 1 of the handed-on template holds the matted image as a file path, and a non-empty
        // file shows that matting produced output.
        String matted = ((TemplateInfo) edit.getSerializableExtra("data")).getLayerList().get(1).getImage();
        assertTrue(new File(matted).length() > 0);

        TemplateOperationNewActivity editor = MakeJob.open(TemplateOperationNewActivity.class, edit);
        Taps.tap(editor.findViewById(R.id.tv_download));
        // Saving is asynchronous, so the test waits until the editor has started the saved page.
        MakeJob.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent saved = PhotoJob.started(editor, TemplateSaveSuccessActivity.class);
        assertTrue(new File(saved.getStringExtra("data_image")).length() > 0);
        // The saved page must build from that intent without failing.
        MakeJob.open(TemplateSaveSuccessActivity.class, saved);
    }

    @Test
    public void photoThatCantBeMattedStopsWithTheReason() throws Exception {
        TemplateProduceActivity cover = cover();
        // The file is named .jpg, but its bytes are plain text, so only its content can make
        // matting fail.
        File notAPhoto = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(notAPhoto)) {
            out.write("not a photo".getBytes());
        }
        MakeJob.pick(cover, notAPhoto.getPath());
        // The toast carrying the reason is the only sign of failure the test waits for.
        MakeJob.waitUntil(() -> "抠图失败，请换一张照片".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper runs anything still posted, so a screen started late would be
        // caught by the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(cover).getNextStartedActivity());
        // The cover keeps the same style, 1403, in its intent after the failure.
        assertEquals(1403, ((AiAbilityStyleInfo) cover.getIntent().getSerializableExtra("data")).getId());
    }

    /** The template list that nothing starts yet: a column's templates, a tap opens the cover. */
    @Test
    public void templateListOpensACover() {
        // A paid user is needed even for the list.
        MakeJob.paidUser();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TemplateFragment list = new TemplateFragment();
        Bundle column = new Bundle();
        // The list reads its column id from the "data" argument, here column 1.
        column.putInt("data", 1);
        list.setArguments(column);
        // commitNow attaches the fragment at once, so getView() below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView grid = list.getView().findViewById(R.id.rv_videos);
        // The grid fills asynchronously; three children means column 1's templates have arrived.
        MakeJob.waitUntil(() -> grid.getChildCount() == 3);
        // The third child is tapped, and the cover it opens must carry the style whose template id
        // is 1403.
        grid.getChildAt(2).performClick();
        Intent cover = PhotoJob.started(host, TemplateProduceActivity.class);
        assertEquals(1403, ((AiAbilityStyleInfo) cover.getSerializableExtra("data")).getTemplateInfo().getId());
    }

    /** The older editor that nothing starts yet saves the template it is handed. */
    @Test
    public void olderEditorSavesTheTemplate() throws Exception {
        MakeJob.paidUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoApi api = GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
        // The first template of page 1 of column 1 is handed to the older editor as is.
        TemplateInfo template = api.queryTemplatesByColumnsId(new QueryTemplatePageReq(1, 20, 1)).blockingFirst().getData().get(0);
        TemplateOperationActivity editor = MakeJob.open(TemplateOperationActivity.class, new Intent().putExtra("data", template));
        Taps.tap(editor.findViewById(R.id.tv_download));
        // The editor starts the saved page only after its asynchronous save, so the test waits for
        // that start.
        MakeJob.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent saved = PhotoJob.started(editor, TemplateSaveSuccessActivity.class);
        assertTrue(new File(saved.getStringExtra("data_image")).length() > 0);
    }
}
