/*
 * Robolectric tests of the newer photo picker as other screens launch it. open() starts the picker
 * with the caller's extras and waits until every grid item has a row view, so choose() can click
 * rows by index and then drain the main looper. style() builds the minimal style object that the
 * routing extras carry. One test covers the photo limit, switching albums and the result list.
 * Another checks, for each data_from value it uses, which screen "done" starts and how the photos
 * are passed to it. The last test follows a paid, signed-in user's hair edit to the waiting
 * screen.
 */
package com.android.photo.xjxx.app.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.clear.MagicClearActivity;
import com.android.photo.xjxx.app.puzzle.PuzzleMakeActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.sticker.StickerMakeActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.bramerel.xjxx.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import testsupport.Backend;
import testsupport.Gallery;
import testsupport.Taps;

/**
 * The photo picker as the screens open it: the device's albums, up to N photos, and "done"
 * handing the paths back or going on to the screen its data_from names.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPhotoNewSelectActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * The test's intent is mutated here: the class name is set on the caller's Intent so that the
     * builder launches the picker with exactly the extras the test put on it.
     */
    static LocalPhotoNewSelectActivity open(Intent extras) {
        LocalPhotoNewSelectActivity picker = Robolectric.buildActivity(LocalPhotoNewSelectActivity.class,
                extras.setClassName("com.bramerel.xjxx", LocalPhotoNewSelectActivity.class.getName())).setup().get();
        RecyclerView grid = picker.findViewById(R.id.album_photo_gv);
        // Waits until the adapter is attached and the number of laid-out rows equals its item
        // count; without this, getChildAt(row) in choose() could return null.
        Backend.waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getItemCount());
        return picker;
    }

    /** Taps the grid's photos at these rows, as a finger does. */
    static void choose(Activity picker, int... rows) {
        RecyclerView grid = picker.findViewById(R.id.album_photo_gv);
        for (int row : rows) {
            // The click goes to the photo view inside each row, which is the view that handles
            // selection, not to the row itself.
            grid.getChildAt(row).findViewById(R.id.album_griditem_photo).performClick();
        }
        // Idling the main looper runs the posted work (toasts, enabling "done") before the caller
        // asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only id, ability id and type are set; every other field keeps its default, which is all the
     * routing below reads from the style.
     */
    static AiAbilityStyleInfo style(int id, int abilityId, int type) {
        AiAbilityStyleInfo style = new AiAbilityStyleInfo();
        style.setId(id);
        style.setAbilityId(abilityId);
        style.setType(type);
        return style;
    }

    @Test
    public void albumsAndUpToNPhotosThenDoneHandsThePathsBack() throws Exception {
        // The returned paths are in the same order as the grid rows, which the index-based asserts
        // below rely on.
        List<String> photos = Gallery.photos("相机", "相机", "微信");
        // as the portrait detail opens it: one photo
        LocalPhotoNewSelectActivity picker = open(new Intent().putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1));
        ListView albums = picker.findViewById(R.id.album_list_view);
        // The list has three entries for photos in two album names.
        assertEquals(3, albums.getAdapter().getCount());
        // "done" stays disabled while nothing is chosen.
        assertFalse(picker.findViewById(R.id.tv_complete).isEnabled());

        // With a limit of 1, the second tap is refused with photo_max_toast formatted with 1; the
        // first photo stays chosen, so "done" becomes enabled.
        choose(picker, 0, 1);
        assertEquals(picker.getString(R.string.photo_max_toast, 1), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.findViewById(R.id.tv_complete).isEnabled());

        // another album shows its own photos and keeps the choice
        Taps.tap(picker.findViewById(R.id.tv_title));
        // Entry 2 is the album holding the single "微信" photo, so the grid shrinks to one item
        // while the choice from the first album is kept.
        shadowOf(albums).performItemClick(2);
        RecyclerView grid = picker.findViewById(R.id.album_photo_gv);
        assertEquals(1, grid.getAdapter().getItemCount());

        // "done" finishes with RESULT_OK and hands back only the photo chosen in the first album,
        // under "widget_select_photo_list".
        Taps.tap(picker.findViewById(R.id.tv_complete));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(photos.get(0)),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("widget_select_photo_list"));
    }

    @Test
    public void doneGoesOnToTheScreenItsDataFromNames() throws Exception {
        // Both photos are in one album, so grid rows 0 and 1 match photos 0 and 1.
        List<String> photos = Gallery.photos("相机", "相机");
        // the home list's collage: 2 to 9 photos
        Activity picker = open(new Intent().putExtra("data_from", EnumAIAbilityType.拼图.getValue())
                .putExtra("data", style(2001, 120, 20)).putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 9));
        choose(picker, 0);
        // For the collage, a single photo is not enough: "done" stays disabled until a second
        // photo is chosen.
        assertFalse(picker.findViewById(R.id.tv_complete).isEnabled());
        choose(picker, 1);
        Taps.tap(picker.findViewById(R.id.tv_complete));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PuzzleMakeActivity.class.getName(), next.getComponent().getClassName());
        // The collage screen gets the whole list as an ArrayList extra.
        assertEquals(photos, next.getStringArrayListExtra("widget_select_photo_list"));

        picker = open(new Intent().putExtra("data_from", EnumAIAbilityType.贴纸.getValue())
                .putExtra("data", style(2101, 121, 21)).putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1));
        choose(picker, 1);
        Taps.tap(picker.findViewById(R.id.tv_complete));
        next = shadowOf(picker).getNextStartedActivity();
        assertEquals(StickerMakeActivity.class.getName(), next.getComponent().getClassName());
        // For stickers the same key holds a single path as a String, not a list, and data_from is
        // passed on as 0.
        assertEquals(photos.get(1), next.getStringExtra("widget_select_photo_list"));
        assertEquals(0, next.getIntExtra("data_from", -1));

        picker = open(new Intent().putExtra("data_from", EnumAIAbilityType.魔法消除.getValue())
                .putExtra("data", style(1801, 118, 18)).putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1));
        choose(picker, 0);
        Taps.tap(picker.findViewById(R.id.tv_complete));
        next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MagicClearActivity.class.getName(), next.getComponent().getClassName());
        // For magic clear the chosen path travels inside the style, as its converted URL, and the
        // picker finishes after starting the next screen.
        assertEquals(photos.get(0), ((AiAbilityStyleInfo) next.getSerializableExtra("data")).getConvertedUrl());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void hairEditPastTheGateIsUploadedSubmittedAndWaitedOn() throws Exception {
        Gallery.photos("相机");
        // Marking the number as paid before signing in is what gets the hair edit past the gate.
        StubServer.setPaid("13800000031", true);
        Backend.signIn("13800000031");
        // as the hair edit opens it
        Activity picker = open(new Intent().putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1)
                .putExtra("data_from", EnumAIAbilityType.发型编辑.getValue()).putExtra("data", style(1101, 111, 11)));
        choose(picker, 0);
        Taps.tap(picker.findViewById(R.id.tv_complete));
        // Uploading and submitting are asynchronous, so the test waits until the picker is
        // finishing before it looks at the started screen.
        Backend.waitUntil(() -> picker.isFinishing());
        Intent waiting = shadowOf(picker).getNextStartedActivity();
        assertEquals(AiWaitingActivity.class.getName(), waiting.getComponent().getClassName());
        // The style id 1101 is forwarded as data_style_id, and data_request carries a request id
        // that starts with "r".
        assertEquals(1101, waiting.getIntExtra("data_style_id", 0));
        assertTrue(waiting.getStringExtra("data_request").startsWith("r"));
    }
}
