/*
 * Binds BasePageResp to a list of CameraStyleInfo entries and adds no members of its own.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.CameraStyleInfo;

import java.util.List;

public class QueryCameraStyleListResp extends BasePageResp<List<CameraStyleInfo>> {

}
