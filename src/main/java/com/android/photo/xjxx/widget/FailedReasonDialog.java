/*
 * Bottom sheet that shows a reason message beside an image loaded from a URL. Both values are
 * optional: when StringHelper.isNotEmpty rejects one, that view keeps its inflated state. Tapping
 * the root area or the close icon only dismisses, and nothing is reported back to the caller.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bramerel.xjxx.R;

import app.support.GlideLoader;
import app.support.StringHelper;

public class FailedReasonDialog extends ActionSheetDialog {

    private Activity activity3;
    private String reason;
    private String imageUrl;
    private RelativeLayout clickableRoot;
    private ImageView closeButton;
    private ImageView originalImage;
    private TextView reasonText;

    public FailedReasonDialog(@NonNull Activity activity, String reason, String imageUrl) {
        super(activity);
        this.activity3 = activity;
        this.reason = reason;
        this.imageUrl = imageUrl;
    }

    @Override
    View createContentView2() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_failed_reason, null);
        clickableRoot = contentView.findViewById(R.id.rl_select);
        closeButton = contentView.findViewById(R.id.iv_close);
        originalImage = contentView.findViewById(R.id.iv_original);
        reasonText = contentView.findViewById(R.id.tv_reason);

        if (StringHelper.isNotEmpty(imageUrl)) {
            // The value 8 is passed straight to GlideLoader.loadRounded as its rounding argument.
            GlideLoader.loadRounded(originalImage, imageUrl, 8);
        }

        // A rejected reason leaves the text that the layout defines in place.
        if (StringHelper.isNotEmpty(reason)) {
            reasonText.setText(reason);
        }

        // The root and the close icon both just dismiss, so a tap anywhere on the root closes the
        // sheet.
        clickableRoot.setOnClickListener(this::onRootClick);
        closeButton.setOnClickListener(this::onCloseClick);
        return contentView;
    }

    @Override
    void onContentClick(View view) {

    }

    private void onRootClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
