/*
 * Builds one layer of a collage or editing canvas: a bitmap plus its center point, rotation, the
 * scale needed to fill a target box, and flags for moving, selection and background. The two
 * copyFromInfo factories turn a template layer or a sticker into an item by converting sizes,
 * loading a bitmap scaled toward the target size, and then deriving width, height and scale from
 * the bitmap actually returned. The public constructor does the same from a bitmap already in
 * memory. Fields are public and read and written directly by the code that draws and moves the
 * layers.
 */
package com.android.photo.xjxx.api.model.entity;

import android.graphics.Bitmap;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /**
     * Set from System.currentTimeMillis() by both factories and the bitmap constructor, so two
     * items made within the same millisecond share an id.
     */
    public long id;
    public float x;
    public float y;
    public float width;
    public float height;
    public int originalWidth;
    public int originalHeight;
    public float rotation;
    /**
     * Stays 1.0 whenever no bitmap is present, because each scale calculation runs only after a
     * null check on the bitmap.
     */
    public float scale = 1.0f;
    public Bitmap bitmap;
    public boolean enableMove;
    public int layerType;
    public int filterType;
    public boolean isSelected;
    public boolean isBackground;

    /**
     * Converts the template layer's sizes and coordinates with ScreenMetrics.dpToPx, loads its
     * image at that size, and records rotation, layer type and filter type from the layer.
     */
    public static ImageItem copyFromInfo(TemplateLayerInfo info) {
        ImageItem model = new ImageItem();
        model.id = System.currentTimeMillis();
        try {
            model.originalWidth = ScreenMetrics.dpToPx(info.getWidth());
            model.originalHeight = ScreenMetrics.dpToPx(info.getLength());
            // The target size is passed to the loader, but width and height are later taken from
            // the bitmap it returns, so the loader may hand back a different size.
            model.bitmap = NativeBitmapUtil.loadScaledBitmap(info.getImage(), model.originalWidth , model.originalHeight);
            if (info.getFilterType() == 1) {
                // Filter type 1 replaces the loaded bitmap with the filtered one; any other filter
                // type keeps it unchanged, though filterType is still stored below.
                model.bitmap = NativeBitmapUtil.applyFilter(model.bitmap);
            }
        } catch (Exception e) {
            // Any failure while loading or filtering is rethrown unchecked, so callers get a
            // RuntimeException instead of an item with a missing bitmap.
            throw new RuntimeException(e);
        }
        // Adds half the width and height to the layer's coordinates, turning its corner position
        // into a center point; for example a corner at 100 px with a 200 px width gives x of 200.
        model.x = ScreenMetrics.dpToPx(info.getxCoord()) + model.originalWidth / 2f;
        model.y = ScreenMetrics.dpToPx(info.getyCoord()) + model.originalHeight / 2f;
        if (null != model.bitmap) {
            model.height = model.bitmap.getHeight();
            model.width = model.bitmap.getWidth();
        }
        model.rotation = info.getAngle();
        model.layerType = info.getLayerType();
        model.filterType = info.getFilterType();
        if (null != model.bitmap) {
            // Taking the larger ratio makes the scaled bitmap at least as large as the target box
            // on both axes; a 100 by 50 bitmap for a 200 by 150 box gives max(2, 3) = 3.
            model.scale = Math.max(model.originalWidth/model.width,model.originalHeight/model.height);
        }
        // Only layer types 1 and 4 can be moved; every other type stays fixed.
        model.enableMove = info.getLayerType() == 1 || info.getLayerType() == 4;
        return model;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public void setBackground(boolean background) {
        isBackground = background;
    }

    @Override
    public String toString() {
        return "ImageItem{" +
                "id=" + id +
                "x=" + x +
                ", y=" + y +
                ", originalWidth=" + originalWidth +
                ", originalHeight=" + originalHeight +
                ", width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                ", scale=" + scale +
                ", bitmap=" + bitmap +
                ", enableMove=" + enableMove +
                ", layerType=" + layerType +
                ", filterType=" + filterType +
                ", isSelected=" + isSelected +
                ", isBackground=" + isBackground +
                '}';
    }

    public ImageItem() {
    }

    /**
     * The originalWidth and originalHeight arguments are used only to compute scale; the int
     * originalWidth and originalHeight fields stay 0 on this path.
     */
    public ImageItem( Bitmap bitmap , float x, float y, float originalWidth, float originalHeight, boolean enableMove) {
        this.id = System.currentTimeMillis();
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        if (null != bitmap) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            // A null bitmap leaves width and height at 0 and scale at 1.0, which also avoids
            // dividing by a zero size.
            this.scale = Math.max(originalWidth / this.width, originalHeight / this.height);
        }
        this.enableMove = enableMove;
    }

    /**
     * Builds a movable sticker layer; all four bounds at 0 means no box was given, otherwise the
     * box sets both size and center.
     */
    public static ImageItem copyFromInfo( StickerInfo info,float xStart,float yStart,float xEnd,float yEnd) {

        ImageItem model = new ImageItem();
        model.id = System.currentTimeMillis();
        try {
            // No bounds given: use the sticker's own size, centered in the canvas
            if (xStart == 0 && yStart == 0 && xEnd == 0 && yEnd == 0){
                model.originalWidth = ScreenMetrics.dpToPx(info.getWidth());
                model.originalHeight = ScreenMetrics.dpToPx(info.getLength());
                model.bitmap = NativeBitmapUtil.loadScaledBitmap(info.getOriginalUrl(), model.originalWidth , model.originalHeight);
                model.x =  ScreenMetrics.dpToPx(343f) / 2f;
                model.y = ScreenMetrics.dpToPx(458f) / 2f;
            }else {
                // The box is enlarged by 10 percent and truncated; a box from 100 to 300 gives
                // (int)(200 * 1.1) = 220 px.
                model.originalWidth = (int)((xEnd - xStart) * 1.1f);
                model.originalHeight = (int)((yEnd - yStart) * 1.1f);
                model.bitmap = NativeBitmapUtil.loadScaledBitmap(info.getOriginalUrl(), model.originalWidth , model.originalHeight);
                // The center is the midpoint of the box, so the 100 to 300 box gives x of 200.
                model.x = ( xEnd + xStart ) / 2f;
                model.y =( yEnd + yStart ) / 2f;
            }


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Reads width and height from the bitmap actually returned, then computes scale from the
        // enlarged box, as in the template path.
        if (null != model.bitmap) {
            model.height = model.bitmap.getHeight();
            model.width = model.bitmap.getWidth();
            model.scale = Math.max(model.originalWidth/model.width,model.originalHeight/model.height);
        }
        // Stickers are always movable, unlike template layers, where the layer type decides.
        model.enableMove = true;
        return model;
    }
}
