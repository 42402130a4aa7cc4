/*
 * Reports an order's outcome on top of BaseRingReq: an int order id plus a return code and
 * description. All three can be set through the three-argument constructor or the setters.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * 描述: 修改音乐订单状态请求类
 */
public class UpdateOrderStatusRingReq extends BaseRingReq {

    //订单id
    private int order_id;

    private String return_code;

    private String return_desc;

    public int getOrder_id() {
        return order_id;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_desc() {
        return return_desc;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public void setReturn_desc(String return_desc) {
        this.return_desc = return_desc;
    }

    public UpdateOrderStatusRingReq() {
    }

    @Override
    public String toString() {
        // Lists only this class's three fields and leaves out anything inherited from BaseRingReq.
        // Null strings print as 'null' inside the quotes.
        return "UpdateOrderStatusRingReq{" +
                "order_id=" + order_id +
                ", return_code='" + return_code + '\'' +
                ", return_desc='" + return_desc + '\'' +
                '}';
    }

    public UpdateOrderStatusRingReq(int order_id, String return_code, String return_desc) {
        this.order_id = order_id;
        this.return_code = return_code;
        this.return_desc = return_desc;
    }
}
