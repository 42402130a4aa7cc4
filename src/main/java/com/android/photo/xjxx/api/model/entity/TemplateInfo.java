/*
 * Serializable description of one template: ids and type codes, cover and source URLs, a style
 * code, a list of TemplateLayerInfo layers and VIP flags, plus an optional TTFeedAd object carried
 * alongside. All members are plain accessors with no validation, so unset strings and lists read
 * as null and unset ints and flags as 0 and false.
 */
package com.android.photo.xjxx.api.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;
import java.util.List;

public class TemplateInfo implements Serializable {
    private int id;
    private String imgDesc;
    /**
     * bizType and type are separate ints, and neither setter changes the other.
     */
    private int bizType;
    private String coverImgUrl;
    private String styleCode;
    /**
     * TemplateObjectInfo.copyFromInfo can turn each TemplateLayerInfo here into an editable
     * object; the getter returns the list as stored.
     */
    private List<TemplateLayerInfo> layerList;
    private String sourceUrl;
    private String name;
    /**
     * Stored independently of coverImgUrl; neither URL is derived from the other.
     */
    private String liveCoverImgUrl;
    private int type;
    /**
     * Also a separate URL from sourceUrl and coverImgUrl, set only through its own setter.
     */
    private String pagFileUrl;
    private String infoText; // 资讯描述
    private boolean vipExclusive; // 是否VIP专属
    /**
     * Kept apart from vipExclusive, so setting one flag never updates the other.
     */
    private boolean showVipExclusive;
    /**
     * Null unless setTtFeedAd is called; no other member of this class reads it.
     */
    private TTFeedAd ttFeedAd;

    public int getBizType() {
        return bizType;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getId() {
        return id;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public String getInfoText() {
        return infoText;
    }

    public List<TemplateLayerInfo> getLayerList() {
        return layerList;
    }

    public String getLiveCoverImgUrl() {
        return liveCoverImgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPagFileUrl() {
        return pagFileUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public int getType() {
        return type;
    }

    public boolean isShowVipExclusive() {
        return showVipExclusive;
    }

    public boolean isVipExclusive() {
        return vipExclusive;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setLayerList(List<TemplateLayerInfo> layerList) {
        this.layerList = layerList;
    }

    public void setLiveCoverImgUrl(String liveCoverImgUrl) {
        this.liveCoverImgUrl = liveCoverImgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPagFileUrl(String pagFileUrl) {
        this.pagFileUrl = pagFileUrl;
    }

    public void setShowVipExclusive(boolean showVipExclusive) {
        this.showVipExclusive = showVipExclusive;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVipExclusive(boolean vipExclusive) {
        this.vipExclusive = vipExclusive;
    }
}
