/*
 * Bottom sheet that lists the user's saved face photos in a horizontal strip. It offers three
 * actions: upload a new photo, submit the chosen face, or toggle an edit mode for deleting faces.
 * The adapter reports selections and deletions through an anonymous listener. That listener
 * updates selectedFace and re-enables the submit button, and forwards deletions to the dialog's
 * listener. Toggling edit mode clears the selection and disables submit until another face is
 * tapped. show and dismiss log page enter and exit events.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.ActionLogger;

import com.android.photo.xjxx.adapter.UserFaceAdapter;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;
import app.support.NativeLog;

import java.util.List;

public class FaceSelectDialog extends ActionSheetDialog {

    private Activity activity5;
    private RecyclerView faceList;
    private TextView editButton;
    private ImageView closeButton;
    private RelativeLayout uploadPhotoLayout;
    private TextView submitButton;

    private List<UserFace> faces;
    private UserFaceAdapter adapter;
    /**
     * Preset to the first face when the list is non-empty. It is set to null on every edit toggle,
     * after which submit stays disabled until a face is tapped.
     */
    private UserFace selectedFace;
    /**
     * Flips on every tap of the edit button. When true, the adapter is in edit mode and the upload
     * entry is hidden.
     */
    private boolean editing;
    private FaceSelectListener listener;

    public FaceSelectDialog(@NonNull Activity activity, List<UserFace> faces, FaceSelectListener listener) {
        super(activity);
        this.activity5 = activity;
        this.faces = faces;
        this.listener = listener;
    }

    @Override
    View createContentView2() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_face_select, null);
        editButton = contentView.findViewById(R.id.tv_edit);
        uploadPhotoLayout = contentView.findViewById(R.id.rl_upload_photo);
        submitButton = contentView.findViewById(R.id.tv_produce);
        faceList = contentView.findViewById(R.id.rv_face);
        closeButton = contentView.findViewById(R.id.iv_close);
        NativeLog.debug("dev", " -> mActivity : " + activity5);

        editButton.setOnClickListener(this::onEditClick);
        uploadPhotoLayout.setOnClickListener(this::onUploadClick);
        closeButton.setOnClickListener(this::onCloseClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        // Called after every view lookup, because the adapter listener writes to submitButton.
        setupFaceList();
        return contentView;
    }

    @Override
    void onContentClick(View view) {

    }

    private void onEditClick(View view) {
        selectedFace = null;
        editing = !editing;
        // adapter is null when the face list was null or empty, since setupFaceList then builds
        // nothing. The toggle still updates the button text and the upload entry.
        if (adapter != null) {
            adapter.setEditMode(editing);
        }
        if (editing) {
            editButton.setText(activity5.getString(R.string.complete_edit));
            uploadPhotoLayout.setVisibility(View.GONE);
        } else {
            editButton.setText(activity5.getString(R.string.edit));
            uploadPhotoLayout.setVisibility(View.VISIBLE);
        }
        // Both entering and leaving edit mode grey out and disable submit, because selectedFace
        // was just cleared. Only onFaceSelected turns submit back on.
        submitButton.setBackgroundResource(R.drawable.shape_ececef_radius_22);
        submitButton.setTextColor(activity5.getResources().getColor(R.color.color_b8bdc6));
        submitButton.setEnabled(false);
    }

    /**
     * Dismisses after the callback whether or not a listener is set.
     */
    private void onUploadClick(View v) {
        if (listener != null) {
            listener.onUpload();
        }
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSubmitClick(View v) {
        // Guards a submit with no face chosen: it shows a toast and leaves the sheet open.
        if (selectedFace == null) {
            GuideLogger.getInstance().showToast(activity5.getString(R.string.select_photo_first));
            return;
        }
        if (listener != null) {
            listener.onSubmit(selectedFace);
        }
        dismiss();
    }

    private void setupFaceList() {
        // With a null or empty list nothing is bound: no layout manager and no adapter are set,
        // and selectedFace stays null.
        if (faces != null && faces.size() > 0) {
            // For example, with three saved faces, the first one is the preset choice until the
            // adapter reports another.
            selectedFace = faces.get(0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity5, LinearLayoutManager.HORIZONTAL, false);
            faceList.setLayoutManager(layoutManager);
            faceList.setNestedScrollingEnabled(false);
            adapter = new UserFaceAdapter(activity5, faces);
            adapter.setSelectListener(new UserFaceAdapter.OnFaceActionListener() {
                @Override
                public void onFaceSelected(UserFace face, int pos) {
                    selectedFace = face;
                    submitButton.setBackgroundResource(R.drawable.shape_black_radius_22);
                    // The white color comes from another library's resource class rather than this
                    // app's R.
                    submitButton.setTextColor(activity5.getResources().getColor(com.kwad.sdk.R.color.white));
                    submitButton.setEnabled(true);
                }

                @Override
                public void onFaceDeleted(UserFace face, int pos) {
                    // Deletion is only forwarded to the listener. This method does not change
                    // faces or selectedFace.
                    if (listener != null) {
                        listener.onFaceRemoved(face);
                    }
                }
            });
            faceList.setAdapter(adapter);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_exit")
                        .buildProperties("page_name", "FaceSelectDialog")
        );
    }

    @Override
    public void show() {
        super.show();
        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_enter")
                        .buildProperties("page_name", "FaceSelectDialog")
        );
    }

    /**
     * onUpload and onSubmit are each followed by dismissal. onFaceRemoved fires once per delete
     * that the adapter reports.
     */
    public interface FaceSelectListener {
        void onUpload();
        void onSubmit(UserFace face);
        void onFaceRemoved(UserFace face);
    }
}
