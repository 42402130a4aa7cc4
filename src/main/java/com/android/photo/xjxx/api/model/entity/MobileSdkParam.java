/*
 * Groups the values sent to a mobile SDK: an API key and secret, a mobile number, the client
 * version and a user id. It is Serializable and can be built empty and filled by setters or built
 * in one call with all five values.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

public class MobileSdkParam implements Serializable {
    private String api_key;
    private String api_secret;
    private String mobile;
    private String client_version;
    private String uid;


    public String getApi_key() {
        return api_key;
    }

    public String getApi_secret() {
        return api_secret;
    }

    public String getClient_version() {
        return client_version;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUid() {
        return uid;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setApi_secret(String api_secret) {
        this.api_secret = api_secret;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Prints every field, each quoted, including the api_secret value held by this object.
     */
    @Override
    public String toString() {
        return "MobileSdkParam{" +
                "api_key='" + api_key + '\'' +
                ", api_secret='" + api_secret + '\'' +
                ", mobile='" + mobile + '\'' +
                ", client_version='" + client_version + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    /**
     * Leaves all five strings null until the setters run.
     */
    public MobileSdkParam() {
    }

    /**
     * The arguments are all strings, so their order is the only guard: key, secret, mobile, client
     * version, then uid.
     */
    public MobileSdkParam(String api_key, String api_secret, String mobile, String client_version, String uid) {
        this.api_key = api_key;
        this.api_secret = api_secret;
        this.mobile = mobile;
        this.client_version = client_version;
        this.uid = uid;
    }
}
