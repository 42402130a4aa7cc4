/*
 * Adds a page index and page size to the ring request fields of BaseRingReq. The BaseRingReq
 * constructor runs first even with the no-argument form, which leaves both page values at 0.
 */
package com.android.photo.xjxx.api.model.req;

public class BaseQueryRingReq extends BaseRingReq {

    protected int page_index;
    protected int page_size;

    public BaseQueryRingReq(int page_index, int page_size) {
        this.page_index = page_index;
        this.page_size = page_size;
    }

    public BaseQueryRingReq() {
    }

    public int getPage_index() {
        return page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    @Override
    public String toString() {
        return "BaseQueryRingReq{" +
                "page_index=" + page_index +
                ", page_size=" + page_size +
                '}';
    }

    /**
     * The Integer overloads unbox their argument, so passing null throws NullPointerException; an
     * int argument picks the int overload instead.
     */
    public void setPage_index(Integer page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }
}
