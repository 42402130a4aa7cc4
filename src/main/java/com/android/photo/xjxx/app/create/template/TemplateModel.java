/*
 * Fetches template pages for the template list. Its one method obtains the PhotoApi Retrofit
 * service from the repository manager and returns that service's Observable for the given page
 * request, leaving threading and subscription to the caller.
 */
package com.android.photo.xjxx.app.create.template;

import com.android.photo.xjxx.api.model.req.QueryTemplatePageReq;
import com.android.photo.xjxx.api.model.resp.TemplateResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import di.ITemplateModel;

import com.jess.arms.integration.IRepositoryManager;

public class TemplateModel extends BaseModel implements ITemplateModel {
    public TemplateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TemplateResp> queryTemplatesByColumnsId(QueryTemplatePageReq pageReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryTemplatesByColumnsId(pageReq);
    }
}
