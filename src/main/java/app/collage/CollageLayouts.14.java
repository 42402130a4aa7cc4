package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every factory here splits a totalWidth by totalHeight area, whose top-left corner is point, into
 * nine cells that tile it with no gaps or overlaps. Item i always takes imagePaths.get(i). Rect
 * edges use float division, so neighbouring cells share exactly the same edge. Decode sizes use
 * int division and can be up to one pixel smaller than their rect: a width of 1000 gives a
 * third-width cell 333.33 wide, decoded at 333.
 */
public class CollageLayouts {

    /**
     * Three columns with widths of 1/4, 1/2 and 1/4. Each side column holds three equal cells, and
     * the middle column is split 1/6, 2/3 and 1/6. For example, a 1200x900 area gives 300x300 side
     * cells, and middle cells of 600x150, 600x600 and 600x150. imagePaths must hold at least nine
     * entries, or get throws IndexOutOfBoundsException and no list is returned. Entries after the
     * ninth are ignored. All nine bitmaps are loaded before the method returns.
     */
    public static List<CombineImageItem> createSplitLayoutOne(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一列
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 4F,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight
        )));

        //第二列
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 2, totalHeight / 6), new RectF(
                point.x + totalWidth / 4F,
                point.y,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 6F
        )));
        // This cell runs from 1/6 to 5/6 of the height, so it is two thirds tall, which matches
        // the decode height of totalHeight * 2 / 3.
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 2, totalHeight * 2 / 3), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight / 6F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 5 / 6F
        )));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 2, totalHeight / 6), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight * 5 / 6F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight
        )));

        //第三列
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 3F,
                point.x + totalWidth,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        // The list is ordered by index from 0 to 8, so position i matches both the item index and
        // imagePaths.get(i).
        return list;
    }

    /**
     * The same outer columns as layout one, but the middle column is split 1/4, 1/2 and 1/4. For
     * example, a 1200x800 area gives middle cells of 600x200, 600x400 and 600x200. It needs at
     * least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutTwo(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一列
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 4F,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight
        )));

        //第二列
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 2, totalHeight / 4), new RectF(
                point.x + totalWidth / 4F,
                point.y,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 2, totalHeight / 2), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight / 4F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 3 / 4F
        )));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 2, totalHeight / 4), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight
        )));

        //第三列
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 3F,
                point.x + totalWidth,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        return list;
    }

    /**
     * Three rows, each a third of the height, holding two, three and four cells from top to
     * bottom. For example, a 1200x900 area gives cells of 600x300, then 400x300, then 300x300. It
     * needs at least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutThree(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一行
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 2, totalHeight / 3), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 2F,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 2, totalHeight / 3), new RectF(
                point.x + totalWidth / 2F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 3F
        )));

        //第二行
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 3, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight / 3F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 3, totalHeight / 3), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight / 3F,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 3, totalHeight / 3), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight / 3F,
                point.x + totalWidth,
                point.y + totalHeight * 2 / 3F
        )));

        //第三行
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight
        )));
        // totalWidth * 2 / 4F gives the same edge as totalWidth / 2F. The multiply runs in int
        // before the float division, so the result keeps its fractional part.
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth,
                point.y + totalHeight
        )));

        return list;
    }

    /**
     * A top row of four quarter-wide cells, a full-width band over the middle half of the height,
     * and a bottom row of four cells. For example, an 800x800 area gives 200x200 cells in the
     * outer rows and an 800x400 band. It needs at least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutFour(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一行
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 4, totalHeight / 4), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 4F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth / 4F,
                point.y,
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 4F,
                point.y,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 4F
        )));

        //第二行
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth, totalHeight / 2), new RectF(
                point.x,
                point.y + totalHeight / 4F,
                point.x + totalWidth,
                point.y + totalHeight * 3 / 4F
        )));

        //第三行
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 4, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        return list;
    }

    /**
     * Four rows, each a quarter of the height, holding one, three, three and two cells. For
     * example, a 900x800 area gives a 900x200 top band, 300x200 cells in the two middle rows, and
     * 450x200 cells at the bottom. It needs at least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutFive(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一行
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth, totalHeight / 4), new RectF(
                point.x,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 4F
        )));

        //第二行
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 2 / 4F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight / 4F,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 2 / 4F
        )));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight / 4F,
                point.x + totalWidth,
                point.y + totalHeight * 2 / 4F
        )));

        //第三行
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 2 / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 3 / 4F
        )));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight * 2 / 4F,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 3 / 4F
        )));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 2 / 4F,
                point.x + totalWidth,
                point.y + totalHeight * 3 / 4F
        )));

        //第四行
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 2, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth / 2F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 2, totalHeight / 4), new RectF(
                point.x + totalWidth / 2F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        return list;
    }

    /**
     * A left column of four cells, each 1/3 wide and 1/4 high. The right two thirds hold two cells
     * on top, one cell spanning 2/3 by 1/2 in the middle, and two cells at the bottom. For
     * example, a 900x800 area gives 300x200 small cells and a 600x400 middle cell. Like the other
     * layouts, it needs at least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutSix(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //左侧一列
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 3F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 2 / 4F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 2 / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 3 / 4F
        )));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight
        )));

        //右侧第一行
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth / 3F,
                point.y,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 4F
        )));

        //右侧中间
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth * 2 / 3, totalHeight / 2), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight / 4F,
                point.x + totalWidth,
                point.y + totalHeight * 3 / 4F
        )));

        //右侧最后一行
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        return list;
    }
}
