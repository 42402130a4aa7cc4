/*
 * Covers three dress-up entry points, each for a paid user. The outfit grid opens a preview
 * carrying the tapped item's category, and its make-same button starts the picker marked AI穿搭. The
 * preview's produce button starts the same picker with its own style. The free dress-up refuses to
 * submit until both photos are picked, then goes through the waiting screen to the result screen,
 * where it loads another outfit and saves it to the album.
 */
package com.android.photo.xjxx.app.replace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.dress.main.DressMainActivity;
import com.android.photo.xjxx.app.replace.free.FreeClothesActivity;
import com.android.photo.xjxx.app.replace.produce.ClothesProduceActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.widget.LoadingCenterDialog;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Taps;

/**
 * Dress-up: the outfit home lists a category's clothes, opens one or hands it past the gate to the
 * picker to make the same; the clothes preview hands its style past the gate to the picker, which
 * makes the job; the free dress-up, opened from the outfit home, puts the clothes of a second
 * photo on a first, and on the result screen other clothes of its own are tried and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DressJobsTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Builds a style with the given id and name and sets category 9401 on it.
     */
    private static AiAbilityStyleInfo clothes(int id, String name) {
        AiAbilityStyleInfo style = PhotoJob.style(id, 140, 19, name);
        style.setCategoryId(9401);
        return style;
    }

    @Test
    public void outfitHomeOpensClothesAndMakesTheSame() {
        MakeJob.paidUser();
        DressMainActivity home = MakeJob.open(DressMainActivity.class,
                new Intent().putExtra("data_id", 140).putExtra("data_title", "魔法换装"));
        // The grid fills after loading, so the view is looked up inside the lambda and a null view
        // counts as not ready.
        MakeJob.waitUntil(() -> {
            RecyclerView grid = home.findViewById(R.id.rv_videos);
            return grid != null && grid.getChildCount() > 0;
        });
        RecyclerView grid = home.findViewById(R.id.rv_videos);
        grid.getChildAt(0).performClick();
        Intent produce = PhotoJob.started(home, ClothesProduceActivity.class);
        // The first item's category, 9401, travels with it to the preview.
        assertEquals(9401, ((AiAbilityStyleInfo) produce.getSerializableExtra("data")).getCategoryId());

        // Make-same on the second item skips the preview and starts the picker directly.
        Taps.tap(grid.getChildAt(1).findViewById(R.id.tv_make_same));
        Intent picker = PhotoJob.started(home, LocalPhotoNewSelectActivity.class);
        assertEquals(EnumAIAbilityType.AI穿搭.getValue(), picker.getIntExtra("data_from", 0));
    }

    @Test
    public void clothesPreviewHandsTheStyleToThePicker() {
        MakeJob.paidUser();
        ClothesProduceActivity produce = MakeJob.open(ClothesProduceActivity.class, new Intent().putExtra("data", clothes(4001, "休闲卫衣")));
        Taps.tap(produce.findViewById(R.id.tv_produce));
        Intent picker = PhotoJob.started(produce, LocalPhotoNewSelectActivity.class);
        assertEquals(EnumAIAbilityType.AI穿搭.getValue(), picker.getIntExtra("data_from", 0));
        // The picker receives the preview's own style, id 4001, under "data".
        assertEquals(4001, ((AiAbilityStyleInfo) picker.getSerializableExtra("data")).getId());
    }

    @Test
    public void clothesOfOnePhotoGoOnAnotherThenOthersAreTriedAndSaved() throws Exception {
        MakeJob.paidUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DressMainActivity home = MakeJob.open(DressMainActivity.class,
                new Intent().putExtra("data_id", 124).putExtra("data_title", "AI穿搭"));
        Taps.tap(home.findViewById(R.id.ll_free_clothes));
        // A started activity is only recorded, so its intent is built into a real screen to
        // continue the flow.
        FreeClothesActivity free = Robolectric.buildActivity(FreeClothesActivity.class, PhotoJob.started(home, FreeClothesActivity.class)).setup().get();
        free.findViewById(R.id.iv_upload_people).performClick();
        MakeJob.pick(free, MakeJob.photo("person"));
        Taps.tap(free.findViewById(R.id.tv_use));
        shadowOf(Looper.getMainLooper()).idle();
        // With only the person photo picked, use shows the clothes notice instead of submitting.
        assertEquals(free.getString(R.string.upload_clothes_notice), ShadowToast.getTextOfLatestToast());

        free.findViewById(R.id.iv_upload_clothes).performClick();
        MakeJob.pick(free, MakeJob.photo("dress"));
        Taps.tap(free.findViewById(R.id.tv_use));
        AiWaitingActivity wait = Robolectric.buildActivity(AiWaitingActivity.class, PhotoJob.started(free, AiWaitingActivity.class)).setup().get();
        // the two uploads are heard one after the other on the main thread: the last one submits, once
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // No further start from the free screen, so the second upload did not lead to a second
        // submit.
        assertNull(shadowOf(free).getNextStartedActivity());
        // The result screen is opened from the intent the waiting screen started.
        ReplaceClothesActivity result = MakeJob.open(ReplaceClothesActivity.class, PhotoJob.started(wait, ReplaceClothesActivity.class));

        RecyclerView others = result.findViewById(R.id.rv_sub_clothes_list);
        MakeJob.waitUntil(() -> others.getChildCount() > 1);
        Taps.tap(others.getChildAt(1));
        // Trying another outfit shows a loading dialog; the wait ends once that dialog is hidden.
        MakeJob.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LoadingCenterDialog && !ShadowDialog.getLatestDialog().isShowing());
        Taps.tap(result.findViewById(R.id.ll_download));
        // Download ends in the album-success toast.
        MakeJob.waitUntil(() -> result.getString(R.string.save_album_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
