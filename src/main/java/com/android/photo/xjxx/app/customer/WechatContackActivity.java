package com.android.photo.xjxx.app.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.NativeActivityHelper;
import app.support.GlideLoader;
import app.support.PrefsStore;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

/**
 * Shows the WeChat name and a QR image, and offers to copy the name and open WeChat.
 */
public class WechatContackActivity extends BaseActivity {

    @BindView(R.id.sdv_course)

    SimpleDraweeView mSdvCourse;

    @BindView(R.id.tv_wechat_name)
    TextView mTvWechatName;
    @BindView(R.id.tv_go_wechat)
    TextView mTvGoWeChat;


    /**
     * Loaded into mSdvCourse in initData.
     */
    private String qrCodeUrl = "https://files.example/server3/image/xjxx_wechat.gif";
    private String wechatName;

    private void copyWechatIdAndOpen() {
        try {
            // The name is copied first, so it is on the clipboard even when the app launch below
            // does not happen.
            ClipData myClip = ClipData.newPlainText("text", wechatName);
            ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            myClipboard.setPrimaryClip(myClip);

            // A null launch intent means the package is not installed; only the copy is done.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            // Shares the "webcat_name" key and the R.string.helper default with CustomerActivity.
            wechatName = PrefsStore.getInstance().getString("webcat_name", getString(R.string.helper));
            mTvWechatName.setText(wechatName);

            // The button reads wechat_attention followed by the name in 【】 brackets.
            mTvGoWeChat.setText(getString(R.string.wechat_attention) + "【" + wechatName + "】");

            GlideLoader.loadImage(mSdvCourse, qrCodeUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wechat_contack;
    }

    @OnClick({R.id.iv_back, R.id.tv_go_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_wechat:
                copyWechatIdAndOpen();
                break;
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            // Any non-null EventMessage closes this screen unless it is the top activity.
            if (NativeActivityHelper.isTopActivity(this) == false) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When verify returns false the process exits; super.onCreate has already run.
        if (SecurityChecker.verify(this) == false) {
            System.exit(0);
            finish();
            return;
        }
    }
}
