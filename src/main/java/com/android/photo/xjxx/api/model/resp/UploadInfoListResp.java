package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import java.util.List;

/**
 * Upload targets for several files, one UploadInfo each, in the order asked for.
 */
public class UploadInfoListResp extends BaseResp<List<UploadInfo>> {
}
