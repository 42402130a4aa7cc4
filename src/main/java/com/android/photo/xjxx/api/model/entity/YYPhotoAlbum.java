package com.android.photo.xjxx.api.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the photo picker: its name, cover (the first photo's path) and photos; total marks
 * the "all photos" album, currentChoice the one shown.
 */
public class YYPhotoAlbum {
    private String name;
    private String imageFilePath;
    private boolean total;
    private boolean currentChoice;
    private final List<YYMediaItem> photoList = new ArrayList<>();

    public YYPhotoAlbum() {
    }

    public YYPhotoAlbum(String name, String imageFilePath) {
        this.name = name;
        this.imageFilePath = imageFilePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public void setTotal(boolean total) {
        this.total = total;
    }

    public void setCurrentChoice(boolean currentChoice) {
        this.currentChoice = currentChoice;
    }

    public List<YYMediaItem> getPhotoList() {
        return photoList;
    }

    public void addPhotoItem(YYMediaItem item) {
        photoList.add(item);
    }
}
