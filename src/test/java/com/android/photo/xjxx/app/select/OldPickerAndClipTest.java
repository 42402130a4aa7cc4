/*
 * Robolectric tests that start two screens directly through CameraJob.open, with the extras these
 * screens read. The older picker gets a limit of 2 and three taps, and it must hand back only the
 * first two photos. The clip screen gets two photos and a square aspect ratio; each tap on "next"
 * crops the current photo. After the second crop the screen finishes with new, non-empty crop
 * files.
 */
package com.android.photo.xjxx.app.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.app.select.clip.LocalPhotoClipActivity;
import com.android.photo.xjxx.app.select.select.LocalPhotoSelectActivity;
import com.bramerel.xjxx.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.CameraJob;
import testsupport.Gallery;
import testsupport.Taps;

/**
 * The two screens that nothing starts, as they work when started: the older picker hands back
 * the photos chosen, the clip screen crops each photo in turn and hands back the crops.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPickerAndClipTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theOlderPickerHandsBackTheChosenPhotos() throws Exception {
        List<String> photos = Gallery.photos("相机", "相机", "微信");
        // The limit of 2 makes the third tap below exceed it.
        Activity picker = CameraJob.open(LocalPhotoSelectActivity.class, new Intent().putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 2));
        RecyclerView grid = picker.findViewById(R.id.album_photo_gv);
        // Waits until all three rows are laid out, so getChildAt can reach each one.
        Backend.waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        for (int row = 0; row < 3; row++) {
            grid.getChildAt(row).findViewById(R.id.album_griditem_photo).performClick();
        }
        Taps.tap(picker.findViewById(R.id.tv_complete));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The third tap was refused, so the result holds only the first two paths, in row order.
        assertEquals(photos.subList(0, 2), shadowOf(picker).getResultIntent().getStringArrayListExtra("widget_select_photo_list"));
    }

    @Test
    public void theClipScreenCropsEachPhotoInTurn() throws Exception {
        // These are two photo files made by CameraJob.photo, named "one" and "two".
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(CameraJob.photo("one"), CameraJob.photo("two")));
        Activity clip = CameraJob.open(LocalPhotoClipActivity.class, new Intent()
                .putStringArrayListExtra("widget_photo_list", photos).putExtra("aspect_radio", 1f));
        Taps.tap(clip.findViewById(R.id.tv_next));
        // The first "next" crops photo one and moves on; the second crops photo two and finishes
        // the screen.
        Taps.tap(clip.findViewById(R.id.tv_next));
        assertTrue(clip.isFinishing());
        List<String> crops = shadowOf(clip).getResultIntent().getStringArrayListExtra("widget_select_clip_list");
        assertEquals(2, crops.size());
        for (int i = 0; i < 2; i++) {
            // Each crop is written to a new file next to its source, and the file must not be
            // empty.
            assertNotEquals(photos.get(i), crops.get(i));
            assertTrue(new File(crops.get(i)).length() > 0);
        }
    }
}
