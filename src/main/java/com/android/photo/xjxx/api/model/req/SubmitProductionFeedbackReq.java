/*
 * Carries a user's feedback on a generated result: the ability and style ids, the new image and
 * video URLs, the original image URL, free-text feedback and an int rating. These sit beside
 * whatever BaseReq supplies. Every value can be set at once through the constructor or changed
 * later through its setter. Nothing is checked, so null URLs, empty feedback or any rating are
 * stored exactly as given.
 */
package com.android.photo.xjxx.api.model.req;

public class SubmitProductionFeedbackReq extends BaseReq {
    //能力id
    private int abilityId;
    //风格id
    private int styleId;
    //新生成的作品图片url
    private String imageUrl;
    //新生成的作品视频url
    private String videoUrl;
    //反馈信息
    private String feedBack;
    //评分
    private int rating;
    //原图url
    private String originalUrl;

    /**
     * Stores the seven arguments unchanged. feedBack comes before rating and originalUrl comes
     * last, so a caller can easily swap the String slots after videoUrl.
     */
    public SubmitProductionFeedbackReq(int abilityId, int styleId, String imageUrl, String videoUrl, String feedBack, int rating, String originalUrl) {
        this.abilityId = abilityId;
        this.styleId = styleId;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.feedBack = feedBack;
        this.rating = rating;
        this.originalUrl = originalUrl;
    }

    public int getAbilityId() {
        return abilityId;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public int getRating() {
        return rating;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
