/*
 * Request holding one image-generation category ID for listing styles; no accessor reads it back.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 查询风格列表
 */
public class QueryStyleListReq extends BaseReq {

    public QueryStyleListReq(int categoryId) {
        this.categoryId = categoryId;
    }

    /** 生图分类 */
    private int categoryId;
}
