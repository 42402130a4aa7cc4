/*
 * Mine-screen presenter over a MineContract model and a MineView. MinePresenterInjector sets its
 * errorHandler field, and onDestroy clears it.
 */
package com.android.photo.xjxx.app.mine;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.jess.arms.mvp.BasePresenter;

import mine.MineContract;
import mine.MineView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 個人中心Presenter實現類
 */
public class MinePresenter extends BasePresenter<MineContract, MineView> {
    RxErrorHandler errorHandler;

    private List<ListTabCategory> productionTabCategories = new ArrayList<>();

    public MinePresenter(MineContract model, MineView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

}
