package com.android.photo.xjxx.app.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.PictureStyleItem;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import app.collage.CollageLayouts;
import app.support.DeviceIdProvider;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Taps;

/**
 * The puzzle as the picker opens it with four photos: past the gate, the photos are saved in the
 * collage layout chosen under a proportion, at that layout's size.
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleJobTest {
    @Rule
    public final Backend backend = new Backend();

    private static PuzzleMakeActivity open() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 4; i++) photos.add(MakeJob.photo("p" + i));
        return MakeJob.open(PuzzleMakeActivity.class, new Intent().putExtra("data", PhotoJob.style(2001, 120, 20, "拼图"))
                .putStringArrayListExtra("widget_select_photo_list", photos));
    }

    /** Saves past the gate and returns the picture that the save added to the album. */
    private static File saved(PuzzleMakeActivity puzzle) {
        // the file is named by the clock, which starts alike in every test: an earlier save may hold the name
        File album = new File(DeviceIdProvider.getSaveDir(puzzle));
        for (File earlier : album.listFiles()) {
            earlier.delete();
        }
        Taps.tap(puzzle.findViewById(R.id.tv_save));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(puzzle.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(puzzle).getResultCode());
        File[] added = album.listFiles((d, name) -> name.endsWith("_image.jpg"));
        assertEquals(1, added.length);
        return added[0];
    }

    @Test
    public void photosAreSavedInTheChosenLayout() throws Exception {
        MakeJob.paidUser();
        PuzzleMakeActivity puzzle = open();
        RecyclerView proportions = puzzle.findViewById(R.id.rv_picture_proportion);
        RecyclerView styles = puzzle.findViewById(R.id.rv_picture_style);
        Backend.waitUntil(() -> proportions.getChildCount() == 4);
        proportions.getChildAt(1).performClick();
        Backend.waitUntil(() -> styles.getChildCount() > 1);
        styles.getChildAt(1).performClick();
        PictureStyleItem chosen = CollageLayouts.pictureStylesFor(1, 4).get(1);

        File file = saved(puzzle);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), size);
        assertEquals(chosen.getWidth(), size.outWidth);
        assertEquals(chosen.getHeight(), size.outHeight);
    }
}
