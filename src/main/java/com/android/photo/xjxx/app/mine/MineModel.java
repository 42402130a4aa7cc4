/*
 * Mine-screen model over BaseModel's repository manager, with Gson and Application fields that
 * MineModelInjector assigns and onDestroy clears.
 */
package com.android.photo.xjxx.app.mine;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import mine.MineContract;
import com.jess.arms.integration.IRepositoryManager;

/**
 * 個人中心Model實現類
 */
public class MineModel extends BaseModel implements MineContract {

    Gson gson;
    Application application;

    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
