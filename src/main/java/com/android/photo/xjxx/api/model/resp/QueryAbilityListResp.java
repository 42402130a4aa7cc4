/*
 * Paged result whose data is a List of AiAbilityStyleInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;

import java.util.List;

public class QueryAbilityListResp extends BasePageResp<List<AiAbilityStyleInfo>>{
}
