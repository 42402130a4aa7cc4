/*
 * Describes one AI production: its media id, covers, original and video URLs, type codes,
 * generation status with error text and finish timing, the ability and style it came from, a
 * creation time and two flags. It is Serializable and holds only strings and primitives, so all of
 * its state goes through Java serialization. Accessors store and return values as given, without
 * checks.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

public class AiProductionInfo implements Serializable {
    private String mediaId;
    private String coverStand;
    private String cover;
    private String originalUrl;
    private int showType;
    private int productionType;
    private int type;
    private String videoUrl;
    private String errorMessage;
    /**
     * Kept as a long, while estimatedTime below is a separate string; nothing here derives one
     * from the other, so the caller must set both.
     */
    private long expectFinishTime;
    private String estimatedTime;
    /**
     * A plain int code with no range check; it reads 0 until set.
     */
    private int generateStatus;
    private int abilityId;
    /**
     * A long with no unit fixed here; it reads 0 until set.
     */
    private long createTime;
    /**
     * Selection flag, false on creation; its setter is setSelected and its getter is isSelected.
     */
    private boolean isSelected;
    /**
     * Starts true, so a production counts as watermarked unless setWatermark(false) is called,
     * while the selection flag starts false.
     */
    private boolean watermark = true;
    /**
     * Style id kept next to abilityId; nothing here checks that the two match.
     */
    private int abilityStyleId;

    public int getAbilityId() {
        return abilityId;
    }

    public int getAbilityStyleId() {
        return abilityStyleId;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverStand() {
        return coverStand;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public long getExpectFinishTime() {
        return expectFinishTime;
    }

    public int getGenerateStatus() {
        return generateStatus;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public int getProductionType() {
        return productionType;
    }

    public int getShowType() {
        return showType;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isWatermark() {
        return watermark;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setAbilityStyleId(int abilityStyleId) {
        this.abilityStyleId = abilityStyleId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverStand(String coverStand) {
        this.coverStand = coverStand;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setExpectFinishTime(long expectFinishTime) {
        this.expectFinishTime = expectFinishTime;
    }

    public void setGenerateStatus(int generateStatus) {
        this.generateStatus = generateStatus;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setProductionType(int productionType) {
        this.productionType = productionType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWatermark(boolean watermark) {
        this.watermark = watermark;
    }

    @Override
    public String toString() {
        // Leaves out originalUrl, errorMessage, expectFinishTime, estimatedTime, createTime,
        // isSelected and watermark, so two objects can print the same text yet differ in those
        // fields.
        return "AiProductionInfo{" +
                "mediaId='" + mediaId + '\'' +
                ", coverStand='" + coverStand + '\'' +
                ", cover='" + cover + '\'' +
                ", showType=" + showType +
                ", productionType=" + productionType +
                ", type=" + type +
                ", videoUrl='" + videoUrl + '\'' +
                ", generateStatus=" + generateStatus +
                ", abilityId=" + abilityId +
                ", abilityStyleId=" + abilityStyleId +
                '}';
    }
}
