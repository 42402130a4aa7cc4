/*
 * Shows two on/off switches, push and teen mode, whose states live in PrefsStore under
 * "accept_push" (default true) and "is_teen_mode" (default false). initData paints both switches
 * from the stored values. A click flips the stored value and repaints its icon. The teen-mode
 * click also posts TeenModeChangedEvent and closes the screen. onCreate ends the process when
 * SecurityChecker.verify fails.
 */
package com.android.photo.xjxx.app.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.PrefsStore;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import push.PushHelper;

import app.support.NativeActivityHelper;

import np.SecurityChecker;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import event.EventMessage;
import event.TeenModeChangedEvent;
import com.jess.arms.di.component.AppComponent;

/**
 * Settings screen with push and teen-mode switches whose states are stored through PrefsStore.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.switch_push)
    ImageView mIvSwitchPush;
    @BindView(R.id.switch_teen_mode)
    ImageView mIvSwitchTeenMode;

    /**
     * Left empty; this screen takes nothing from the DI component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * A null view only skips the icon. PushHelper.setPushEnabled is called with the given
     * state only when the push switch is passed.
     */
    private void setSwitchState(ImageView view, boolean open) {
        if (view != null) {
            view.setImageResource(open ? R.drawable.icon_btn_open : R.drawable.icon_btn_close);
        }
        if (view == mIvSwitchPush) {
            PushHelper.setPushEnabled(this, open);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Routing through setSwitchState also calls PushHelper.setPushEnabled with the stored
        // value. The push state is therefore re-applied every time this screen opens, not only on
        // a click.
        setSwitchState(mIvSwitchPush, PrefsStore.getInstance().getBoolean("accept_push", true));
        setSwitchState(mIvSwitchTeenMode, PrefsStore.getInstance().getBoolean("is_teen_mode", false));
    }

    @OnClick({R.id.iv_back, R.id.tv_accept_push, R.id.tv_teen_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_accept_push:
                // Read-then-write toggle. Example: the key is unset, so the read gives true; false
                // is stored, the icon shows closed, and push is disabled.
                boolean pushEnabled = PrefsStore.getInstance().getBoolean("accept_push", true);
                PrefsStore.getInstance().putBoolean("accept_push", !pushEnabled);
                setSwitchState(mIvSwitchPush, !pushEnabled);
                break;
            case R.id.tv_teen_mode:
                boolean teenMode = PrefsStore.getInstance().getBoolean("is_teen_mode", false);
                PrefsStore.getInstance().putBoolean("is_teen_mode", !teenMode);
                setSwitchState(mIvSwitchTeenMode, !teenMode);
                // The event is posted after the new value is stored, so a subscriber reading
                // PrefsStore sees the updated teen-mode state.
                EventBus.getDefault().post(new TeenModeChangedEvent());
                finish();
            default:
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * Any non-null EventMessage closes this screen when NativeActivityHelper.shouldStay(this)
     * returns false.
     */
    @Subscriber
    public void onEventMainThread(EventMessage message) {
        if (message != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When verify returns false, System.exit(0) terminates the process.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

}
