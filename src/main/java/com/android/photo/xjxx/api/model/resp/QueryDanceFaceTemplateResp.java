/*
 * Binds BaseResp to a single DanceFaceTemplateInfo value and declares nothing further.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.DanceFaceTemplateInfo;

public class QueryDanceFaceTemplateResp extends BaseResp<DanceFaceTemplateInfo> {

}
