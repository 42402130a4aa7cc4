package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.TemplateInfo;
import java.util.List;

/**
 * One page of templates.
 */
public class TemplateResp extends BasePageResp<List<TemplateInfo>> {
}
