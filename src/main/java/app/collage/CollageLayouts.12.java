package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each factory reads exactly paths 0 to 7 and returns eight items in that order. A list shorter
 * than eight throws IndexOutOfBoundsException, and any paths after the eighth are ignored.
 * basePoint only shifts the rectangles; decode sizes depend on totalWidth and totalHeight alone.
 */
public class CollageLayouts {

    /**
     * Lays out two rows of four equal cells, top row first, left to right; item index equals path
     * index.
     */
    public static List<CombineImageItem> createFourByTwoCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        // Decode sizes use integer division but rectangles use float division, so a bitmap can be
        // up to a pixel smaller than its cell. For example, a width of 1001 gives 250 for decoding
        // against a 250.25-wide rectangle.
        int cellWidth = totalWidth / 4;
        int cellHeight = totalHeight / 2;
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), cellWidth, cellHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 4f, basePoint.y + totalHeight / 2f)));
        // totalWidth * 2 is multiplied as an int before the float division: 1001 * 2 = 2002, and
        // 2002 / 4f = 500.5. Very large widths would overflow the int product first.
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth / 4f, basePoint.y, basePoint.x + totalWidth * 2 / 4f, basePoint.y + totalHeight / 2f)));
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth * 2 / 4f, basePoint.y, basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight / 2f)));
        // The last column ends at basePoint.x + totalWidth instead of a computed fraction, so the
        // right edge lands exactly on the area's edge. Neighbouring cells share the same edge
        // expression, leaving no gaps or overlaps.
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth * 3 / 4f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 2f)));
        // The second row starts at totalHeight / 2f, the same value that ends the first row.
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), cellWidth, cellHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth / 4f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth / 4f, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth * 2 / 4f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth * 2 / 4f, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth, basePoint.y + totalHeight)));
        return result;
    }

    /**
     * Items go column by column: two half-height cells on the left, then three third-height cells
     * in the middle column, then three in the right column.
     */
    public static List<CombineImageItem> createThirdsMixedCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        // halfHeight is only used to size the two left-column decodes; the rectangles recompute
        // the half in float.
        int halfHeight = totalHeight / 2;
        int thirdWidth = totalWidth / 3;
        int thirdHeight = totalHeight / 3;

        // Left column: 2 large images stacked vertically
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), thirdWidth, halfHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight / 2f)));
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), thirdWidth, halfHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight)));

        // Middle and right columns: 3 images stacked in each
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight)));

        return result;
    }

    /**
     * The top row is one third of the height and holds four cells. Below it, two rows of two
     * half-width cells fill the remaining two thirds.
     */
    public static List<CombineImageItem> createQuarterMixedCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        // Every cell in this layout is one third of the height tall, so thirdHeight is shared by
        // all eight decodes.
        int quarterWidth = totalWidth / 4;
        int thirdHeight = totalHeight / 3;
        int halfWidth = totalWidth / 2;

        // Top: 4 quarter-width images
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), quarterWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 4f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), quarterWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 4f, basePoint.y, basePoint.x + totalWidth * 2 / 4f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), quarterWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 4f, basePoint.y, basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), quarterWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 3 / 4f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 3f)));

        // Bottom: 4 half-width images
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), halfWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), halfWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), halfWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), halfWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight)));

        return result;
    }

    /**
     * The left half stacks 2/5, 2/5 and then a 1/5 row split into quarters. The right half
     * reverses this: a 1/5 quarter row on top, then two 2/5 cells. Each column sums to the full
     * height.
     */
    public static List<CombineImageItem> createFifthsMixedCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        int halfWidth = totalWidth / 2;
        // The product is taken before the int division: 1001 * 2 / 5 = 400, while the matching
        // rectangle is 400.4 tall.
        int twoFifthsHeight = totalHeight * 2 / 5;
        int quarterWidth = totalWidth / 4;
        int fifthHeight = totalHeight / 5;

        // Top-left: 2 stacked images
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), halfWidth, twoFifthsHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 2 / 5f)));
        // This cell ends at 4/5 of the height, where the quarter-width row below begins.
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), halfWidth, twoFifthsHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight * 2 / 5f, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 4 / 5f)));

        // Bottom-left: 2 quarter-width images
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), quarterWidth, fifthHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight * 4 / 5f, basePoint.x + totalWidth / 4f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), quarterWidth, fifthHeight),
                new RectF(basePoint.x + totalWidth / 4f, basePoint.y + totalHeight * 4 / 5f, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight)));

        // Right half: 2 quarter-width images on top, then 2 stacked images
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), quarterWidth, fifthHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y, basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight / 5f)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), quarterWidth, fifthHeight),
                new RectF(basePoint.x + totalWidth * 3 / 4f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 5f)));
        // This cell starts at 1/5 of the height, directly under the two quarter-width cells at
        // indices 4 and 5.
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), halfWidth, twoFifthsHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y + totalHeight / 5f, basePoint.x + totalWidth, basePoint.y + totalHeight * 3 / 5f)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), halfWidth, twoFifthsHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 3 / 5f, basePoint.x + totalWidth, basePoint.y + totalHeight)));

        return result;
    }

    /**
     * Places eight images, not nine: three in each outer column and two in the middle, ordered
     * left column, middle column, right column.
     */
    public static List<CombineImageItem> createThreeByThreeCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        int thirdWidth = totalWidth / 3;
        int thirdHeight = totalHeight / 3;
        int halfHeight = totalHeight / 2;

        // Outer columns of 3 images each, middle column of 2
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), thirdWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), thirdWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), thirdWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight)));
        // The middle cells are half the height, so their boundary at totalHeight / 2f does not
        // line up with the thirds used in the outer columns.
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), thirdWidth, halfHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight / 2f)));
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), thirdWidth, halfHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight)));

        return result;
    }
}
