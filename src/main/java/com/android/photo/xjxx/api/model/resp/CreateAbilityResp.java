package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AiCreateAbilityInfo;

import java.util.List;

/**
 * getData returns a List of AiCreateAbilityInfo, or null if none was set.
 */
public class CreateAbilityResp extends BaseResp<List<AiCreateAbilityInfo>> {
}
