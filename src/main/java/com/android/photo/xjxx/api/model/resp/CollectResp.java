/*
 * Result whose data is a single CollectInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.CollectInfo;

public class CollectResp extends BaseResp<CollectInfo> {
}
