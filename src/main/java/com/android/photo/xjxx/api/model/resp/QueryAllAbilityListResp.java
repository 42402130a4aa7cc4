/*
 * Paged result whose data is a List of AiAbilityInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AiAbilityInfo;

import java.util.List;

public class QueryAllAbilityListResp extends BasePageResp<List<AiAbilityInfo>>{
}
