/*
 * Request that carries one int image count on top of BaseReq.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * 功能：上传次数请求类
 */
public class UploadInfoReq extends BaseReq {
    private int count;//图片张数
    public UploadInfoReq(int sumCount) {
        this.count = sumCount;
    }
}
