/*
 * Binds BaseResp to a single AiMattingResult value and declares nothing further.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AiMattingResult;

public class QueryMattingResultResp extends BaseResp<AiMattingResult> {

}
