/*
 * Paged result whose data is a List of PhotographyInfo.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.PhotographyInfo;

import java.util.List;

public class PhotographyResp extends BasePageResp<List<PhotographyInfo>>{
}
