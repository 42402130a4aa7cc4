/*
 * Adds a has-more flag, a page count and a record count to BaseRingResp. It has no payload or page
 * index of its own.
 */
package com.android.photo.xjxx.api.model.resp;

public  class BasePageRingResp extends BaseRingResp{
    protected boolean has_more;
    //    总页数
    protected int page_count;
    //    所有的记录数
    protected int record_count;



    public int getPage_count() {
        return page_count;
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


    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    /**
     * Delegates to BaseRingResp(flag, msg), which sets the code to "000000" or "999999" from the
     * flag. The paging fields stay 0 and false.
     */
    public BasePageRingResp(boolean flag, String msg) {
        super(flag, msg);
    }

    public BasePageRingResp() {
    }
}
