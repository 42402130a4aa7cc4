/*
 * Robolectric tests for the portrait jobs, built on CameraJob helpers that open screens, set up
 * paid users, answer gallery picks and read private fields. detail() opens
 * PhotographyDetailActivity as the Portrait tab would and returns once its four styles are laid
 * out. From the detail, produce either stops at OrderActivity for an unpaid user or, for a paid
 * one, leads through a picked photo or a saved face to PhotographyResultActivity. The tests follow
 * that result into a re-render and a download, or check what the started intents carry. Server
 * state is checked through PhotoApi rather than the screens.
 */
package com.android.photo.xjxx.app.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.android.photo.xjxx.api.model.req.BaseQueryReq;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.app.order.ui.OrderActivity;
import com.android.photo.xjxx.app.photography.detail.PhotographyDetailActivity;
import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicActivity;
import com.android.photo.xjxx.app.photography.home.PhotographyHomeFragment;
import com.android.photo.xjxx.app.photography.result.PhotographyResultActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.bramerel.xjxx.R;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.PhotoApi;
import guide.GuideDialog;
import app.support.DeviceIdProvider;
import network.RetrofitManager;
import server.StubServer;
import testsupport.Backend;
import testsupport.CameraJob;
import testsupport.Taps;

/**
 * The portrait jobs: the Portrait tab's list opening a portrait's detail; the detail's styles,
 * favourite and, past the gate, a new photo or a saved face submitted into the result screen,
 * which re-renders in another style and downloads; the dynamic portrait started into the works.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotographyJobsTest {
    @Rule
    public final Backend backend = new Backend();

    private static PhotographyDetailActivity detail() {
        // as the Portrait tab opens it
        PhotographyDetailActivity detail = CameraJob.open(PhotographyDetailActivity.class,
                new Intent().putExtra("data_title", "AI写真").putExtra("data_id", 107));
        RecyclerView styles = detail.findViewById(R.id.rv_style);
        // The detail is returned only once its four styles are laid out, so the tests can rely on
        // that list.
        Backend.waitUntil(() -> styles.getChildCount() == 4);
        return detail;
    }

    @Test
    public void portraitTabListsThePortraitsAndOpensOne() {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is hosted in a bare FragmentActivity. commitNow adds it at once, so its
        // views exist when looked up.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PhotographyHomeFragment.newInstance(2)).commitNow();
        RecyclerView list = main.findViewById(R.id.rv_recommend);
        // Both the item count and the child count must reach 3, so child 1 is laid out and can be
        // clicked.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotographyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("节日写真", opened.getStringExtra("data_title"));
        // The second portrait opens its detail with its own title and id, 节日写真 and 141.
        assertEquals(141, opened.getIntExtra("data_id", 0));
    }

    @Test
    public void aNewPhotoBecomesAPortraitThatRerendersAndDownloads() throws Exception {
        // Set up as a paid user, so produce passes the gate instead of starting OrderActivity.
        CameraJob.paidUser("13800000034");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotographyDetailActivity detail = detail();
        assertEquals("AI写真", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        Taps.tap(detail.findViewById(R.id.tv_collect));
        PhotoApi api = RetrofitManager.getInstance().create(PhotoApi.class);
        // The favourite is checked on the server: the first page of favourites must hold one
        // style.
        Backend.waitUntil(() -> api.queryUserAbilityStyleFavorites(new BaseQueryReq(1, 20)).blockingFirst().getData().size() == 1);

        Taps.tap(detail.findViewById(R.id.tv_produce));
        // The pick returns the picker intent, which must be LocalPhotoNewSelectActivity.
        Intent picker = CameraJob.pickFromGallery(detail, CameraJob.photo("selfie"));
        assertEquals(LocalPhotoNewSelectActivity.class.getName(), picker.getComponent().getClassName());
        // peek waits without consuming the intent; get then takes it for the checks.
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toResult = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotographyResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals(701, ((AiAbilityStyleInfo) toResult.getSerializableExtra("data")).getId());

        PhotographyResultActivity result = Robolectric.buildActivity(PhotographyResultActivity.class, toResult).setup().get();
        // The private convertUrl is set once the first render arrives.
        Backend.waitUntil(() -> CameraJob.<String>field(result, "convertUrl") != null);
        RecyclerView styles = result.findViewById(R.id.rv_photo_list);
        Backend.waitUntil(() -> styles.getChildCount() == 4);
        // another style is made from the same photo: a second work, done, of that style
        Taps.tap(styles.getChildAt(2));
        // Two works are expected: the first render and the new one of style 703, which must have
        // status 1.
        Backend.waitUntil(() -> {
            List<AiProductionInfo> works = api.queryUserAiProduction(new QueryProductionPageReq(1, 20)).blockingFirst().getData();
            return works.size() == 2 && works.stream().anyMatch(w -> w.getAbilityStyleId() == 703 && w.getGenerateStatus() == 1);
        });
        // The loading dialog is cleared once the re-render is done, and only then is download
        // tapped.
        Backend.waitUntil(() -> CameraJob.field(result, "loadingDialog") == null);

        Taps.tap(result.findViewById(R.id.ll_download));
        File album = new File(DeviceIdProvider.getDownloadDir(result));
        Backend.waitUntil(() -> {
            // Only .jpg files count. listFiles returns null while the folder doesn't exist, hence
            // the null check.
            File[] saved = album.listFiles((dir, name) -> name.endsWith(".jpg"));
            return saved != null && saved.length == 1 && saved[0].length() > 0;
        });
    }

    @Test
    public void aSavedFaceIsSubmittedAsItIsAndTheGateStopsAnUnpaidUser() throws Exception {
        // Signed in without paying: produce is stopped by the gate and starts OrderActivity.
        Backend.signIn("13800000035");
        PhotographyDetailActivity detail = detail();
        Taps.tap(detail.findViewById(R.id.tv_produce));
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(OrderActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // paid, with the face of an earlier portrait saved
        CameraJob.paidUser("13800000035");
        // The first paid produce uses a gallery photo, and its media id is kept as the saved face.
        Taps.tap(detail.findViewById(R.id.tv_produce));
        CameraJob.pickFromGallery(detail, CameraJob.photo("face"));
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        String face = shadowOf(detail).getNextStartedActivity().getStringExtra("data_media_id");

        // With a face now saved, produce shows the saved faces sheet instead of the picker.
        Taps.tap(detail.findViewById(R.id.tv_produce));
        // the saved faces' sheet, its first face chosen
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_face) != null);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_produce));
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toResult = shadowOf(detail).getNextStartedActivity();
        // The sheet submits the saved face's media id as it is, together with an http origin URL.
        assertEquals(face, toResult.getStringExtra("data_media_id"));
        assertTrue(toResult.getStringExtra("data_origin_url").startsWith("http"));
    }

    @Test
    public void aResultOpenedWithoutItsStyleStillShowsTheWork() throws Exception {
        CameraJob.paidUser("13800000037");
        PhotographyDetailActivity detail = detail();
        Taps.tap(detail.findViewById(R.id.tv_produce));
        CameraJob.pickFromGallery(detail, CameraJob.photo("selfie"));
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toResult = shadowOf(detail).getNextStartedActivity();
        // Without the "data" style extra, the result screen must still load the work's convertUrl.
        toResult.removeExtra("data");
        PhotographyResultActivity result = Robolectric.buildActivity(PhotographyResultActivity.class, toResult).setup().get();
        Backend.waitUntil(() -> CameraJob.<String>field(result, "convertUrl") != null);
    }

    @Test
    public void aDynamicPortraitIsStartedIntoTheWorks() throws Exception {
        CameraJob.paidUser("13800000036");
        // The style is built by hand, with the id, ability id and type that the home list would
        // pass.
        AiAbilityStyleInfo style = new AiAbilityStyleInfo();
        style.setId(1701);
        style.setAbilityId(117);
        style.setType(17);
        // as the home list opens it
        Activity dynamic = CameraJob.open(PhotographyDynamicActivity.class, new Intent().putExtra("data", style));
        Taps.tap(dynamic.findViewById(R.id.tv_produce));
        CameraJob.pickFromGallery(dynamic, CameraJob.photo("dancer"));
        // After the pick, a GuideDialog is shown and the video view is visible, which marks the
        // start of the dynamic portrait.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GuideDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, dynamic.findViewById(R.id.videoView).getVisibility());
    }

    @Test
    public void aFailedLoadLeavesThePortraitTabEmpty() {
        // The server is stopped before the fragment loads, so its request fails and the tab shows
        // its empty state with empty_content.
        StubServer.stop();
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PhotographyHomeFragment.newInstance(2)).commitNow();
        View empty = main.findViewById(R.id.ll_empty);
        Backend.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.empty_content), ((TextView) main.findViewById(R.id.tv_empty)).getText().toString());
    }
}
