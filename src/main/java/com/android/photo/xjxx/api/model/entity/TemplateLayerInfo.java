package com.android.photo.xjxx.api.model.entity;

/**
 * One layer of a template: its type (1 and 4 = the user's photos, 2 = a fixed image, else text),
 * image URL, or the local image file set once the template's files are ready, text and font,
 * position, size, angle and filter (1 = filtered).
 */
public class TemplateLayerInfo {
    private int layerType;
    private String imgUrl;
    private String image;
    private String text;
    private int fontSize;
    private String fontColor;
    private int xCoord;
    private int yCoord;
    private int width;
    private int length;
    private int angle;
    private int filterType;

    public int getLayerType() {
        return layerType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getxCoord() {
        return xCoord;
    }

    public int getyCoord() {
        return yCoord;
    }

    public int getWidth() {
        return width;
    }

    public int getLength() {
        return length;
    }

    public int getAngle() {
        return angle;
    }

    public int getFilterType() {
        return filterType;
    }
}
