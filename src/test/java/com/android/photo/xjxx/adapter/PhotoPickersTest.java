/*
 * Drives three photo adapters in a laid-out list. The select grid enforces a pick limit and
 * numbers picks in order, and the chosen strip removes a tapped path from the caller's own list.
 * The last grid sends photo taps and scale taps to separate callbacks.
 */
package com.android.photo.xjxx.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;

import com.android.photo.xjxx.api.model.entity.YYMediaItem;
import com.bramerel.xjxx.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The photo pickers' grids: picking up to the limit, in order; the chosen strip; the two tap targets. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickersTest {

    /**
     * Photo ids start at 1 while paths start at p0, so the item at position 1 has id 2 and path
     * p1.
     */
    private static List<YYMediaItem> photos(int count) {
        List<YYMediaItem> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            photos.add(new YYMediaItem(i + 1, 0, "/sdcard/DCIM/p" + i + ".jpg"));
        }
        return photos;
    }

    @Test
    public void picksAreNumberedInOrderAndOneOverTheLimitIsRefusedWithAToast() {
        // The third argument is the pick limit, 2 here. The adapter is built with one host's
        // activity but shown in another host's list.
        PhotoSelectAdapter adapter = new PhotoSelectAdapter(new ListHost().activity, photos(3), 2);
        ListHost host = new ListHost().show(adapter);

        // Both the photo and its checkbox toggle a pick. Numbers follow pick order, so row 2
        // becomes 1 and row 0 becomes 2.
        host.row(2).findViewById(R.id.album_griditem_photo).performClick();
        host.row(0).findViewById(R.id.album_griditem_checkbox).performClick();
        assertEquals("1", host.text(2, R.id.tv_number));
        assertEquals("2", host.text(0, R.id.tv_number));

        // A third pick over the limit of 2 is refused: the box stays unchecked, no number shows
        // and a toast names the limit. getSelectedPaths keeps pick order.
        host.row(1).findViewById(R.id.album_griditem_photo).performClick();
        assertFalse(((CheckBox) host.row(1).findViewById(R.id.album_griditem_checkbox)).isChecked());
        assertEquals("最多只能选择2张照片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.row(1).findViewById(R.id.tv_number).getVisibility());
        assertEquals(List.of("/sdcard/DCIM/p2.jpg", "/sdcard/DCIM/p0.jpg"), adapter.getSelectedPaths());

        // Tapping an already picked photo again unpicks it.
        host.row(2).findViewById(R.id.album_griditem_photo).performClick();
        assertEquals(List.of("/sdcard/DCIM/p0.jpg"), adapter.getSelectedPaths());
    }

    @Test
    public void unpickingTheFirstPickRenumbersTheOthers() {
        ListHost host = new ListHost().show(new PhotoSelectAdapter(new ListHost().activity, photos(3), 3));
        for (int i = 0; i < 3; i++) {
            host.row(i).findViewById(R.id.album_griditem_photo).performClick();
        }
        // Unpicking the first pick moves the later picks down to 1 and 2.
        host.row(0).findViewById(R.id.album_griditem_photo).performClick();
        assertEquals("1", host.text(1, R.id.tv_number));
        assertEquals("2", host.text(2, R.id.tv_number));
    }

    @Test
    public void chosenStripDropsTheTappedPhotoAndTheGridHandsOnEachTapTarget() {
        // The list must be mutable because the strip removes paths from it in place.
        ArrayList<String> chosen = new ArrayList<>(List.of("/a.jpg", "/b.jpg", "/c.jpg"));
        PhotoHaveSelectAdapter strip = new PhotoHaveSelectAdapter(new ListHost().activity, chosen);
        List<String> calls = new ArrayList<>();
        // The listener records the list size it sees, so "deleted 2" shows it runs after the
        // removal.
        strip.setOnDeleteListener(() -> calls.add("deleted " + chosen.size()));
        ListHost host = new ListHost().show(strip);
        host.row(1).findViewById(R.id.iv_photo).performClick();
        assertEquals(List.of("/a.jpg", "/c.jpg"), chosen);
        assertEquals(2, host.list.getAdapter().getItemCount());

        List<YYMediaItem> photos = photos(2);
        PhotoNewSelectAdapter grid = new PhotoNewSelectAdapter(host.activity, photos);
        grid.setOnPhotoActionListener(new PhotoNewSelectAdapter.OnPhotoActionListener() {
            @Override
            public void onPhotoClick(YYMediaItem img, int position) {
                calls.add("photo " + img.getPhotoId() + "@" + position);
            }

            @Override
            public void onScaleClick(YYMediaItem img, int position) {
                calls.add("scale " + img.getPhotoId() + "@" + position);
            }
        });
        // The same host switches to the grid adapter.
        host.show(grid);
        host.row(1).findViewById(R.id.album_griditem_photo).performClick();
        host.row(0).findViewById(R.id.iv_scale).performClick();
        // Photo ids are 1-based, so the tap on row 1 reports id 2 and the tap on row 0 reports id
        // 1.
        assertEquals(List.of("deleted 2", "photo 2@1", "scale 1@0"), calls);
    }
}
