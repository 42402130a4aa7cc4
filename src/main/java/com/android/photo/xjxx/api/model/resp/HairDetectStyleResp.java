/*
 * Result whose data is a single HairStyleInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.HairStyleInfo;

public class HairDetectStyleResp extends BaseResp<HairStyleInfo> {
}
