/*
 * Data-side contract for the screen: returns an Observable of the style-list response for a given
 * request, implemented over the remote API.
 */
package com.android.photo.xjxx.app.background;

import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;

import io.reactivex.Observable;
import com.jess.arms.mvp.IModel;

interface IReplaceBackgroundModel extends IModel {

    Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq queryAbilityListReq);
}
