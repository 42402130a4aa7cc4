/*
 * Paged result whose data is a List of FaceTemplate.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.FaceTemplate;

import java.util.List;

public class FaceTemplateResp extends BasePageResp<List<FaceTemplate>> {
}
