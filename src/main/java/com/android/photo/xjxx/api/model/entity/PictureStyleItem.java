/*
 * Describes one selectable picture-style tile: its view width and height, whether it is selected,
 * the image ids for the selected and unselected looks, and the style value. It can be filled with
 * setters after the no-argument constructor, or assembled with the nested Builder. The Builder
 * collects values through chained calls, and build passes it to a private constructor that copies
 * each value across through the Builder's static accessors. Any value not given to the Builder
 * stays 0 or false.
 */
package com.android.photo.xjxx.api.model.entity;

public class PictureStyleItem {
    //itemView尺寸
    private int width;

    /**
     * Set together with width; both are plain ints with no unit conversion in this class.
     */
    private int height;

    //选中与否
    private boolean isSelected;

    //素材图-选中-id
    private int selectImgId;

    //素材图-未选中-id
    private int normalImgId;

    // 样式
    private int pictureStyle;

    public int getHeight() {
        return height;
    }

    public int getNormalImgId() {
        return normalImgId;
    }

    public int getPictureStyle() {
        return pictureStyle;
    }

    public int getSelectImgId() {
        return selectImgId;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNormalImgId(int normalImgId) {
        this.normalImgId = normalImgId;
    }

    public void setPictureStyle(int pictureStyle) {
        this.pictureStyle = pictureStyle;
    }

    public void setSelectImgId(int selectImgId) {
        this.selectImgId = selectImgId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    /**
     * Leaves every field 0 or false; used where values are set afterwards through the setters.
     */
    public PictureStyleItem() {
    }

    /**
     * Copies all six builder values through the setters, so logic added to a setter also runs for
     * built items.
     */
    private PictureStyleItem(Builder builder) {
        setPictureStyle(Builder.getPictureStyle2(builder));
        setSelectImgId(Builder.getSelectImgId2(builder));
        setNormalImgId(Builder.getNormalImgId2(builder));
        setSelected(Builder.getSelected(builder));
        setWidth(Builder.getWidth2(builder));
        setHeight(Builder.getHeight2(builder));
    }


    /**
     * Each chained call stores one value and returns the same builder, so calls can be made in any
     * order and a later call for the same field replaces the earlier one.
     */
    public static final class Builder {
        private int pictureStyle;
        private int selectImgId;
        private int normalImgId;
        private boolean isSelected;
        private int width;
        private int height;

        public Builder() {
        }


        /**
         * Static package-level readers the private constructor uses to pull values out of a
         * builder.
         */
        static int getHeight2(Builder builder) {
            return builder.height;
        }


        static boolean getSelected(Builder builder) {
            return builder.isSelected;
        }


        static int getNormalImgId2(Builder builder) {
            return builder.normalImgId;
        }


        static int getPictureStyle2(Builder builder) {
            return builder.pictureStyle;
        }


        static int getSelectImgId2(Builder builder) {
            return builder.selectImgId;
        }


        static int getWidth2(Builder builder) {
            return builder.width;
        }


        /**
         * Creates a new item from the builder's current values; calling it twice gives two
         * separate items, and later changes to the builder do not alter items already built.
         */
        public PictureStyleItem build() {
            return new PictureStyleItem(this);
        }




        /**
         * For example, new Builder().width(120).height(80).isSelected(true).build() yields a
         * selected 120 by 80 item whose style and image ids stay 0.
         */
        public Builder height(int val) {
            height = val;
            return this;
        }


        public Builder isSelected(boolean val) {
            isSelected = val;
            return this;
        }


        public Builder normalImgId(int val) {
            normalImgId = val;
            return this;
        }


        public Builder pictureStyle(int val) {
            pictureStyle = val;
            return this;
        }


        public Builder selectImgId(int val) {
            selectImgId = val;
            return this;
        }


        public Builder width(int val) {
            width = val;
            return this;
        }
    }
}
