package app.collage;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图排版
 */
public class CollageLayouts {

    // frame sizes of the four canvas shapes
    private static int rect1W = ScreenMetrics.dpToPx(358.0F);
    /**
     * All sizes and origins are computed once, when the class is first loaded, from the
     * ScreenMetrics values at that moment. A later change in screen width does not move or resize
     * the frames.
     */
    private static int rect1H = ScreenMetrics.dpToPx(478.0F);

    /**
     * The second frame is a square whose side is the full screen width.
     */
    private static int rect2W = ScreenMetrics.getScreenWidth();
    private static int rect2H = ScreenMetrics.getScreenWidth();

    private static int rect3W = ScreenMetrics.getScreenWidth();
    /**
     * Multiplying before dividing truncates the 16:9 height only once: 1080 * 9 / 16 = 9720 / 16 =
     * 607. Dividing first would give 1080 / 16 * 9 = 67 * 9 = 603.
     */
    private static int rect3H = ScreenMetrics.getScreenWidth() *9/16;

    private static int rect4W = ScreenMetrics.dpToPx(323.0F);
    private static int rect4H = ScreenMetrics.dpToPx(485.0F);

    // top-left corners of the four frames
    private static Point pOrigin1 = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);
    /**
     * The second and third frames start at x 0 and span the whole screen width, so only their
     * vertical offset differs.
     */
    private static Point pOrigin2 = new Point(0, ScreenMetrics.dpToPx(55.0F));
    private static Point pOrigin3 = new Point(0, ScreenMetrics.dpToPx(137.0F));
    /**
     * Like the first origin, this x repeats the frame width literal instead of reading the
     * matching size field, and it centres the frame horizontally. With a screen width of 1080 and
     * a frame width of 1000, the left edge is (1080 - 1000) / 2 = 40. If the width changes in one
     * place but not the other, the frame is no longer centred.
     */
    private static Point pOrigin4 = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323.0F)) / 2, 0);




    /**
     * Builds the seven cells of one collage for the layout number `key`, placing each cell inside
     * one of the four frames defined above. Every hand-written case reads paths 0 to 6, so a list
     * with fewer than seven entries throws IndexOutOfBoundsException partway through, and any
     * paths past the seventh are ignored. Each item's index equals the position of the path it was
     * decoded from, and items are added to the list in that same order.
     */
    private static List<CombineImageItem> buildItems4(List<String> paths, int key) {
        List<CombineImageItem> result = new ArrayList<>();
        // t and r are reused for every cell. Each CombineImageItem is built from their current
        // values, so it must be created before the next decode reassigns them.
        Bitmap t;
        RectF r;


        switch (key) {
            case 56://两种colum
                 // Decode sizes use int division, but cell rectangles use float division. A bitmap
                 // can therefore come out up to a pixel smaller than its cell: with rect1W = 1000,
                 // a third is 333 for decoding but 333.33 in the rectangle. In this case the left
                 // half holds four quarter-height rows and the right half holds three third-height
                 // rows.
                 t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect1W / 2,
                        rect1H / 4);
                r = new RectF(pOrigin1.x, pOrigin1.y, pOrigin1.x + rect1W / 2f, pOrigin1.y
                        + rect1H / 4f);

                CombineImageItem item1_1 = new CombineImageItem(0, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect1W / 2,
                        rect1H / 4);

                r = new RectF(pOrigin1.x, pOrigin1.y + rect1H / 4f, pOrigin1.x + rect1W / 2f,
                        pOrigin1.y + rect1H / 2f);

                CombineImageItem item1_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect1W / 2,
                        rect1H / 4);

                // rect1H * 3 is multiplied as an int before the float division, so the edge is
                // exact: 1000 * 3 / 4f = 750.0.
                r = new RectF(pOrigin1.x, pOrigin1.y + rect1H / 2f, pOrigin1.x + rect1W / 2f,
                        pOrigin1.y + rect1H * 3 / 4f);

                CombineImageItem item1_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect1W / 2,
                        rect1H / 4);

                r = new RectF(pOrigin1.x, pOrigin1.y + rect1H * 3 / 4f, pOrigin1.x + rect1W / 2f,
                        pOrigin1.y + rect1H);

                CombineImageItem item1_4 = new CombineImageItem(3, t, r);

                // The right column switches to thirds, so its row borders do not line up with the
                // quarter-height rows on the left.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect1W / 2,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W / 2f, pOrigin1.y, pOrigin1.x + rect1W, pOrigin1.y
                        + rect1H / 3f);

                CombineImageItem item1_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect1W / 2,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W / 2f, pOrigin1.y + rect1H / 3f, pOrigin1.x
                        + rect1W, pOrigin1.y + rect1H * 2 / 3f);

                CombineImageItem item1_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect1W / 2,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W / 2f, pOrigin1.y + rect1H * 2 / 3f, pOrigin1.x
                        + rect1W, pOrigin1.y + rect1H);

                CombineImageItem item1_7 = new CombineImageItem(6, t, r);
                result.add(item1_1);
                result.add(item1_2);
                result.add(item1_3);
                result.add(item1_4);
                result.add(item1_5);
                result.add(item1_6);
                result.add(item1_7);
                break;

            case 55://三种colum
                 // Cells 0 to 3 form two columns, each split into two half-height rows. Cells 4 to
                 // 6 stack in the last third of the width, each a third of the height.
                 t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect1W / 3,
                        rect1H / 2);
                r = new RectF(pOrigin1.x, pOrigin1.y, pOrigin1.x + rect1W / 3f, pOrigin1.y
                        + rect1H / 2f);
                CombineImageItem item3_1 = new CombineImageItem(0, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect1W / 3,
                        rect1H / 2);
                r = new RectF(pOrigin1.x, pOrigin1.y + rect1H / 2f, pOrigin1.x + rect1W / 3f,
                        pOrigin1.y + rect1H);
                CombineImageItem item3_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect1W / 3,
                        rect1H / 2);
                r = new RectF(pOrigin1.x + rect1W / 3f, pOrigin1.y, pOrigin1.x + rect1W * 2 / 3f,
                        pOrigin1.y + rect1H / 2f);
                CombineImageItem item3_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect1W / 3,
                        rect1H / 2);
                r = new RectF(pOrigin1.x + rect1W / 3f, pOrigin1.y + rect1H / 2f, pOrigin1.x
                        + rect1W * 2 / 3f, pOrigin1.y + rect1H);
                CombineImageItem item3_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect1W / 3,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W * 2 / 3f, pOrigin1.y, pOrigin1.x + rect1W,
                        pOrigin1.y + rect1H / 3f);
                CombineImageItem item3_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect1W / 3,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W * 2 / 3f, pOrigin1.y + rect1H / 3f, pOrigin1.x
                        + rect1W, pOrigin1.y + rect1H * 2 / 3f);
                CombineImageItem item3_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect1W / 3,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W * 2 / 3f, pOrigin1.y + rect1H * 2 / 3f, pOrigin1.x
                        + rect1W, pOrigin1.y + rect1H);
                CombineImageItem item3_7 = new CombineImageItem(6, t, r);

                result.add(item3_1);
                result.add(item3_2);
                result.add(item3_3);
                result.add(item3_4);
                result.add(item3_5);
                result.add(item3_6);
                result.add(item3_7);

                break;

            case 57://两种colum
                 // Same arrangement as key 56, but in the second frame, which is square and full
                 // width.
                 t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect2W / 2,
                        rect2H / 4);
                r = new RectF(pOrigin2.x, pOrigin2.y, pOrigin2.x + rect2W / 2f, pOrigin2.y
                        + rect2H / 4f);
                CombineImageItem item2_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect2W / 2,
                        rect2H / 4);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H / 4f, pOrigin2.x + rect2W / 2f,
                        pOrigin2.y + rect2H / 2f);
                CombineImageItem item2_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect2W / 2,
                        rect2H / 4);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H / 2f, pOrigin2.x + rect2W / 2f,
                        pOrigin2.y + rect2H * 3 / 4f);
                CombineImageItem item2_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect2W / 2,
                        rect2H / 4);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H * 3 / 4f, pOrigin2.x + rect2W / 2f,
                        pOrigin2.y + rect2H);
                CombineImageItem item2_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect2W / 2,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W / 2f, pOrigin2.y, pOrigin2.x + rect2W, pOrigin2.y
                        + rect2H / 3f);
                CombineImageItem item2_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect2W / 2,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W / 2f, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W, pOrigin2.y + rect2H * 2/3f);
                CombineImageItem item2_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect2W / 2, rect2H/3);
                r = new RectF(pOrigin2.x + rect2W/2f, pOrigin2.y + rect2H*2/3f, pOrigin2.x + rect2W,
                        pOrigin2.y + rect2H);
                CombineImageItem item2_7 = new CombineImageItem(6, t, r);

                result.add(item2_1);
                result.add(item2_2);
                result.add(item2_3);
                result.add(item2_4);
                result.add(item2_5);
                result.add(item2_6);
                result.add(item2_7);
                break;

            case 58://三种colum
                 // Same arrangement as key 55, but in the second frame.
                 t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect2W / 3,
                        rect2H / 2);
                r = new RectF(pOrigin2.x, pOrigin2.y, pOrigin2.x + rect2W / 3f, pOrigin2.y
                        + rect2H / 2f);
                CombineImageItem item4_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect2W / 3,
                        rect2H / 2);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H / 2f, pOrigin2.x + rect2W / 3f,
                        pOrigin2.y + rect2H);
                CombineImageItem item4_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect2W / 3,
                        rect2H / 2);
                r = new RectF(pOrigin2.x + rect2W / 3f, pOrigin2.y, pOrigin2.x + rect2W * 2/3f,
                        pOrigin2.y + rect2H / 2f);
                CombineImageItem item4_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect2W / 3,
                        rect2H / 2);
                r = new RectF(pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H / 2f, pOrigin2.x
                        + rect2W * 2/3f, pOrigin2.y + rect2H);
                CombineImageItem item4_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect2W / 3,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y, pOrigin2.x + rect2W, pOrigin2.y
                        + rect2H / 3f);
                CombineImageItem item4_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect2W / 3,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W, pOrigin2.y
                        + rect2H * 2/3f);
                CombineImageItem item4_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect2W / 3,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2/3f, pOrigin2.y + rect2H*2/3f, pOrigin2.x + rect2W,
                        pOrigin2.y + rect2H);
                CombineImageItem item4_7 = new CombineImageItem(6, t, r);
                result.add(item4_1);
                result.add(item4_2);
                result.add(item4_3);
                result.add(item4_4);
                result.add(item4_5);
                result.add(item4_6);
                result.add(item4_7);

                break;

            case 59://59 horizontal
                // The top row holds three cells a third wide. Below it are two rows of two
                // half-width cells, all rows a third of the frame height.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect3W / 3, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y, pOrigin3.x + rect3W / 3f, pOrigin3.y + rect3H / 3f);
                CombineImageItem item59_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect3W / 3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 3f, pOrigin3.y, pOrigin3.x + rect3W * 2 / 3f, pOrigin3.y + rect3H / 3f);
                CombineImageItem item59_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect3W / 3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 2 / 3f, pOrigin3.y, pOrigin3.x + rect3W, pOrigin3.y + rect3H / 3f);
                CombineImageItem item59_3 = new CombineImageItem(2, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect3W / 2, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y + rect3H * 1 / 3f, pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H * 2 / 3f);
                CombineImageItem item59_4 = new CombineImageItem(3, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect3W / 2, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H * 1 / 3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H * 2 / 3f);
                CombineImageItem item59_5 = new CombineImageItem(4, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect3W / 2, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y + rect3H * 2 / 3f, pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H);
                CombineImageItem item59_6 = new CombineImageItem(5, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect3W / 2, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H * 2 / 3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H);
                CombineImageItem item59_7 = new CombineImageItem(6, t, r);

                result.add(item59_1);
                result.add(item59_2);
                result.add(item59_3);
                result.add(item59_4);
                result.add(item59_5);
                result.add(item59_6);
                result.add(item59_7);


                break;

            case 60://60 horizontal
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y, pOrigin3.x + rect3W /3f, pOrigin3.y + rect3H/3f);
                CombineImageItem item60_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W/3f, pOrigin3.y,
                        pOrigin3.x + rect3W *2/3f, pOrigin3.y + rect3H/3f);
                CombineImageItem item60_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 2 /3f, pOrigin3.y,
                        pOrigin3.x + rect3W , pOrigin3.y + rect3H/3f);
                CombineImageItem item60_3 = new CombineImageItem(2, t, r);
                // The middle row is a single cell spanning the full frame width, so it is decoded
                // at rect3W instead of a third.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect3W, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y + rect3H /3f,
                        pOrigin3.x + rect3W , pOrigin3.y + rect3H * 2/3f);
                CombineImageItem item60_4 = new CombineImageItem(3, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y + rect3H * 2/3f, pOrigin3.x + rect3W /3f, pOrigin3.y + rect3H );
                CombineImageItem item60_5 = new CombineImageItem(4, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W /3f, pOrigin3.y + rect3H * 2/3f, pOrigin3.x + rect3W * 2/3f, pOrigin3.y + rect3H);
                CombineImageItem item60_6 = new CombineImageItem(5, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 2/3f, pOrigin3.y + rect3H * 2/3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H);
                CombineImageItem item60_7 = new CombineImageItem(6, t, r);

                result.add(item60_1);
                result.add(item60_2);
                result.add(item60_3);
                result.add(item60_4);
                result.add(item60_5);
                result.add(item60_6);
                result.add(item60_7);
                break;

            case 61://三种colum
                // Same arrangement as key 55, but in the fourth frame.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect4W / 3, rect4H / 2);
                r = new RectF(pOrigin4.x, pOrigin4.y, pOrigin4.x + rect4W / 3f, pOrigin4.y + rect4H / 2f);
                CombineImageItem item61_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect4W / 3, rect4H / 2);
                r = new RectF(pOrigin4.x, pOrigin4.y + rect4H / 2f, pOrigin4.x + rect4W / 3f, pOrigin4.y + rect4H);
                CombineImageItem item61_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect4W / 3, rect4H / 2);
                r = new RectF(pOrigin4.x + rect4W / 3f, pOrigin4.y, pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y + rect4H / 2f);
                CombineImageItem item61_3 = new CombineImageItem(2, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect4W / 3, rect4H / 2);
                r = new RectF(pOrigin4.x + rect4W / 3f, pOrigin4.y + rect4H / 2f, pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y + rect4H);
                CombineImageItem item61_4 = new CombineImageItem(3, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect4W / 3, rect4H / 3);
                r = new RectF(pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y, pOrigin4.x + rect4W, pOrigin4.y + rect4H / 3f);
                CombineImageItem item61_5 = new CombineImageItem(4, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect4W / 3, rect4H / 3);
                r = new RectF(pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y + rect4H / 3f, pOrigin4.x + rect4W, pOrigin4.y + rect4H * 2 / 3f);
                CombineImageItem item61_6 = new CombineImageItem(5, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect4W / 3, rect4H / 3);
                r = new RectF(pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y + rect4H * 2 / 3f, pOrigin4.x + rect4W, pOrigin4.y + rect4H);
                CombineImageItem item61_7 = new CombineImageItem(6, t, r);
                result.add(item61_1);
                result.add(item61_2);
                result.add(item61_3);
                result.add(item61_4);
                result.add(item61_5);
                result.add(item61_6);
                result.add(item61_7);
                break;

            case 62:
                // This mirrors key 56: the left half has three third-height rows and the right
                // half has four quarter-height rows.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect4W / 2, rect4H / 3);
                r = new RectF(pOrigin4.x, pOrigin4.y, pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H / 3f);
                CombineImageItem item62_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect4W / 2, rect4H / 3);
                r = new RectF(pOrigin4.x, pOrigin4.y + rect4H / 3f, pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H * 2 / 3f);
                CombineImageItem item62_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect4W / 2,  rect4H / 3);
                r = new RectF(pOrigin4.x, pOrigin4.y + rect4H * 2 / 3f, pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H);
                CombineImageItem item62_3 = new CombineImageItem(2, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect4W / 2, rect4H / 4);
                r = new RectF(pOrigin4.x +rect4W/2f, pOrigin4.y, pOrigin4.x + rect4W, pOrigin4.y + rect4H / 4f);
                CombineImageItem item62_4 = new CombineImageItem(3, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect4W / 2, rect4H / 4);
                r = new RectF(pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H / 4f, pOrigin4.x + rect4W, pOrigin4.y + rect4H / 2f);
                CombineImageItem item62_5 = new CombineImageItem(4, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect4W / 2, rect4H / 4);
                r = new RectF(pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H / 2f, pOrigin4.x + rect4W, pOrigin4.y + rect4H * 3 / 4f);
                CombineImageItem item62_6 = new CombineImageItem(5, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect4W / 2, rect4H / 4);
                r = new RectF(pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H * 3 /4f, pOrigin4.x + rect4W, pOrigin4.y + rect4H);
                CombineImageItem item62_7 = new CombineImageItem(6, t, r);

                result.add(item62_1);
                result.add(item62_2);
                result.add(item62_3);
                result.add(item62_4);
                result.add(item62_5);
                result.add(item62_6);
                result.add(item62_7);
                break;

            // shared layouts applied to a given frame
            case 137:
                // These keys hand only a frame origin and size to a shared layout, and the
                // returned list replaces the empty one. From 142 on, the key number no longer
                // matches the helper's name: 142 uses layout139, 143 uses layout141 and 144 uses
                // layout140. This switch is the only place that ties keys to helpers and frames.
                result = layout137(paths, pOrigin1, rect1W, rect1H);
                break;
            case 138:
                result = layout138(paths, pOrigin1, rect1W, rect1H);
                break;
            case 139:
                result = layout139(paths, pOrigin1, rect1W, rect1H);
                break;
            case 140:
                result = layout140(paths, pOrigin1, rect1W, rect1H);
                break;
            case 141:
                result = layout141(paths, pOrigin1, rect1W, rect1H);
                break;
            case 142:
                result = layout139(paths, pOrigin2, rect2W, rect2H);
                break;
            case 143:
                result = layout141(paths, pOrigin2, rect2W, rect2H);
                break;
            case 144:
                result = layout140(paths, pOrigin2, rect2W, rect2H);
                break;
            case 145:
                result = layout145(paths, pOrigin2, rect2W, rect2H);
                break;

            case 146://三行, 首尾两格宽
                // The first and last rows each pair a cell two thirds wide with one a third wide,
                // on opposite sides, and the middle row holds three equal cells. The wide cells
                // decode at rect2W * 2 / 3, which is multiplied before it is truncated.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect2W * 2 / 3, rect2H / 3);
                r = new RectF(pOrigin2.x, pOrigin2.y, pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y + rect2H / 3f);
                CombineImageItem item146_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y, pOrigin2.x + rect2W, pOrigin2.y + rect2H / 3f);
                CombineImageItem item146_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H * 2 / 3f);
                CombineImageItem item146_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y + rect2H * 2 / 3f);
                CombineImageItem item146_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W, pOrigin2.y + rect2H * 2 / 3f);
                CombineImageItem item146_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H * 2 / 3f, pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H);
                CombineImageItem item146_6 = new CombineImageItem(5, t, r);
                // The wide cell of the bottom row starts at one third of the width, so it sits to
                // the right of cell 5.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect2W * 2 / 3, rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H * 2 / 3f, pOrigin2.x + rect2W, pOrigin2.y + rect2H);
                CombineImageItem item146_7 = new CombineImageItem(6, t, r);

                result.add(item146_1);
                result.add(item146_2);
                result.add(item146_3);
                result.add(item146_4);
                result.add(item146_5);
                result.add(item146_6);
                result.add(item146_7);
                break;

            case 147:
                result = layout137(paths, pOrigin3, rect3W, rect3H);
                break;
            case 148:
                result = layout140(paths, pOrigin3, rect3W, rect3H);
                break;
            case 149:
                result = layout141(paths, pOrigin3, rect3W, rect3H);
                break;

            case 150://左半一格, 右半两列三行
                // Cell 0 fills the left half at full frame height. The other six fill the right
                // half as two quarter-width columns by three third-height rows.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect3W / 2, rect3H);
                r = new RectF(pOrigin3.x, pOrigin3.y, pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H);
                CombineImageItem item150_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect3W / 4, rect3H / 3);
                // Columns on the right start at one half and three quarters of the frame width.
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y, pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H / 3f);
                CombineImageItem item150_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y, pOrigin3.x + rect3W, pOrigin3.y + rect3H / 3f);
                CombineImageItem item150_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H / 3f, pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H * 2 / 3f);
                CombineImageItem item150_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H / 3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H * 2 / 3f);
                CombineImageItem item150_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H * 2 / 3f, pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H);
                CombineImageItem item150_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H * 2 / 3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H);
                CombineImageItem item150_7 = new CombineImageItem(6, t, r);

                result.add(item150_1);
                result.add(item150_2);
                result.add(item150_3);
                result.add(item150_4);
                result.add(item150_5);
                result.add(item150_6);
                result.add(item150_7);
                break;

            case 151:
                result = layout145(paths, pOrigin3, rect3W, rect3H);
                break;
            case 152:
                result = layout137(paths, pOrigin4, rect4W, rect4H);
                break;
            case 153:
                result = layout138(paths, pOrigin4, rect4W, rect4H);
                break;
            case 154:
                result = layout139(paths, pOrigin4, rect4W, rect4H);
                break;
            case 155:
                result = layout140(paths, pOrigin4, rect4W, rect4H);
                break;
            case 156:
                result = layout141(paths, pOrigin4, rect4W, rect4H);
                break;

        }

        // For a key with no case, this is still the empty list created at the start.
        return result;
    }

}
