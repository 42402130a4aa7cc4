/*
 * Clickable text span that opens the app's WebViewActivity with a title and a URL. The URL is
 * built from a fixed host, the given path and query parameters from OaidHelper. updateDrawState
 * styles the link in the given color, with no underline and no background.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.photo.xjxx.app.web.WebViewActivity;

import com.android.photo.xjxx.util.OaidHelper;

/**
 * 一段文字超链接
 *
 */
public class WebLinkSpan extends ClickableSpan {

    private String title;
    private String path;
    private int linkColor;

    public WebLinkSpan(String title, String path, int linkColor) {
        this.path = path;
        this.title = title;
        this.linkColor = linkColor;
    }

    /**
     * 打开内置的webView
     */
    private void openWebPage(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("data_title", title);
        // The path is appended directly after the host, followed by OaidHelper's parameters and
        // then is_new=true joined with '&'. The URL is therefore well formed only if the path or
        // those parameters already supply the '?'.
        intent.putExtra("data_url", "https://app.example:4432" + path + OaidHelper.getInstance().getUrlParams() + "&is_new=true");
        context.startActivity(intent);
    }

    @Override
    public void onClick(View widget) {
        //打开内置的webView
        openWebPage(widget.getContext());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(linkColor);
        ds.setUnderlineText(false);
        // A zero bgColor means no background highlight is drawn behind the link text.
        ds.bgColor = 0;
    }
}
