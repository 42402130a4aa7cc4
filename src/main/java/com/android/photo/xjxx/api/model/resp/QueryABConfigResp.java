/*
 * Unpaged result whose data is a List of ABConfigInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.ABConfigInfo;

import java.util.List;

public class QueryABConfigResp  extends BaseResp<List<ABConfigInfo>>{

}
