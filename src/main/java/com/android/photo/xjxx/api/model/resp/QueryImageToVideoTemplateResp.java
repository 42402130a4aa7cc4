/*
 * Binds BaseResp to a single ImageToVideoTemplateInfo value and declares nothing further.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.ImageToVideoTemplateInfo;

public class QueryImageToVideoTemplateResp extends BaseResp<ImageToVideoTemplateInfo> {

}
