/*
 * Paged VRBT list query by category name, which also carries an operator type through the base
 * class. The constructor maps one reserved category name to an empty string and passes every other
 * name through unchanged.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 查询vrbt列表
 */
public class QueryVrbtListRingReq extends BaseQueryRingReq {

    private static final long serialVersionUID = 1L;

    /** 定义分类名称 */
    private String category_name;


    public QueryVrbtListRingReq() {
    }

    public QueryVrbtListRingReq(int operatorType,int page_index, int page_size,String category_name ) {
        super.setOperator_type(operatorType);
        this.page_index = page_index;
        this.page_size = page_size;
        // Calling equals on the literal keeps a null category_name null instead of throwing. The
        // setter applies no such mapping.
        this.category_name = "\u63a8\u8350".equals(category_name) ? "" : category_name;
    }

    /** 定义分类名称 */
    public String getCategory_name() {
        return category_name;
    }


    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    @Override
    public String toString() {
        return "QueryVrbtListRingReq{" +
                "category_name='" + category_name + '\'' +
                ", page_index=" + page_index +
                ", page_size=" + page_size +
                '}';
    }
}
