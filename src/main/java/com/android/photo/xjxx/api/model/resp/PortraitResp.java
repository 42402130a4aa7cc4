package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.PortraitInfo;

/**
 * 功能：作品详情返回类
 */
public class PortraitResp extends BaseResp<PortraitInfo>{
}
