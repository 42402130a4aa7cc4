/*
 * Carries one page of video ring-tone items in list, on top of what BasePageRingResp holds.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.VrbtItem;

import java.util.List;

/**
 * One page of video ring-tones.
 */
public class QueryUnicomVrbtListRingResp extends BasePageRingResp {
    private List<VrbtItem> list;

    public List<VrbtItem> getList() {
        return list;
    }
}
