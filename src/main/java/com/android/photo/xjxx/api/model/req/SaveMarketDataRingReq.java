/*
 * Request saving a market event path with an optional ecpm string. Neither constructor sets
 * mobile, so it keeps whatever the base class holds.
 */
package com.android.photo.xjxx.api.model.req;

public class SaveMarketDataRingReq extends BaseRingReq {
    private String ev_path;
    private String ecpm;

    public SaveMarketDataRingReq(String ev_path) {
        // Delegates with ecpm null, so toString then shows ecpm='null'.
        this(ev_path, null);
    }

    public SaveMarketDataRingReq(String ev_path, String ecpm) {
        this.ev_path = ev_path;
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getEv_path() {
        return ev_path;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }

    @Override
    public String toString() {
        return "SaveMarketDataRingReq{" +
                "ev_path='" + ev_path + '\'' +
                ", ecpm='" + ecpm + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
