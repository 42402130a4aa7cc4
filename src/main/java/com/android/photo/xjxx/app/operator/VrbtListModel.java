/*
 * Model for the list screen. It adds no data access of its own, and on destroy it drops its Gson
 * and Application references after the base cleanup.
 */
package com.android.photo.xjxx.app.operator;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IVrbtListModel;

import com.jess.arms.integration.IRepositoryManager;

public class VrbtListModel extends BaseModel implements IVrbtListModel {

    Gson gson;

    Application application;

    public VrbtListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
