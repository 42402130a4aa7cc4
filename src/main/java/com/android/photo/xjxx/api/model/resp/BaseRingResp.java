/*
 * Envelope for ring-service results: a success flag, code, message, new-feature and cache flags,
 * server time and a URL prefix. It has no payload field, so each subclass declares its own data
 * fields. Unlike BaseResp, it does not implement Serializable.
 */
package com.android.photo.xjxx.api.model.resp;

/**
 * 功能：api返回数据基类
 */
public class BaseRingResp {

    //    成功标识
    private boolean flag;
    //是否有缓存
    protected boolean  has_cache;
    //    有新功能
    private boolean has_new;
    //    服务器时间，可以用来对时
    private String now;
    //缓存中图片前缀地址
    private String urls;
    //    返回码
    private String code;
    //    返回消息
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getNow() {
        return now;
    }

    public String getUrls() {
        return urls;
    }



    public boolean has_new() {
        return has_new;
    }

    public boolean isFlag() {
        return flag;
    }
    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setHas_new(boolean has_new) {
        this.has_new = has_new;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public boolean has_cache() {
        return has_cache;
    }

    public void setHas_cache(boolean has_cache) {
        this.has_cache = has_cache;
    }
    public BaseRingResp() {
    }

    public BaseRingResp(boolean flag, String msg) {
        // Derives the code from the flag. For example, BaseRingResp(true, "ok") gets code "000000"
        // and BaseRingResp(false, "err") gets "999999".
        this(flag,flag?"000000":"999999", msg);
    }

    public BaseRingResp(boolean flag, String code, String msg) {
        this.flag = flag;
        this.code = code;
        this.msg = msg;
    }
}
