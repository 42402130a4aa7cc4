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

    @Test
    public void savesTheCropAndHandsItsPathBack() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UserAvatarActivity a = Robolectric.buildActivity(UserAvatarActivity.class,
                new Intent().putExtra("path", picked.getPath())).setup().get();
        Taps.tap(a.findViewById(R.id.btn_sure));

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        File cropped = new File(shadowOf(a).getResultIntent().getStringExtra("photo"));
        assertTrue(cropped.length() > 0);
        assertNotNull(BitmapFactory.decodeFile(cropped.getPath()));
    }
}
