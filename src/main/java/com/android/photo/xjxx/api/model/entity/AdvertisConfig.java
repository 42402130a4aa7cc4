/*
 * Gathers ad display settings: an on/off flag, several ad-source strings and a list of per-slot
 * settings. It is built either empty or from an AppConfig, whose same-named fields it reads
 * directly. Only the four strings and the list have setters.
 */
package com.android.photo.xjxx.api.model.entity;

import java.util.List;

public class AdvertisConfig {
    //是否展示广告
    private boolean show_advertis;
    //头条广告
    private String tt_adview_advertis;
    private List<AdvertisConfigInfo> advertis_configs;
    private String union_advertis;
    //应用内广告
    private String inner_advertis;

    /**
     * Leaves show_advertis false and every other field null.
     */
    public AdvertisConfig() {

    }

    public List<AdvertisConfigInfo> getAdvertis_configs() {
        return advertis_configs;
    }

    public String getInner_advertis() {
        return inner_advertis;
    }

    public String getTt_adview_advertis() {
        return tt_adview_advertis;
    }

    public String getUnion_advertis() {
        return union_advertis;
    }

    public boolean isShow_advertis() {
        return show_advertis;
    }

    public void setAdvertis_configs(List<AdvertisConfigInfo> advertis_configs) {
        this.advertis_configs = advertis_configs;
    }

    public void setInner_advertis(String inner_advertis) {
        this.inner_advertis = inner_advertis;
    }

    public void setTt_adview_advertis(String tt_adview_advertis) {
        this.tt_adview_advertis = tt_adview_advertis;
    }

    public void setUnion_advertis(String union_advertis) {
        this.union_advertis = union_advertis;
    }

    @Override
    public String toString() {
        // inner_advertis is left out of this text, although the other fields are printed.
        return "AdvertisConfig{" +
                "show_advertis=" + show_advertis +
                ", tt_adview_advertis='" + tt_adview_advertis + '\'' +
                ", advertis_configs=" + advertis_configs +
                ", union_advertis=" + union_advertis +
                '}';
    }

    /**
     * Copies each field reference from appConfig, so the list object is shared with it rather than
     * duplicated, and a null appConfig throws NullPointerException on the first read. This is the
     * only shown way to set show_advertis, since that field has no setter.
     */
    public AdvertisConfig(AppConfig appConfig) {
        this.show_advertis = appConfig.show_advertis;
        this.tt_adview_advertis = appConfig.tt_adview_advertis;
        this.advertis_configs = appConfig.advertis_configs;
        this.union_advertis = appConfig.union_advertis;
        this.inner_advertis = appConfig.inner_advertis;
    }
}
