/*
 * Wraps one list of ClientCustomConfig; the accessors are named without the field's DTO part but
 * read and write that same list, which is null until set.
 */
package com.android.photo.xjxx.api.model.entity;

import java.util.List;

public class SwitchConfigInfo {
    private List<ClientCustomConfig> clientSwitchStatusDTOList;

    public List<ClientCustomConfig> getClientSwitchStatusList() {
        return clientSwitchStatusDTOList;
    }

    public void setClientSwitchStatusList(List<ClientCustomConfig> clientSwitchStatusDTOList) {
        this.clientSwitchStatusDTOList = clientSwitchStatusDTOList;
    }
}
