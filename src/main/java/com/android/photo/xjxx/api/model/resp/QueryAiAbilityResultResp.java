/*
 * Result whose data is a single AiImgResult.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AiImgResult;

public class QueryAiAbilityResultResp  extends BaseResp<AiImgResult>{

}
