/*
 * Shows one help page in a web view, chosen by the data type the activity passes when it creates
 * the fragment. readArguments builds the page address from that type, an api key, a device id and
 * the current time. initData then attaches a chrome client that drives the progress bar, and loads
 * the page. Whenever a non-empty title arrives, the fragment decides from it whether the page is
 * resolved and re-registers with FaqActivity, which consults handleBack on back presses.
 */
package com.android.photo.xjxx.app.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.photo.xjxx.app.web.CustomWebView;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;

import app.support.NativeLog;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.StringHelper;

import com.jess.arms.di.component.AppComponent;

public class FaqFragment extends BaseFragment {

    private String url;

    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.wv_web)
    CustomWebView mWebView;

    /**
     * True while the last non-empty title contained the marker phrase; handleBack resets it after
     * stepping back once.
     */
    private boolean resolved;

    /**
     * Stores the type under "data_type", the key readArguments reads back.
     */
    public static FaqFragment newInstance(int dataType) {
        FaqFragment frag = new FaqFragment();
        Bundle args = new Bundle();
        args.putInt("data_type", dataType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        StringBuilder url = new StringBuilder();
        String deviceId = OaidHelper.getInstance().getDeviceId();
        // getInt returns 0 when the key is absent.
        int dataType = savedInstanceState.getInt("data_type");
        // The current time goes last, giving each built address a distinct v parameter.
        url.append("https://faq.example:4432/client/h5/faq_v2").append("?api_key=").append(OaidHelper.getInstance().getApiKey())
                .append("&phone_model=").append(deviceId)
                .append("&type=").append(dataType)
                .append("&v=").append(System.currentTimeMillis());
        this.url = url.toString();
        NativeLog.debug("neil", TAG + " -> mUrl : " + this.url);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any failure while attaching the client or loading is printed and swallowed, so the
        // fragment stays up.
        try {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (mProgressBar == null) {
                        return;
                    }
                    // At 100 the load is complete and the bar is hidden; any smaller value shows
                    // the bar at that percentage.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (StringHelper.isNotEmpty(title)) {
                        // Re-evaluated on every non-empty title, so moving to a page whose title
                        // lacks the phrase clears the flag and unregisters the fragment.
                        resolved = title.contains("问题解决");
                        registerWithActivity();
                    }
                    super.onReceivedTitle(view, title);
                }
            });
            mWebView.loadUrl(url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the activity should run its own back handling. When the page is resolved,
     * it steps the web view back one page, clears the flag and returns false, so the activity
     * stays open.
     */
    public boolean handleBack() {
        if (resolved) {
            if (mWebView != null) {
                mWebView.goBack();
            }
            resolved = false;
            return false;
        }
        return true;
    }

    public void registerWithActivity() {
        // Passes this fragment while resolved and null otherwise, so only a resolved page can
        // intercept back.
        if (getActivity() != null)
            ((FaqActivity) getActivity()).setFragment(resolved ? this : null);
    }
}
