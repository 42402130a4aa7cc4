package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the seven-cell collage layouts. Every method reads images 0 to 6, so the list must hold
 * at least seven paths or get() throws. Item index i always pairs images.get(i) with its cell. The
 * decode size uses integer division while the cell uses float division, so a decoded bitmap can be
 * up to a pixel smaller than its cell. For example, width 1000 decodes 333 wide for a cell
 * spanning 333.33.
 */
public class CollageLayouts {

    /**
     * These values are computed once, when the class is first loaded. A later change in screen
     * width or density is not picked up.
     */
    private static int collageHeight = ScreenMetrics.dpToPx(485.0F);
    // Horizontally centered origin for a 358dp wide collage.
    private static Point wideOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);
    private static Point upperOrigin = new Point(0, ScreenMetrics.dpToPx(55.0F));
    private static Point lowerOrigin = new Point(0, ScreenMetrics.dpToPx(137.0F));
    // Horizontally centered origin for a 323dp wide collage.
    private static Point narrowOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323.0F)) / 2, 0);

    /**
     * The top half is four equal columns (items 0 to 3) and the bottom half is three equal columns
     * (items 4 to 6). With width 1000 and height 970, the top cells are 250 wide and the bottom
     * ones 333.33 wide, all decoded 485 high.
     */
    public static List<CombineImageItem> splitQuarterLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList<>();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 4, height / 2), new RectF(point.x, point.y, (float) point.x + ((float) width / 4f), (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 4, height / 2), new RectF((float) point.x + ((float) width / 4f), (float) point.y, (float) point.x + ((float) (width * 2) / 4f), (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 4, height / 2), new RectF((float) point.x + ((float) (width * 2) / 4f), (float) point.y, (float) point.x + ((float) (width * 3) / 4f), (float) point.y + ((float) height / 2f))));
        // The last cell in a row ends at point.x + width rather than at a summed fraction, so the
        // row always meets the right edge exactly.
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width / 4, height / 2), new RectF((float) point.x + ((float) (width * 3) / 4f), (float) point.y, point.x + width, (float) point.y + ((float) height / 2f))));
        // The bottom row splits into thirds, not quarters, so its decode width is width / 3.
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 3, height / 2), new RectF(point.x, (float) point.y + ((float) height / 2f), (float) point.x + ((float) width / 3f), point.y + height)));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 3, height / 2), new RectF((float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 2f), (float) point.x + ((float) (width * 2) / 3f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 3, height / 2), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 2f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * One row of three thirds (items 0 to 2) sits over two rows of two halves (items 3 and 4, then
     * 5 and 6). Each row is a third of the height.
     */
    public static List<CombineImageItem> splitThirdLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList<>();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 3, height / 3), new RectF(point.x, point.y, (float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 3, height / 3), new RectF((float) point.x + ((float) width / 3f), point.y, (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), point.y, point.x + width, (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width / 2, height / 3), new RectF(point.x, (float) point.y + ((float) height / 3f), (float) point.x + ((float) width / 2f), (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 2, height / 3), new RectF((float) point.x + ((float) width / 2f), (float) point.y + ((float) height / 3f), point.x + width, (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 2, height / 3), new RectF(point.x, (float) point.y + ((float) (height * 2) / 3f), (float) point.x + ((float) width / 2f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 2, height / 3), new RectF((float) point.x + ((float) width / 2f), (float) point.y + ((float) (height * 2) / 3f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * This is a 3x3 grid whose middle row is a single full-width cell (item 3), giving 3 + 1 + 3
     * cells.
     */
    public static List<CombineImageItem> gridThirdLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList<>();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 3, height / 3), new RectF(point.x, point.y, (float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 3, height / 3), new RectF((float) point.x + ((float) width / 3f), point.y, (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), point.y, point.x + width, (float) point.y + ((float) height / 3f))));
        // This cell spans the full width, so it is decoded at width rather than width / 3.
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width, height / 3), new RectF(point.x, (float) point.y + ((float) height / 3f), point.x + width, (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 3, height / 3), new RectF(point.x, (float) point.y + ((float) (height * 2) / 3f), (float) point.x + ((float) width / 3f), point.y + height)));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 3, height / 3), new RectF((float) point.x + ((float) width / 3f), (float) point.y + ((float) (height * 2) / 3f), (float) point.x + ((float) (width * 2) / 3f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 2) / 3f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * Items are placed by column, not by row. Items 0 and 1 fill the left quarter-width column top
     * and bottom. Items 2 to 4 stack in the centre half-width column at heights of 1/4, 1/2 and
     * 1/4. Items 5 and 6 fill the right quarter-width column.
     */
    public static List<CombineImageItem> mixedQuarterLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList<>();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 4, height / 2), new RectF(point.x, point.y, (float) point.x + ((float) width / 4f), (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 4, height / 2), new RectF(point.x, (float) point.y + ((float) height / 2f), (float) point.x + ((float) width / 4f), point.y + height)));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 2, height / 4), new RectF((float) point.x + ((float) width / 4f), point.y, (float) point.x + ((float) (width * 3) / 4f), (float) point.y + ((float) height / 4f))));
        // The centre cell runs from height / 4 to 3 * height / 4, so it is decoded at half the
        // height.
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width / 2, height / 2), new RectF((float) point.x + ((float) width / 4f), (float) point.y + ((float) height / 4f), (float) point.x + ((float) (width * 3) / 4f), (float) point.y + ((float) (height * 3) / 4f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 2, height / 4), new RectF((float) point.x + ((float) width / 4f), (float) point.y + ((float) (height * 3) / 4f), (float) point.x + ((float) (width * 3) / 4f), point.y + height)));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 4, height / 2), new RectF((float) point.x + ((float) (width * 3) / 4f), point.y, point.x + width, (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 4, height / 2), new RectF((float) point.x + ((float) (width * 3) / 4f), (float) point.y + ((float) height / 2f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * One full-width cell covers the top half (item 0). Two rows of three cells, each a quarter of
     * the height, follow (items 1 to 3, then 4 to 6).
     */
    public static List<CombineImageItem> topHalfLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width, height / 2), new RectF((float) point.x, (float) point.y, point.x + width, (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 3, height / 4), new RectF((float) point.x, (float) point.y + ((float) height / 2f), (float) point.x + ((float) width / 3f), (float) point.y + ((float) (height * 3) / 4f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 3, height / 4), new RectF((float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 2f), (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 3) / 4f))));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width / 3, height / 4), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 2f), point.x + width, (float) point.y + ((float) (height * 3) / 4f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 3, height / 4), new RectF((float) point.x, (float) point.y + ((float) (height * 3) / 4f), (float) point.x + ((float) width / 3f), point.y + height)));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 3, height / 4), new RectF((float) point.x + ((float) width / 3f), (float) point.y + ((float) (height * 3) / 4f), (float) point.x + ((float) (width * 2) / 3f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 3, height / 4), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 3) / 4f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * The top row has three equal thirds. The middle and bottom rows each pair a two-thirds-wide
     * cell (items 3 and 5) with a one-third cell on the right (items 4 and 6).
     */
    public static List<CombineImageItem> thirdsMixedLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 3, height / 3), new RectF((float) point.x, (float) point.y, (float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 3, height / 3), new RectF((float) point.x + ((float) width / 3f), (float) point.y, (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y, point.x + width, (float) point.y + ((float) height / 3f))));
        // The width is multiplied before dividing, so the two-thirds width is not rounded twice.
        // Width 1000 gives 666, where (width / 3) * 2 would give 666 too but could lose a pixel
        // for other widths.
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), (width * 2) / 3, height / 3), new RectF((float) point.x, (float) point.y + ((float) height / 3f), (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 3f), point.x + width, (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), (width * 2) / 3, height / 3), new RectF((float) point.x, (float) point.y + ((float) (height * 2) / 3f), (float) point.x + ((float) (width * 2) / 3f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 2) / 3f), point.x + width, point.y + height)));
        return list;
    }
}
