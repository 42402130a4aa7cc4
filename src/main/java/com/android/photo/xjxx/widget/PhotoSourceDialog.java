/*
 * Bottom sheet that offers the gallery or the camera as the photo source, with an optional title
 * and an optional sample image with a caption. Each choice calls the listener, logs a click tagged
 * with the ability and style ids, and then dismisses. show and dismiss log enter and exit events,
 * all under the page name PhotoSelectDialog. Title and sample overrides are applied only when
 * provided; otherwise the layout's defaults stay.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.bramerel.xjxx.R;

import app.support.NativeLog;

public class PhotoSourceDialog extends ActionSheetDialog {

    private Activity activity6;
    private TextView titleText;
    private TextView sampleText;
    private RelativeLayout selectPictureLayout;
    private RelativeLayout takePhotoLayout;
    private ImageView closeButton;
    private String title;
    /**
     * A drawable resource id. The value 0 means none and leaves the sample text view as inflated.
     */
    private int imageResId;
    /**
     * The caption shown with the sample image. It is applied only when imageResId is non-zero.
     */
    private String sampleTextValue;
    private int abilityId;
    private int abilityStyleId;
    private PhotoSourceListener listener;

    public PhotoSourceDialog(@NonNull Activity activity, String title, int imageResId, String sampleTextValue, int abilityId, int abilityStyleId, PhotoSourceListener listener) {
        super(activity);
        this.activity6 = activity;
        this.title = title;
        this.imageResId = imageResId;
        this.sampleTextValue = sampleTextValue;
        this.abilityId = abilityId;
        this.abilityStyleId = abilityStyleId;
        this.listener = listener;
    }

    @Override
    View createContentView2() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_photo_select, null);
        titleText = contentView.findViewById(R.id.tv_title);
        sampleText = contentView.findViewById(R.id.tv_error_sample_2);
        selectPictureLayout = contentView.findViewById(R.id.rl_select_picture);
        takePhotoLayout = contentView.findViewById(R.id.rl_take);
        closeButton = contentView.findViewById(R.id.iv_close);
        NativeLog.debug("dev", " -> mActivity : " + activity6);
        NativeLog.debug("dev", " -> mImageResource : " + imageResId);

        // For example, imageResId 0 with a caption set shows neither, because the caption is
        // applied only together with the image.
        if (imageResId != 0) {
            // Places the drawable above the text at its intrinsic size. The null arguments clear
            // any left, right or bottom drawables.
            sampleText.setCompoundDrawablesWithIntrinsicBounds(null, activity6.getDrawable(imageResId), null, null);
            sampleText.setText(sampleTextValue);
        }

        // A null or empty title keeps the layout's default heading.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        selectPictureLayout.setOnClickListener(this::onSelectPictureClick);
        takePhotoLayout.setOnClickListener(this::onTakePhotoClick);
        closeButton.setOnClickListener(this::onCloseClick);
        return contentView;
    }

    @Override
    void onContentClick(View view) {

    }

    /**
     * The listener fires before logging and dismissal. A null listener still gets the log entry
     * and the close.
     */
    private void onSelectPictureClick(View v) {
        if (listener != null)
            listener.onSelectPicture();

        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", "PhotoSelectDialog")
                        .buildProperties("click_location", "choose_photo")
                        .buildProperties("ability_id", this.abilityId)
                        .buildProperties("ability_style_id", this.abilityStyleId)
        );

        dismiss();
    }

    /**
     * Logged with click_location upload_photo, the same value DancePhotoSelectDialog uses for its
     * camera option.
     */
    private void onTakePhotoClick(View v) {
        if (listener != null)
            listener.onTakePhoto();

        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", "PhotoSelectDialog")
                        .buildProperties("click_location", "upload_photo")
                        .buildProperties("ability_id", this.abilityId)
                        .buildProperties("ability_style_id", this.abilityStyleId)
        );

        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Logging follows super.dismiss, so each dismiss call from any of the three handlers
        // records one exit event.
        super.dismiss();

        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_exit")
                        .buildProperties("page_name", "PhotoSelectDialog")
        );
    }

    @Override
    public void show() {
        super.show();

        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_enter")
                        .buildProperties("page_name", "PhotoSelectDialog")
        );
    }

    /**
     * Neither callback fires when the sheet is closed with the close icon.
     */
    public interface PhotoSourceListener {
        void onSelectPicture();

        void onTakePhoto();
    }
}
