/*
 * Models an ad position by id, code, name and status, with an optional list of nested entries of
 * the same type, so one instance can be the root of a tree of positions; the accessors neither
 * copy nor check anything.
 */
package com.android.photo.xjxx.api.model.entity;

import java.util.List;

public class AdConfigInfo {
    /**
     * Children use this same class, so each may hold its own list in turn; the getter returns the
     * stored list itself, so changes made through it show up here.
     */
    private List<AdConfigInfo> adScenarioConfig;
    private String positionCode;
    private int positionId;
    private String positionName;
    private String positionStatus;

    public List<AdConfigInfo> getAdScenarioConfig() {
        return adScenarioConfig;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public int getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPositionStatus() {
        return positionStatus;
    }

    public void setAdScenarioConfig(List<AdConfigInfo> adScenarioConfig) {
        this.adScenarioConfig = adScenarioConfig;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPositionStatus(String positionStatus) {
        this.positionStatus = positionStatus;
    }

    @Override
    public String toString() {
        // Nested entries are printed by the list's own toString, which calls this method for each
        // child, so the text grows with the depth of the tree; the list is also wrapped in quotes
        // like the string fields.
        return "AdConfigInfo{" +
                "positionId=" + positionId +
                ", positionCode='" + positionCode + '\'' +
                ", positionName='" + positionName + '\'' +
                ", positionStatus='" + positionStatus + '\'' +
                ", adScenarioConfig='" + adScenarioConfig + '\'' +
                '}';
    }
}
