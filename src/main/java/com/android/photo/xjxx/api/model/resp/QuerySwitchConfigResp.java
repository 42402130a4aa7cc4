package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.SwitchConfigInfo;

/**
 * The client switches (key and value) set on the server.
 */
public class QuerySwitchConfigResp extends BaseResp<SwitchConfigInfo> {
}
