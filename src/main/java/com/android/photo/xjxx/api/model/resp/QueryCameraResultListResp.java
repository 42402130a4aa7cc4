/*
 * Binds BaseResp to a list of CameraResultAbility entries and adds no members of its own.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.CameraResultAbility;

import java.util.List;

public class QueryCameraResultListResp extends BaseResp<List<CameraResultAbility>> {

}
