package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.SubmitImg;

/**
 * Answer to an AI job submit, resume or availability check: the job's request id, status and message.
 */
public class SubmitImgResp extends BaseResp<SubmitImg> {
}
