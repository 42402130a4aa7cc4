package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.UploadInfo;

/**
 * Where and with which keys one file is uploaded.
 */
public class VodUploadInfoResp extends BaseResp<UploadInfo> {
}
