/*
 * Asks the user to confirm setting a vrbt item on a mobile number, showing the item name and the
 * formatted number. Confirming hides the dialog and passes the number to a new VrbtOrderManager
 * built for the item; cancelling only hides it.
 */
package com.android.photo.xjxx.app.operator.unicom;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.android.photo.xjxx.widget.ActivityDialog;
import com.bramerel.xjxx.R;

import app.support.StringHelper;

import app.operator.VrbtOrderManager;

public class SetVrbtConfirmDialog extends ActivityDialog {

    private String mobile;
    private VrbtItem vrbtItem;

    public SetVrbtConfirmDialog(Activity activity, String mobile, VrbtItem vrbtItem) {
        super(activity);

        this.mobile = mobile;
        this.vrbtItem = vrbtItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_set_vrbt;
    }

    @Override
    protected void initViews() {
        // A null vrbtItem or a missing view throws here; the catch leaves the texts at their
        // layout defaults instead of crashing.
        try {
            TextView mTvVrbtName = findViewById(R.id.tv_vrbt_name);
            TextView mTvMobile = findViewById(R.id.tv_mobile);

            mTvVrbtName.setText("视频名称：" + vrbtItem.getName());
            mTvMobile.setText("手机号：" + StringHelper.formatMobile(mobile));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                hide();
                break;
            case R.id.btn_sure:
                // Hidden first, so the dialog is gone before setVrbt starts its work.
                hide();
                // A new manager is created on each confirm; none is kept in a field.
                VrbtOrderManager vrbtOrderManager = new VrbtOrderManager(activity, vrbtItem);
                vrbtOrderManager.setVrbt(mobile);
                break;
            default:
                break;
        }
    }
}
