package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a layout id to six photo cells laid out inside one of four fixed boxes. Each constant's
 * value equals the number in its name, and that value is what the switch compares against.
 */
public class CollageLayouts {
    public static final int LAYOUT_46 = 46;
    public static final int LAYOUT_47 = 47;
    public static final int LAYOUT_48 = 48;
    public static final int LAYOUT_49 = 49;
    public static final int LAYOUT_50 = 50;
    public static final int LAYOUT_51 = 51;
    public static final int LAYOUT_52 = 52;
    public static final int LAYOUT_53 = 53;
    public static final int LAYOUT_54 = 54;
    public static final int LAYOUT_117 = 117;
    public static final int LAYOUT_118 = 118;
    public static final int LAYOUT_119 = 119;
    public static final int LAYOUT_120 = 120;
    public static final int LAYOUT_121 = 121;
    public static final int LAYOUT_122 = 122;
    public static final int LAYOUT_123 = 123;
    public static final int LAYOUT_124 = 124;
    public static final int LAYOUT_125 = 125;
    public static final int LAYOUT_126 = 126;
    public static final int LAYOUT_127 = 127;
    public static final int LAYOUT_128 = 128;
    public static final int LAYOUT_129 = 129;
    public static final int LAYOUT_130 = 130;
    public static final int LAYOUT_131 = 131;
    public static final int LAYOUT_132 = 132;
    public static final int LAYOUT_133 = 133;
    public static final int LAYOUT_134 = 134;
    public static final int LAYOUT_135 = 135;
    public static final int LAYOUT_136 = 136;

    /**
     * All sizes and origins below are static fields evaluated once, when the class is first
     * loaded. They reflect the screen at that moment, and nothing here recomputes them afterwards.
     * Each layout family uses one width/height pair with one origin, and that pair defines the
     * outer box the case divides into cells.
     */
    private static int firstStyleWidth = ScreenMetrics.dpToPx(358.0F);
    /**
     * With firstStyleWidth and primaryOrigin, this height defines the box used by layouts 46, 47,
     * 48 and 117 to 121.
     */
    private static int firstHeight = ScreenMetrics.dpToPx(478.0F);
    /**
     * Together with screenHeight and secondOrigin, this width defines the box used by layouts 49,
     * 50 and 122 to 126.
     */
    private static int screenWidth = ScreenMetrics.getScreenWidth();
    private static int screenHeight = ScreenMetrics.getScreenWidth();
    private static int wideWidth = ScreenMetrics.getScreenWidth();
    /**
     * The height is nine sixteenths of the full screen width. The multiplication comes first: 1080
     * * 9 / 16 is 607, with the .5 dropped, whereas 1080 / 16 * 9 would give 603. This pair and
     * thirdOrigin serve layouts 51, 52 and 127 to 131.
     */
    private static int wideHeight = ScreenMetrics.getScreenWidth() * 9 / 16;
    /**
     * With narrowHeight and narrowOrigin, this width defines the box used by layouts 53, 54 and
     * 132 to 136.
     */
    private static int narrowWidth = ScreenMetrics.dpToPx(323.0F);
    private static int narrowHeight = ScreenMetrics.dpToPx(485.0F);
    /**
     * Centres the 358 dp box horizontally at the top of the view. On a 1080 px screen where the
     * box is 1074 px, x is (1080 - 1074) / 2 = 3. If the screen is narrower than the box, x goes
     * negative and the box overhangs both sides equally.
     */
    private static Point primaryOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);
    /**
     * x is 0 because boxes on this origin span the full screen width. They start 55 dp below the
     * top.
     */
    private static Point secondOrigin = new Point(0, ScreenMetrics.dpToPx(55.0F));
    /**
     * Boxes on this origin also span the full width, but start 137 dp below the top.
     */
    private static Point thirdOrigin = new Point(0, ScreenMetrics.dpToPx(137.0F));
    /**
     * Centres the 323 dp box the same way as primaryOrigin. With 969 px on a 1080 px screen, (1080
     * - 969) / 2 is 55. Integer division drops the odd pixel, so the right margin ends up one
     * pixel wider than the left.
     */
    private static Point narrowOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323.0F)) / 2, 0);

    /**
     * Builds the six cells of one collage layout. Each cell pairs a bitmap decoded for that cell
     * with the rectangle it fills. Every case reads paths 0 through 5, so the list must hold at
     * least six entries or paths.get throws IndexOutOfBoundsException. Entries past index 5 are
     * ignored. A path that appears twice is decoded once for each cell that uses it.
     */
    private static List<CombineImageItem> buildLayoutItems(List<String> paths, int layoutId) {
        List<CombineImageItem> items = new ArrayList<>();

        // The layout id picks the outer box and how it is split. An id that matches no case falls
        // through without a default, so nothing is decoded and an empty list is returned. Within
        // each case, items are added in index order, so a cell's position in the list always
        // equals its index and the path it was read from.
        switch (layoutId) {
            // Left column holds two cells of half height. Right column holds four cells of quarter
            // height. Both columns are half the box width.
            case LAYOUT_46:
                // The decode size and the placement are computed differently. The bitmap target
                // uses int division, while the RectF uses float division (/ 2f), so a decoded
                // image can be up to one pixel smaller than its cell. For a height of 1434 px,
                // firstHeight / 4 is 358 but the cell spans 358.5. The float edges keep
                // neighbouring cells flush, because each shared edge uses the same expression in
                // both cells. For example, the bottom of cell 2 and the top of cell 3 are both
                // firstHeight / 4f, so there is no seam or overlap. Keep that pairing when editing
                // any case.
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 2, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 2, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 4f)));
                // Writing firstHeight * 2 / 4f multiplies the ints first and divides once in
                // float, so the edge is exact. Writing firstHeight / 4 * 2 would truncate before
                // scaling: 1434 gives 716 instead of 717.
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 4f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 4f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 3 / 4f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 3 / 4f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Three columns by two rows, each cell a third wide and half high. Cells 0 to 2 fill
            // the top row and 3 to 5 the bottom.
            case LAYOUT_47:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Two columns by three rows, filled left to right and then downward.
            case LAYOUT_48:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Same two-by-three grid as layout 48, but in the box at secondOrigin.
            case LAYOUT_49:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Three columns by two rows in the box at secondOrigin, filled row by row.
            case LAYOUT_50:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Three columns by two rows in the 16:9 box at thirdOrigin.
            case LAYOUT_51:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Top row holds four cells, each a quarter of the width. Bottom row holds two cells,
            // each half the width.
            case LAYOUT_52:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 4f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 4f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y, thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                // The bottom cells are twice as wide as the top ones, so their decode width is
                // wideWidth / 2 rather than / 4.
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 2, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 2, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Two columns by three rows in the narrow box.
            case LAYOUT_53:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 3f, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 3f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Same split as layout 46, applied to the narrow box. Two half-height cells sit on the
            // left and four quarter-height cells on the right.
            case LAYOUT_54:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 2, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 2, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 4f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 4f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 4f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 3 / 4f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 3 / 4f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Three cells of one third fill the top row. Cell 3 is a large square block, two
            // thirds wide and high, at the bottom left. Cells 4 and 5 stack in the right column
            // beside it.
            case LAYOUT_117:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3f)));
                // The decode size multiplies before dividing, which keeps the full two thirds. For
                // a width of 1001, 1001 * 2 / 3 is 667, whereas 1001 / 3 * 2 would be 666.
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth * 2 / 3, firstHeight * 2 / 3), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Top half has a wide cell (two thirds) on the left and two quarter-height cells on
            // the right. The bottom half mirrors this: two quarter-height cells on the left and
            // the wide cell on the right.
            case LAYOUT_118:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth * 2 / 3, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 3, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 4f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 3, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 4f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 3, firstHeight / 4), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight * 3 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 3, firstHeight / 4), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 3 / 4f, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth * 2 / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Five equal columns fill the top half. A single full-width cell fills the bottom
            // half.
            case LAYOUT_119:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 5f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 5f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 2 / 5f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 5f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 3 / 5f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 3 / 5f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 4 / 5f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 4 / 5f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                // This cell is decoded at the full box width, five times the width of each top
                // cell.
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Two half-width cells fill the top half. Four quarter-width cells fill the bottom
            // half.
            case LAYOUT_120:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 2, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 2, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 4, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 4f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 4, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 4f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 4, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth * 3 / 4f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 4, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 3 / 4f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Six full-width strips, each one sixth of the height, stacked from top to bottom.
            case LAYOUT_121:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 6f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 6f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 5 / 6f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 5 / 6f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Same arrangement as layout 117, in the box at secondOrigin. Three small cells sit on
            // top, a two-thirds block at the bottom left, and two small cells at the right.
            case LAYOUT_122:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth * 2 / 3, screenHeight * 2 / 3), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Left column holds four quarter-height strips in cells 0 to 3. Right column holds two
            // half-height cells in 4 and 5.
            case LAYOUT_123:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 4f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 3 / 4f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 2, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 2, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Four quarter-width cells fill the top half. Two half-width cells fill the bottom
            // half.
            case LAYOUT_124:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 4, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 4f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 4, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 4f, secondOrigin.y, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 4, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth * 3 / 4f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 4, screenHeight / 2), new RectF(secondOrigin.x + screenWidth * 3 / 4f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 2, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 2, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Same arrangement as layout 118, in the box at secondOrigin. The wide two-thirds
            // cells sit at top left and bottom right.
            case LAYOUT_125:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth * 2 / 3, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 3, screenHeight / 4), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 4f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 3, screenHeight / 4), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 4f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 3, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight * 3 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 3, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 3 / 4f, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth * 2 / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Six full-width strips in the box at secondOrigin, each one sixth of its height.
            case LAYOUT_126:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 6f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 6f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 3 / 6f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 3 / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 4 / 6f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 4 / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 5 / 6f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 5 / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Two columns by three rows in the 16:9 box.
            case LAYOUT_127:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Same arrangement as layout 117, in the 16:9 box.
            case LAYOUT_128:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth * 2 / 3, wideHeight * 2 / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Left column holds four quarter-height strips. Right column holds two half-height
            // cells.
            case LAYOUT_129:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 4f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 4f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 4f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 3 / 4f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 2, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 2, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Five equal columns fill the top half of the 16:9 box. A full-width cell fills the
            // bottom half.
            case LAYOUT_130:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 5f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 5f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 5f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 2 / 5f, thirdOrigin.y, thirdOrigin.x + wideWidth * 3 / 5f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 3 / 5f, thirdOrigin.y, thirdOrigin.x + wideWidth * 4 / 5f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 4 / 5f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Three rows, each a third of the height. A full-width cell sits on top, four
            // quarter-width cells in the middle, and a full-width cell at the bottom.
            case LAYOUT_131:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 4, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth / 4f, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 4, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 4f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 4, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 4, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Same arrangement as layout 117, in the narrow box.
            case LAYOUT_132:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth * 2 / 3, narrowHeight * 2 / 3), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight * 2 / 3f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Three columns by two rows in the narrow box.
            case LAYOUT_133:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Four quarter-width cells fill the top half of the narrow box. Two half-width cells
            // fill the bottom half.
            case LAYOUT_134:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 4, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 4f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 4, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 4f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 4f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 4, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 2 / 4f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 3 / 4f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 4, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 3 / 4f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 2, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 2, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Five equal columns fill the top half of the narrow box. A full-width cell fills the
            // bottom half.
            case LAYOUT_135:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 5f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 5f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 5f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 2 / 5f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 3 / 5f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 3 / 5f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 4 / 5f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 4 / 5f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Six full-width strips in the narrow box, each one sixth of its height.
            case LAYOUT_136:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 6f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 6f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 3 / 6f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 3 / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 4 / 6f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 4 / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 5 / 6f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 5 / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
        }

        // The list is empty when the id matched no case. Otherwise it holds exactly six items,
        // indexed 0 to 5.
        return items;
    }

}
