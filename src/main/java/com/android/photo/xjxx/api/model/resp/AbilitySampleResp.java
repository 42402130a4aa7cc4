package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AbilitySample;

import java.util.List;

/**
 * 功能：作品返回类
 */
public class AbilitySampleResp extends BaseResp<List<AbilitySample>> {
}
