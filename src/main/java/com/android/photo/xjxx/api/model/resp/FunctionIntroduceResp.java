/*
 * Result whose data is a single FunctionIntroduceInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.FunctionIntroduceInfo;

public class FunctionIntroduceResp extends  BaseResp<FunctionIntroduceInfo> {
}
