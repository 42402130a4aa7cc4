/*
 * Editable copy of one template layer: copyFromInfo pulls the text, font, image URL, position,
 * size, angle and type codes out of a TemplateLayerInfo. The object then also carries a selection
 * flag and the ImageView or TextView built for it. Position and size are ints, and getRatio
 * derives the aspect from length and width each time it is called.
 */
package com.android.photo.xjxx.api.model.entity;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class TemplateObjectInfo implements Serializable {
    private String text;
    private int fontSize;
    private String fontColor;
    private String imgUrl;
    private int xCoord;
    private int yCoord;
    private int length;
    private int width;
    private float ratio;
    /**
     * A whole-number angle, copied straight from the layer.
     */
    private int angle;
    private int layerType;
    private int filterType;

    /**
     * copyFromInfo does not copy this, so every new object starts unselected.
     */
    private boolean isSelect;
    /**
     * Both view fields stay null after copyFromInfo until a caller attaches views with the
     * setters.
     */
    private ImageView imageView;
    private TextView textView;

    /**
     * Copies field by field into a fresh object, leaving ratio, isSelect and the two views at
     * their defaults. A null info throws NullPointerException at the first getter call.
     */
    public static TemplateObjectInfo copyFromInfo(TemplateLayerInfo info) {
        TemplateObjectInfo objectInfo = new TemplateObjectInfo();
        objectInfo.setImgUrl(info.getImgUrl());
        objectInfo.setText(info.getText());
        objectInfo.setFontSize(info.getFontSize());
        objectInfo.setFontColor(info.getFontColor());
        objectInfo.setxCoord(info.getxCoord());
        objectInfo.setyCoord(info.getyCoord());
        objectInfo.setLength(info.getLength());
        objectInfo.setWidth(info.getWidth());
        objectInfo.setAngle(info.getAngle());
        objectInfo.setLayerType(info.getLayerType());
        objectInfo.setFilterType(info.getFilterType());

        return objectInfo;
    }

    public int getAngle() {
        return angle;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLayerType() {
        return layerType;
    }

    public int getLength() {
        return length;
    }

    /**
     * Divides length by width as a float on each call: length 300 and width 200 give 1.5. A zero
     * width yields Infinity, or NaN when length is also 0, instead of throwing.
     */
    public float getRatio() {
        return length / (float) width;
    }

    public String getText() {
        return text;
    }

    public TextView getTextView() {
        return textView;
    }

    public int getWidth() {
        return width;
    }

    public int getxCoord() {
        return xCoord;
    }

    public int getyCoord() {
        return yCoord;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setxCoord(int xCoord) {
        this.xCoord = xCoord;
    }

    public void setyCoord(int yCoord) {
        this.yCoord = yCoord;
    }
}
