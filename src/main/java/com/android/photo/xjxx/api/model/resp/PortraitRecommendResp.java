/*
 * Paged result whose data is a List of AbilityPortraitInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AbilityPortraitInfo;

import java.util.List;

public class PortraitRecommendResp extends BasePageResp<List<AbilityPortraitInfo>> {
}
