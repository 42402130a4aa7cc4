package com.android.photo.xjxx.api.model.req;

/**
 * Asks for the stored user's info; BaseRingReq carries the ids and the mobile.
 */
public class QueryUserInfoByIdRingReq extends BaseRingReq {
}
