/*
 * Unpaged result whose data is a List of HomeBannerInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.HomeBannerInfo;

import java.util.List;

public class HomeBannerResp extends BaseResp<List<HomeBannerInfo>> {
}
