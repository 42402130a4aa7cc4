/*
 * Robolectric tests of the avatar crop screen, started with the path of an 800x600 red JPEG
 * written to the cache directory. One test confirms, and expects RESULT_OK with a decodable,
 * non-empty cropped file under "photo". The other replays a pinch in which the first finger lifts
 * and the second keeps dragging. The photo's horizontal translation must change only by that last
 * drag, 5 pixels. touch() builds the multi-pointer events used for this.
 */
package com.android.photo.xjxx.app.user.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bramerel.xjxx.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Taps;

/** The avatar crop, opened by the profile with the picked photo: confirm saves the cropped picture. */
@RunWith(RobolectricTestRunner.class)
public class UserAvatarActivityTest {

    private static UserAvatarActivity open() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // The picture is larger than the screen is expected to crop, so there is something to
        // crop.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Robolectric.buildActivity(UserAvatarActivity.class,
                new Intent().putExtra("path", picked.getPath())).setup().get();
    }

    @Test
    public void savesTheCropAndHandsItsPathBack() throws Exception {
        UserAvatarActivity a = open();
        Taps.tap(a.findViewById(R.id.btn_sure));

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result hands back a path, not the image itself.
        File cropped = new File(shadowOf(a).getResultIntent().getStringExtra("photo"));
        assertTrue(cropped.length() > 0);
        assertNotNull(BitmapFactory.decodeFile(cropped.getPath()));
    }

    /** Two fingers pinch, the first lifts and the other drags on: the photo follows that drag alone. */
    @Test
    public void aDragAfterAPinchMovesThePhotoByTheDragAlone() throws Exception {
        // The photo view is the first child of the clip layout.
        ImageView photo = (ImageView) ((ViewGroup) open().findViewById(R.id.clip_image_layout)).getChildAt(0);
        // Finger 0 goes down at x 140; every touch here is at y 200.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 140));
        // Finger 1 goes down at x 180; the pointer index 1 is shifted into the action bits, as
        // Android encodes it.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 140, 180));
        for (int step = 1; step <= 8; step++) {
            // The fingers move apart by 10 each per step, so after 8 steps finger 0 is at 60 and
            // finger 1 is at 260.
            photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 140 - 10 * step, 180 + 10 * step));
        }
        // Without index bits, POINTER_UP means pointer index 0, so finger 0 lifts, at 60.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 0, 60, 260));
        float[] before = new float[9];
        float[] after = new float[9];
        photo.getImageMatrix().getValues(before);
        // Only finger 1 remains, and it moves from 260 to 255, a drag of -5.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, 255));
        photo.getImageMatrix().getValues(after);
        // A change other than -5 would mean the lifted finger's last position was still taken into
        // account.
        assertEquals(-5, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01);
    }

    /** A touch at the same height for each finger given: the one with id firstId + i at xs[i]. */
    private static MotionEvent touch(int action, int firstId, float... xs) {
        // Pointer ids start at firstId, so a later call can send finger 1 alone.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = firstId + i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
            at[i].y = 200;
        }
        // Times, meta and button state, device, edge flags, source and flags are all 0, and both
        // precisions are 1.
        return MotionEvent.obtain(0, 0, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
