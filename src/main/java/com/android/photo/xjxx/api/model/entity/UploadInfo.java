/*
 * Holds upload settings as ten plain strings with accessors: a media id, an upload address and
 * auth, an access key id and secret with a security token, an endpoint, a bucket name and two
 * object names. toString prints them all but masks the auth, the secret and the token.
 */
package com.android.photo.xjxx.api.model.entity;

public class UploadInfo {
    private String mediaId;
    private String uploadAddress;
    private String uploadAuth;
    /**
     * toString prints the key id in full; only the secret, the token and the auth are masked.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucketName;
    /**
     * objectName and videoObjectName are set separately, and neither is derived from the other.
     */
    private String objectName;
    private String videoObjectName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    /**
     * Returns the secret unmasked; masking applies only inside toString.
     */
    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getObjectName() {
        return objectName;
    }

    /**
     * Like the secret getter, this returns the raw token, and only toString masks it.
     */
    public String getSecurityToken() {
        return securityToken;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getVideoObjectName() {
        return videoObjectName;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public void setVideoObjectName(String videoObjectName) {
        this.videoObjectName = videoObjectName;
    }

    /**
     * Prints every field, each in single quotes, but the upload auth, key secret and token show only
     * as '***' when set. An unset field
     * prints as 'null', so null and the text "null" look alike.
     */
    @Override
    public String toString() {
        return "UploadInfo{" +
                "mediaId='" + mediaId + '\'' +
                ", uploadAddress='" + uploadAddress + '\'' +
                ", uploadAuth='" + mask(uploadAuth) + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + mask(accessKeySecret) + '\'' +
                ", securityToken='" + mask(securityToken) + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", objectName='" + objectName + '\'' +
                ", videoObjectName='" + videoObjectName + '\'' +
                '}';
    }

    /**
     * Maps any non-null value to the same three stars, whatever its length or content, so the
     * output shows only whether a credential is set; null stays the text null.
     */
    private static String mask(String value) {
        return value == null ? "null" : "***";
    }
}
