/*
 * Adds paging counters to BaseResp; the payload keeps type T, which the subclasses here fix to a
 * List of items. No counter is derived from another, and each is stored exactly as set.
 */
package com.android.photo.xjxx.api.model.resp;

public class BasePageResp<T> extends BaseResp<T> {
    //是否还有下一页
    protected boolean has_more;
    //    总页数
    protected int page_count;
    //    当前页
    protected int page_index;
    //    每页的记录数
    protected int page_size;
    //    所有的记录数
    protected int record_count;

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getRecord_count() {
        return record_count;
    }

    public boolean has_more() {
        return has_more;
    }



    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    public BasePageResp(boolean flag, String msg) {
        // Passes straight to BaseResp(flag, msg), so code stays null and every paging field starts
        // at 0 or false.
        super(flag, msg);
    }

    public BasePageResp() {
    }
}
