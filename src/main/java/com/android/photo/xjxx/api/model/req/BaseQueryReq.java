package com.android.photo.xjxx.api.model.req;

/**
 * A paged query: BaseReq's common fields plus the page (1-based) and its size.
 */
public class BaseQueryReq extends BaseReq {
    protected int page_index;
    protected int page_size;

    public BaseQueryReq() {
    }

    public BaseQueryReq(Integer pageIndex, Integer pageSize) {
        this.page_index = pageIndex;
        this.page_size = pageSize;
    }
}
