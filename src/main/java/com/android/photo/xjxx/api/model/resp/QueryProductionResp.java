/*
 * Binds BasePageResp to a list of AiProductionInfo entries and adds no members of its own.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.AiProductionInfo;

import java.util.List;

public class QueryProductionResp extends BasePageResp<List<AiProductionInfo>> {

}
