/*
 * Unpaged result whose data is a List of HomeFunctionInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.HomeFunctionInfo;

import java.util.List;

public class HomeFunctionResp extends BaseResp<List<HomeFunctionInfo>> {
}
