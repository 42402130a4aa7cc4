package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds CombineImageItem lists for the collage layouts.
 */
public class CollageLayouts {
    // Panel sizes and origins for the four canvas shapes.
    private static int firstStyleWidth = ScreenMetrics.dpToPx(358f);
    /**
     * Every size and origin in this class is computed once, when the class is initialised. A later
     * change in screen metrics is not reflected in these fields.
     */
    private static int firstHeight = ScreenMetrics.dpToPx(478f);

    // Square canvas: both sides take the screen width.
    private static int screenWidth = ScreenMetrics.getScreenWidth();
    /**
     * Layouts 73, 74 and 182 to 186 use this value as their panel height, which makes those panels
     * square.
     */
    private static int screenHeight = ScreenMetrics.getScreenWidth();

    private static int wideWidth = ScreenMetrics.getScreenWidth();
    /**
     * The multiplication happens before the integer division, so the result truncates only once. A
     * 1080 screen gives 9720 / 16 = 607, whereas 1080 / 16 * 9 would give 603.
     */
    private static int wideHeight = ScreenMetrics.getScreenWidth() * 9 / 16;

    private static int narrowWidth = ScreenMetrics.dpToPx(323f);
    private static int narrowHeight = ScreenMetrics.dpToPx(485f);

    /**
     * Centres the primary panel horizontally by halving the width left over beside it, and integer
     * division drops an odd pixel. With a 1080 screen and a 1001 panel, x is 79 / 2 = 39. The 358f
     * here must match the one in firstStyleWidth or the panel no longer sits centred.
     */
    private static Point primaryOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358f)) / 2, 0);
    /**
     * The square and wide panels span the full screen width, so their origins sit at x = 0 and
     * differ only in the vertical offset.
     */
    private static Point secondOrigin = new Point(0, ScreenMetrics.dpToPx(55f));
    private static Point thirdOrigin = new Point(0, ScreenMetrics.dpToPx(137f));
    /**
     * Centres the narrow panel the same way. The 323f must match narrowWidth.
     */
    private static Point narrowOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323f)) / 2, 0);

    /**
     * Returns one CombineImageItem per cell for the given layout code. Codes 71 to 76 are built
     * here and read paths.get(0) through paths.get(8), so the list must hold at least nine paths
     * or List.get throws IndexOutOfBoundsException. Paths past the ninth are ignored. Codes 177 to
     * 196 are passed to a composer with one of the four panels, and any other code yields an empty
     * list. Each item's first argument equals the index of the path it was loaded from.
     */
    public static List<CombineImageItem> createItems2(List<String> paths, int layoutType) {
        List<CombineImageItem> list = new ArrayList<>();
        // Nine-photo grids laid out directly on each canvas shape.
        switch (layoutType){
            // Layout 71 is a 3 by 3 grid of equal cells on the centred primary panel, filled row
            // by row, left to right.
            case 71: {
                // The decode size uses integer division but the rectangle uses float division, so
                // cells meet without gaps even when the panel size is not a multiple of three. For
                // a panel 1000 wide, the bitmap is asked for 333 pixels while the rectangle spans
                // 333.33, and the next cell starts exactly at that edge.
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y,
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight / 3F
                )));

                // Boundaries are written as width * k / 3F. The int product is formed first and
                // only then divided as a float. That keeps 2/3 of 1000 at 666.67 rather than 666.
                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y,
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight / 3F
                )));

                // The right-hand column ends at the origin plus the full width, not at a sum of
                // float thirds, so the last column reaches the panel edge exactly.
                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y + firstHeight / 3F,
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight / 3F,
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight / 3F,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y + firstHeight * 2 / 3F,
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight * 2 / 3F,
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight * 2 / 3F,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight
                )));
                // Without this break, execution would fall into case 72 and append nine more items
                // to the same list.
                break;

            }
            // Layout 72 puts one cell across the full width and the top half of the primary panel.
            // Below it are two rows of four cells, each a quarter of the panel wide and a quarter
            // high.
            case 72: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        firstStyleWidth / 2,
                        firstHeight / 2
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y,
                        primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight / 2F
                )));

                // The lower rows split the height at 1/2, 3/4 and the full height. The columns
                // split the width at 1/4, 1/2, 3/4 and the full width.
                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y + firstHeight / 2F,
                        primaryOrigin.x + firstStyleWidth / 4F,
                        primaryOrigin.y + firstHeight * 3 / 4F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 4F,
                        primaryOrigin.y + firstHeight / 2F,
                        primaryOrigin.x +firstStyleWidth / 2F,
                        primaryOrigin.y + firstHeight * 3 / 4F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth / 2F,
                        primaryOrigin.y + firstHeight / 2F,
                        primaryOrigin.x +firstStyleWidth * 3 / 4F,
                        primaryOrigin.y + firstHeight * 3 / 4F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 3 / 4F,
                        primaryOrigin.y + firstHeight / 2F,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight * 3 / 4F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y + firstHeight * 3 / 4F,
                        primaryOrigin.x + firstStyleWidth / 4F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 4F,
                        primaryOrigin.y + firstHeight * 3 / 4F,
                        primaryOrigin.x +firstStyleWidth / 2F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth / 2F,
                        primaryOrigin.y + firstHeight * 3 / 4F,
                        primaryOrigin.x +firstStyleWidth * 3 / 4F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 3 / 4F,
                        primaryOrigin.y + firstHeight * 3 / 4F,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight
                )));
                break;
            }
            // Layout 73 is a 3 by 3 grid on the square panel, which starts at secondOrigin and is
            // as tall as it is wide.
            case 73: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y,
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y,
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight
                )));
                break;
            }
            // Layout 74 on the square panel has two stacked cells on each side, 0 and 1 on the
            // left and 3 and 4 on the right. Between them sits a large centre cell 2 that is half
            // the width and two thirds of the height. Cells 5 to 8 form a bottom row of four
            // quarter-width cells in the last third. List order therefore differs from reading
            // order: index 2 is the centre, not the top right. On a 1080 screen the side columns
            // span 0 to 270 and 810 to 1080, and the centre spans 270 to 810.
            case 74: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        screenWidth / 4,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y,
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        screenWidth / 4,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        screenWidth / 2,
                        screenHeight / 2
                ), new RectF(
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y,
                        secondOrigin.x +screenWidth * 3 / 4F,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        screenWidth / 4,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x + screenWidth * 3 / 4F,
                        secondOrigin.y,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        screenWidth / 4,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x +screenWidth * 3 / 4F,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                // The bottom row starts at two thirds of the panel height and ends at its full
                // height, in four columns at quarter widths.
                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        screenWidth / 4,
                        screenHeight / 4
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        screenWidth / 4,
                        screenHeight / 4
                ), new RectF(
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth / 2F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        screenWidth / 4,
                        screenHeight / 4
                ), new RectF(
                        secondOrigin.x +screenWidth / 2F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth * 3 / 4F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        screenWidth / 4,
                        screenHeight / 4
                ), new RectF(
                        secondOrigin.x +screenWidth * 3 / 4F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight
                )));
                break;
            }
            // Layout 75 is a 3 by 3 grid on the 16:9 wide panel at thirdOrigin. With a 1080
            // screen, each rectangle is 360 wide and about 202.3 high.
            case 75: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x,
                        thirdOrigin.y,
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight / 3F
                )));

                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y,
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight / 3F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y,
                        thirdOrigin.x +wideWidth,
                        thirdOrigin.y + wideHeight / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x,
                        thirdOrigin.y + wideHeight / 3F,
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight / 3F,
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight / 3F,
                        thirdOrigin.x +wideWidth,
                        thirdOrigin.y + wideHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x,
                        thirdOrigin.y + wideHeight * 2 / 3F,
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight * 2 / 3F,
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight * 2 / 3F,
                        thirdOrigin.x +wideWidth,
                        thirdOrigin.y + wideHeight
                )));
                break;
            }
            // Layout 76 is a 3 by 3 grid on the narrow panel, which narrowOrigin centres
            // horizontally.
            case 76: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x,
                        narrowOrigin.y,
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight / 3F
                )));

                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y,
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight / 3F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y,
                        narrowOrigin.x +narrowWidth,
                        narrowOrigin.y + narrowHeight / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x,
                        narrowOrigin.y + narrowHeight / 3F,
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight / 3F,
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight / 3F,
                        narrowOrigin.x +narrowWidth,
                        narrowOrigin.y + narrowHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x,
                        narrowOrigin.y + narrowHeight * 2 / 3F,
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight * 2 / 3F,
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight * 2 / 3F,
                        narrowOrigin.x +narrowWidth,
                        narrowOrigin.y + narrowHeight
                )));
                break;
            }
            // Codes other than 71 to 76 leave the list empty here, and the second switch handles
            // them.
            default:
                break;
        }
        // Other layouts delegate to the shared composers with the matching panel.
        switch (layoutType){
            // The code ranges of the two switches do not overlap, so at most one of them fills the
            // result. Codes 177 to 181 use the primary panel.
            case 177:
                list = createSplitLayoutOne(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            case 178:
                list = createSplitLayoutThree(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            case 179:
                list = createSplitLayoutFour(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            case 180:
                list = createSplitLayoutFive(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            case 181:
                list = createSplitLayoutSix(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            // Codes 182 to 186 use the square panel below secondOrigin.
            case 182:
                list = createSplitLayoutTwo(paths,secondOrigin,screenWidth, screenHeight);
                break;
            case 183:
                list = createSplitLayoutThree(paths,secondOrigin,screenWidth, screenHeight);
                break;
            case 184:
                list = createSplitLayoutFour(paths,secondOrigin,screenWidth, screenHeight);
                break;
            case 185:
                list = createSplitLayoutFive(paths,secondOrigin,screenWidth, screenHeight);
                break;
            case 186:
                list = nineCellMixedLayout(paths,secondOrigin,screenWidth,screenHeight);
                break;
            // Codes 187 to 191 use the 16:9 wide panel below thirdOrigin.
            case 187:
                list = createSplitLayoutTwo(paths,thirdOrigin,wideWidth, wideHeight);
                break;
            case 188:
                list = createSplitLayoutFive(paths,thirdOrigin,wideWidth, wideHeight);
                break;
            case 189:
                list = nineCellMixedLayout(paths,thirdOrigin,wideWidth,wideHeight);
                break;
            case 190:
                list = nineCellColumnLayout(paths,thirdOrigin,wideWidth,wideHeight);
                break;
            case 191:
                list = createSplitLayoutSix(paths,thirdOrigin,wideWidth,wideHeight);
                break;
            // Codes 192 to 196 use the narrow centred panel.
            case 192:
                list = createSplitLayoutTwo(paths,narrowOrigin,narrowWidth, narrowHeight);
                break;
            case 193:
                list = createSplitLayoutThree(paths,narrowOrigin,narrowWidth, narrowHeight);
                break;
            case 194:
                list = createSplitLayoutFour(paths,narrowOrigin,narrowWidth, narrowHeight);
                break;
            case 195:
                list = createSplitLayoutSix(paths,narrowOrigin,narrowWidth, narrowHeight);
                break;
            case 196:
                list = nineCellMixedLayout(paths,narrowOrigin,narrowWidth,narrowHeight);
                break;
            // Any other code keeps the list from the first switch: nine items for 71 to 76,
            // otherwise an empty list.
            default:
                break;
        }
        // The result is either the list built above or the one a composer returned. The two are
        // never merged.
        return list;

    }
}
