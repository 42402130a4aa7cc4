package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.NewProductInfo;

/**
 * 功能：新品预览界面返回类
 */
public class NewProductResp extends BaseResp<NewProductInfo> {
}
