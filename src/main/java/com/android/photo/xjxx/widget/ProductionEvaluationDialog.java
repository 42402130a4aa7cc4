/*
 * Feedback dialog in which the user picks a satisfied or dissatisfied rating, may type a
 * description, and submits both through OnSubmitListener. createContentView2 inflates the layout,
 * keeps its widgets and attaches handlers: the rating handler stores the choice in selectedType
 * and restyles the submit button, the text watcher drives the counter and clear button, and submit
 * is refused until a rating exists. show and dismiss also log page_enter and page_exit events
 * under this dialog's name.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.bramerel.xjxx.R;

import analytics.ActionLogger;
import app.support.GuideLogger;

public class ProductionEvaluationDialog extends ActionSheetDialog {

    private Activity activity;
    private OnSubmitListener listener;

    private ImageView closeButton;
    private RadioGroup evaluationGroup;
    private TextView countView;
    private EditText descriptionInput;
    private TextView submitButton;
    private ImageView clearButton;

    /**
     * -1 means no rating yet, 0 dissatisfied, 1 satisfied; once set it never returns to -1, since
     * the handler assigns only 0 or 1.
     */
    private int selectedType = -1;

    public ProductionEvaluationDialog(@NonNull Activity activity, OnSubmitListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Runs on each checked change of the rating group. An id matching neither button leaves
     * selectedType unchanged, yet the submit button is still switched to its active black style.
     */
    private void onEvaluationChanged(View contentView, RadioGroup radioGroup, int typeId) {
        if (typeId == R.id.rb_dissatisfaction) {
            selectedType = 0;
        } else if (typeId == R.id.rb_satisfaction) {
            selectedType = 1;
        }
        submitButton.setBackgroundResource(R.drawable.shape_black_radius_24);
        submitButton.setTextColor(contentView.getResources().getColor(com.kwad.sdk.R.color.white));
    }

    private void onClearClick(View view) {
        descriptionInput.setText("");
    }

    /**
     * With no rating it shows a toast and returns. The description is trimmed, so whitespace-only
     * input reaches the listener as an empty string. Nothing here dismisses the dialog.
     */
    private void onSubmitClick(View contentView, View view) {
        if (descriptionInput == null) {
            return;
        }
        if (selectedType < 0) {
            GuideLogger.getInstance().showToast(contentView.getResources().getString(R.string.please_select_evaluation_type));
            return;
        }
        String desc = descriptionInput.getText().toString().trim();
        if (listener != null) {
            listener.onSubmit(desc, selectedType);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Logged after super.dismiss(), so the close button and every other caller of dismiss()
        // record a page_exit event.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_exit").buildProperties("page_name", "ProductionEvaluationDialog"));
    }

    @Override
    public void show() {
        super.show();
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_enter").buildProperties("page_name", "ProductionEvaluationDialog"));
    }

    @Override
    View createContentView2() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_production_evaluation, null);
        closeButton = contentView.findViewById(R.id.iv_close);

        evaluationGroup = contentView.findViewById(R.id.rg_evaluation);
        countView = contentView.findViewById(R.id.tv_description_count);
        descriptionInput = contentView.findViewById(R.id.et_description);
        submitButton = contentView.findViewById(R.id.tv_submit);
        clearButton = contentView.findViewById(R.id.iv_clear);

        closeButton.setOnClickListener(this::onCloseClick);
        evaluationGroup.setOnCheckedChangeListener((radioGroup, i) -> onEvaluationChanged(contentView, radioGroup, i));

        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Warns on every edit that leaves 500 or more characters, so reaching 500 and
                // later deleting from 501 down to 500 both show the toast; the length itself is
                // not capped here.
                if (length >= 500) {
                    GuideLogger.getInstance().showToast(contentView.getResources().getString(R.string.max_input_500));
                }
                // An empty field hides both the counter and the clear button; otherwise the
                // counter reads, for example, 12/500.
                if (length == 0) {
                    countView.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                } else {
                    countView.setText(length + "/500");
                    countView.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(this::onClearClick);
        submitButton.setOnClickListener(v -> onSubmitClick(contentView, v));
        return contentView;
    }

    @Override
    void onContentClick(View view) {

    }

    public interface OnSubmitListener {
        void onSubmit(String description, int type);
    }
}
