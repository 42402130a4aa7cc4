/*
 * Carries a list of ClientCustomConfig on top of BaseRingResp, read and written through a plain
 * getter and setter.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.ClientCustomConfig;

import java.util.List;

public class QueryCustomConfigRingResp extends BaseRingResp {

    /**
     * Null until set. The setter stores the caller's list itself, so later edits to that list show
     * through the getter.
     */
    private List<ClientCustomConfig> clientCustomConfigs;

    public QueryCustomConfigRingResp() {
    }

    public QueryCustomConfigRingResp(boolean success, String message) {
        super(success, message);
    }

    public List<ClientCustomConfig> getClientCustomConfigs() {
        return clientCustomConfigs;
    }

    public void setClientCustomConfigs(List<ClientCustomConfig> clientCustomConfigs) {
        this.clientCustomConfigs = clientCustomConfigs;
    }
}
