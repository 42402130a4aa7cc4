/*
 * Binds BaseResp to a list of ListTabCategory entries and adds no members of its own.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;

import java.util.List;

public class QueryListTabCategoryResp extends BaseResp<List<ListTabCategory>> {

}
