package com.android.photo.xjxx.api.model.entity;

/**
 * Pairs an ad id with its integer CPM price, which reads 0 until set.
 */
public class AdCpmConfig {
    private String adid;
    private int cpmPrice;

    public String getAdid() {
        return adid;
    }

    public int getCpmPrice() {
        return cpmPrice;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setCpmPrice(int cpmPrice) {
        this.cpmPrice = cpmPrice;
    }
}
