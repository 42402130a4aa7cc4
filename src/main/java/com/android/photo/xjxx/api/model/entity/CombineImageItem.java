package com.android.photo.xjxx.api.model.entity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class CombineImageItem {
    public int id;           // item 的 id，用于标记item
    public Bitmap bitmap;    // item 的数据
    public float x;          // item 当前的位置（原始）
    public float y;          // item 当前的位置（原始）
    public float width;        // 图片的宽度
    public float height;       // 图片的高度
    public float scale = 1;   // 缩放系数
    public float rotation;    // 旋转的角度
    public int proportion;    // 宽高占比
    public RectF drawArea;    // 在整图中的绘制区域
    public boolean isSelected; // 是否是选中状态
    public Matrix currentMatrix = new Matrix(); // 当前的matrix

    public CombineImageItem(int id, Bitmap bitmap, RectF drawArea) {
        this.id = id;
        // A null bitmap keeps only id and drawArea and returns: bitmap stays null and scale stays 1
        // until reset(Bitmap) lays the loaded bitmap out in that area.
        this.drawArea = new RectF(drawArea);
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        this.x = drawArea.centerX();
        this.y = drawArea.centerY();
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        // Cover-fit scale plus 0.1: the larger of the width and height ratios makes the image fill
        // drawArea. For an area of 400x300 and a bitmap of 200x200, max(2, 1.5) + 0.1 = 2.1.
        this.scale = 0.1f + Math.max((drawArea.right - drawArea.left) / bitmap.getWidth(),
                (drawArea.bottom - drawArea.top) / bitmap.getHeight());
    }

    public void reset(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        this.drawArea = new RectF(drawArea);
        this.x = drawArea.centerX();
        this.y = drawArea.centerY();
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.scale = 0.1f + Math.max((drawArea.right - drawArea.left) / bitmap.getWidth(),
                (drawArea.bottom - drawArea.top) / bitmap.getHeight());
    }

    /**
     * Uses the current bitmap and drawArea, so both must be non-null. rotation, isSelected and
     * currentMatrix are left as they are.
     */
    public void reset() {
        this.drawArea = new RectF(drawArea);
        this.x = drawArea.centerX();
        this.y = drawArea.centerY();
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.scale = 0.1f + Math.max((drawArea.right - drawArea.left) / bitmap.getWidth(),
                (drawArea.bottom - drawArea.top) / bitmap.getHeight());
    }
}
