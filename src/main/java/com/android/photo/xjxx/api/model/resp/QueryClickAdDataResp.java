/*
 * Binds BaseResp to a single ClickAdData value and declares nothing further.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.ClickAdData;

public class QueryClickAdDataResp extends BaseResp<ClickAdData> {

}
