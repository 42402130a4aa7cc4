/*
 * Result whose data is a single AppConfig.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AppConfig;

public class QueryAppConfigResp extends BaseResp<AppConfig> {
}
