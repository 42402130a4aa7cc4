package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AdviceTypeInfo;

import java.util.List;

/**
 * 描述: 意见类型返回类
 */
public class AdviceTypeResp extends BaseResp<List<AdviceTypeInfo>> {

}
