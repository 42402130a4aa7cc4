package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.CreateAbilityInfo;

import java.util.List;

/**
 * getData returns a List of CreateAbilityInfo, or null if none was set.
 */
public class CreateAbilityResp extends BaseResp<List<CreateAbilityInfo>> {
}
