/*
 * Common envelope for API results: a success flag, a code and message, a new-feature flag, server
 * time, two URL prefix strings and a payload of type T. Subclasses fix T to a single entity or a
 * List, and some also add paging fields. The three constructors build an empty shell, a flag plus
 * message, or a flag plus code plus message. Because it is Serializable, Java serialization of an
 * instance needs its payload to be serializable too.
 */
package com.android.photo.xjxx.api.model.resp;

import androidx.room.Ignore;

import java.io.Serializable;

/**
 * 功能：api返回数据基类
 */
public class BaseResp<T> implements Serializable {

    //    成功标识
    private boolean flag;
    //    有新功能
    private boolean has_new;
    //    服务器时间，可以用来对时
    private String now;
    //缓存中图片前缀地址
    @Ignore
    private String urls;

    @Ignore
    private String cdn_urls;
    //    返回码
    private String code;
    //    返回消息
    private String msg;
    //    业务数据：单个实体或列表
    @Ignore
    private T data;

    public String getCdn_urls() {
        return cdn_urls;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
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

    public void setCdn_urls(String cdn_urls) {
        this.cdn_urls = cdn_urls;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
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

    /**
     * Prints the payload through its own toString, so the payload type decides how it appears.
     */
    @Override
    public String toString() {
        return "BaseResp{" +
                "flag=" + flag +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", has_new=" + has_new +
                ", now='" + now + '\'' +
                ", urls='" + urls + '\'' +
                ", cdn_urls='" + cdn_urls + '\'' +
                ", data=" + data +
                '}';
    }

    public BaseResp() {
    }

    public BaseResp(boolean flag, String msg) {
        // Leaves code null, whereas BaseRingResp fills the code from the flag.
        this(flag, null, msg);
    }

    public BaseResp(boolean flag, String code, String msg) {
        this.flag = flag;
        this.code = code;
        this.msg = msg;
    }
}
