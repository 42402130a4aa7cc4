/*
 * Paged template query for one column ID, with paging passed to the base class.
 */
package com.android.photo.xjxx.api.model.req;

public class QueryTemplatePageReq extends BaseQueryReq {

    /**
     * 栏目id
     */
    private int createColumnsId;

    public QueryTemplatePageReq() {
    }

    public int getCreateColumnsId() {
        return createColumnsId;
    }

    public void setCreateColumnsId(int createColumnsId) {
        this.createColumnsId = createColumnsId;
    }

    public QueryTemplatePageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * Unless this constructor or the setter is used, createColumnsId stays 0.
     */
    public QueryTemplatePageReq(Integer pageIndex, Integer pageSize, int createColumnsId) {
        super(pageIndex, pageSize);
        this.createColumnsId = createColumnsId;
    }
}
