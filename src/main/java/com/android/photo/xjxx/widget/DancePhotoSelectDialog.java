/*
 * Bottom sheet that lets the user choose between picking a gallery picture and taking a photo for
 * a given ability and style. Each option notifies the optional listener, records a click event
 * tagged with the ability and style ids, and then dismisses. show and dismiss are overridden to
 * record page enter and exit events, so every close path logs one exit, including the close icon.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.bramerel.xjxx.R;

public class DancePhotoSelectDialog extends ActionSheetDialog {

    private Activity activity2;
    private int abilityTypeId;
    private int abilityId;
    private int abilityStyleId;
    private DancePhotoSelectListener listener;
    private RelativeLayout selectPictureLayout;
    private RelativeLayout takePhotoLayout;
    private ImageView closeButton;

    public DancePhotoSelectDialog(@NonNull Activity activity, int abilityTypeId, int abilityId, int abilityStyleId, DancePhotoSelectListener listener) {
        super(activity);
        this.activity2 = activity;
        this.abilityTypeId = abilityTypeId;
        this.abilityId = abilityId;
        this.abilityStyleId = abilityStyleId;
        this.listener = listener;
    }

    @Override
    View createContentView2() {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // here.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_photo_select_dance, null);
        selectPictureLayout = contentView.findViewById(R.id.rl_select_picture);
        takePhotoLayout = contentView.findViewById(R.id.rl_take);
        closeButton = contentView.findViewById(R.id.iv_close);

        // Each area has its own handler, so clicks here never reach onContentClick.
        selectPictureLayout.setOnClickListener(this::onSelectPictureClick);
        takePhotoLayout.setOnClickListener(this::onTakePhotoClick);
        closeButton.setOnClickListener(this::onCloseClick);
        return contentView;
    }

    @Override
    void onContentClick(View view) {

    }

    /**
     * The listener is called first. With a null listener the click is still logged and the sheet
     * still closes.
     */
    private void onSelectPictureClick(View v) {
        if (listener != null)
            listener.onSelectPicture();

        // The page_name here is PhotoSelectDialog, while the enter and exit events below use
        // DancePhotoSelectDialog, so click events and page events are grouped under different
        // names.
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
     * Follows the same sequence as the gallery option, but is logged with click_location
     * upload_photo.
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
        // The exit event is logged after the base dismiss, once per dismiss call, whichever
        // handler triggered it.
        super.dismiss();

        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_exit")
                        .buildProperties("page_name", "DancePhotoSelectDialog")
        );
    }

    @Override
    public void show() {
        // The enter event is recorded only after the base class has shown the window.
        super.show();
        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_enter")
                        .buildProperties("page_name", "DancePhotoSelectDialog")
        );
    }

    /**
     * Callbacks for the two choices. Closing with the icon triggers neither of them.
     */
    public interface DancePhotoSelectListener {
        void onSelectPicture();

        void onTakePhoto();
    }
}
