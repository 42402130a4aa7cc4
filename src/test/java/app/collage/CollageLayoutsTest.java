/*
 * Checks CollageLayouts' geometry tables. For each photo count from 2 to 9, every offered style
 * must give one numbered cell per photo, and each cell must lie inside the style's offset frame.
 * The cells must cover that frame with no more than seam-sized overlaps or gaps. Counts outside
 * the range must give empty results. A cell reset with a late bitmap must keep its area.
 */
package app.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;
import com.android.photo.xjxx.api.model.entity.PictureStyleItem;
import com.android.photo.xjxx.api.model.entity.PuzzleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollageLayoutsTest {

    /** Every style offered for 2 to 9 photos gives one cell a photo, and the cells tile the style's frame. */
    @Test
    public void cellsOfEveryStyleTileItsFrame() {
        // Counts each style checked over all photo counts and proportions; the fixed total at the
        // end catches a style added to or dropped from the tables.
        int styles = 0;
        for (int count = 2; count <= 9; count++) {
            // The same path is used for every photo; only the count and the cell ids and areas are
            // checked.
            List<String> photos = new ArrayList<>(Collections.nCopies(count, "/none.jpg"));
            List<PuzzleItem> proportions = CollageLayouts.createPuzzleItems(count);
            // Each count offers four proportions, and each proportion has its own style list.
            assertEquals(4, proportions.size());
            for (PuzzleItem proportion : proportions) {
                assertTrue(!proportion.getPictureStyleItemList().isEmpty());
                for (PictureStyleItem style : proportion.getPictureStyleItemList()) {
                    String name = count + " photos, style " + style.getPictureStyle();
                    List<CombineImageItem> cells = CollageLayouts.combineImages(photos, style.getPictureStyle());
                    assertEquals(name, count, cells.size());
                    Point origin = CollageLayouts.getOffset(style.getPictureStyle());
                    // The frame starts at the style's offset from getOffset, not at 0,0, so the
                    // cells are compared against this shifted rectangle.
                    RectF frame = new RectF(origin.x, origin.y, origin.x + style.getWidth(), origin.y + style.getHeight());
                    float area = 0;
                    for (int i = 0; i < cells.size(); i++) {
                        RectF a = cells.get(i).drawArea;
                        assertEquals(name, i, cells.get(i).id);
                        // One pixel of slack on each side allows for rounding in the tables; a
                        // cell with zero width or height fails.
                        assertTrue(name + " cell " + i + " " + a + " in " + frame, a.left >= frame.left - 1 && a.top >= frame.top - 1
                                && a.right <= frame.right + 1 && a.bottom <= frame.bottom + 1 && a.width() > 0 && a.height() > 0);
                        area += a.width() * a.height();
                        for (int j = i + 1; j < cells.size(); j++) {
                            RectF overlap = new RectF();
                            if (overlap.setIntersect(a, cells.get(j).drawArea)) {
                                // Neighbouring cells may share a seam. An overlap passes while its
                                // area stays below twice the frame width, so for a 600-wide frame
                                // the limit is 1200.
                                assertTrue(name + " cells " + i + " and " + j + " overlap", overlap.width() * overlap.height() < frame.width() * 2);
                            }
                        }
                    }
                    // The summed cell area must equal the frame area within four widths. For
                    // example, a 600x800 frame needs 480000 ± 2400, so a missing strip or a
                    // double-covered strip thicker than that fails.
                    assertEquals(name, frame.width() * frame.height(), area, frame.width() * 4);
                    styles++;
                }
            }
        }
        // Total of (count, proportion, style) combinations over counts 2 to 9.
        assertEquals(196, styles);
    }

    /** The first layout of a count is its own first style; counts outside 2 to 9 have none. */
    @Test
    public void countsOutsideTwoToNineHaveNoLayout() {
        // getStyleIndexOffset must equal the first style of the count's first proportion; four
        // photos is the sample.
        assertEquals(CollageLayouts.createPuzzleItems(4).get(0).getPictureStyleItemList().get(0).getPictureStyle(),
                CollageLayouts.getStyleIndexOffset(4));
        // With ten photos, combineImages returns no cells for the style asked.
        assertTrue(CollageLayouts.combineImages(Collections.nCopies(10, "/none.jpg"), 71).isEmpty());
        // One photo still gets a proportion list, but its first proportion has no styles.
        assertTrue(CollageLayouts.createPuzzleItems(1).get(0).getPictureStyleItemList().isEmpty());
        // An unknown style gets a zero offset.
        assertEquals(new Point(0, 0), CollageLayouts.getOffset(500));
    }

    /** A cell whose photo did not load keeps its area, and the photo loaded later fills it. */
    @Test
    public void cellWithoutPhotoTakesTheLoadedOneInItsArea() {
        // A cell starts with no bitmap and a 400x300 area.
        CombineImageItem cell = new CombineImageItem(0, null, new RectF(0, 0, 400, 300));
        cell.reset(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals(new RectF(0, 0, 400, 300), cell.drawArea);
        // The expected x and scale pin how reset places a 200x200 bitmap in the 400x300 area. Any
        // change to how reset fits or centres the bitmap breaks these two asserts.
        assertEquals(200, cell.x, 0);
        assertEquals(2.1f, cell.scale, 0.001f);
    }
}
