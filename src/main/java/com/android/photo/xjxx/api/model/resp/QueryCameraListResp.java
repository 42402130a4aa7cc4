/*
 * Paged result whose data is a List of CameraAbilityInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.CameraAbilityInfo;

import java.util.List;

public class QueryCameraListResp extends BasePageResp<List<CameraAbilityInfo>> {
}
