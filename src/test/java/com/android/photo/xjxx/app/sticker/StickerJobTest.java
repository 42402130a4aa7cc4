/*
 * Robolectric test of the sticker editor for a paid user. It opens the editor with a style,
 * data_from 0 and one photo path. It waits for the three listed stickers and taps the first one.
 * Once that sticker's original URL has become a local path, it saves. The saved-album toast and
 * exactly one non-empty "_image.jpg" file in the save directory confirm the result.
 */
package com.android.photo.xjxx.app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.adapter.StickerAdapter;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.support.DeviceIdProvider;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Taps;

/**
 * The sticker editor as the picker opens it: the first category's stickers are listed, a tapped
 * sticker is downloaded onto the photo, and past the gate the photo with its sticker is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerJobTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void stickerOnThePhotoIsSavedToTheAlbum() throws Exception {
        MakeJob.paidUser();
        // The photo is passed as a single String under "widget_select_photo_list", the same form
        // the picker hands to this screen.
        StickerMakeActivity editor = MakeJob.open(StickerMakeActivity.class, new Intent()
                .putExtra("data", PhotoJob.style(2101, 121, 21, "贴纸")).putExtra("data_from", 0)
                .putExtra("widget_select_photo_list", MakeJob.photo("selfie")));
        RecyclerView list = editor.findViewById(R.id.rv_sticker);
        // Waits until all three stickers are listed and at least one row is laid out, so
        // getChildAt(0) is not null.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        StickerAdapter stickers = (StickerAdapter) list.getAdapter();
        // The first sticker's original URL turning into a path that starts with "/" marks its
        // download as finished; saving before that point would not include it.
        Backend.waitUntil(() -> stickers.c().get(0).getOriginalUrl().startsWith("/"));

        Taps.tap(editor.findViewById(R.id.tv_save));
        // Idling runs the posted save result, so the toast is there to read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.have_save_album), ShadowToast.getTextOfLatestToast());
        // Only files ending in "_image.jpg" count; exactly one, and it must be non-empty.
        File[] saved = new File(DeviceIdProvider.getSaveDir(editor)).listFiles((d, name) -> name.endsWith("_image.jpg"));
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
    }
}
