/*
 * Edits either the nickname or the description, chosen by the int extra "edit_model", and hands
 * the trimmed text back to the caller instead of storing it. initData reads the mode into
 * editModel, hides the unused input group, prefills from UserInfoStore and attaches a TextWatcher
 * that restyles the save button. onViewClicked reads the same editModel to pick which EditText to
 * return. The result carries "edit_model" and "edit_content" under RESULT_OK, so the caller
 * applies the change.
 */
package com.android.photo.xjxx.app.user.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.enums.EnumUserEditType;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;
import app.support.InputMethodHelper;

import np.SecurityChecker;

import account.UserInfoStore;

import com.jess.arms.di.component.AppComponent;

//修改昵称或简介页面

public class UserInfoEditActivity extends BaseActivity {

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_description_count)
    TextView tvCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Set in initData from the intent, defaulting to 0 when the extra is missing, and compared
     * against EnumUserEditType codes both there and on save.
     */
    int editModel;

 

    /**
     * Left empty, so nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
     
    /**
     * Places the caret at len after a prefill so typing continues at the end of the existing text;
     * any exception from setSelection, for example len past the text length, is printed and
     * swallowed so a prefill never crashes the screen.
     */
    private void setCursorPosition(EditText editText, int len) {
    
        try {    
            editText.setSelection(len);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    
    }
                                         
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        editModel = getIntent().getIntExtra("edit_model", 0);
        // Any code other than EnumUserEditType.昵称 takes the description branch, including the
        // default 0 when that is not the 昵称 code.
        if (editModel == EnumUserEditType.昵称.getCode()) {
            rlDescription.setVisibility(View.GONE);
            String nickName = UserInfoStore.getInstance().getNickname();
            if (!TextUtils.isEmpty(nickName)) {
                etNickName.setText(nickName);
                setCursorPosition(etNickName, nickName.length());
                // Prefilled non-empty text can be saved at once, so the button starts in its
                // active style; with no stored text it keeps the layout's own style until the
                // watcher first fires.
                tvSave.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                tvSave.setBackgroundResource(R.drawable.shape_black_radius_20);
            }
            // Focus is requested before the delayed soft-input call so the keyboard opens for this
            // field.
            etNickName.requestFocus();
            InputMethodHelper.showSoftInputDelayed(etNickName);
            etNickName.addTextChangedListener(new TextWatcher() {
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Caret positions are read after the edit so the over-limit branch can remove
                    // the character just before the caret. Example: typing a 21st character at the
                    // end gives selectionStart = selectionEnd = 21, and delete(20, 21) brings the
                    // length back to 20; that delete re-enters this watcher, which then only
                    // updates the icon and button.
                    selectionStart = etNickName.getSelectionStart();
                    selectionEnd = etNickName.getSelectionEnd();
                    if (s.length() > 20) {
                        GuideLogger.getInstance().showToast("最多输入20个字");
                        s.delete(selectionStart - 1, selectionEnd);
                    }

                    // The clear icon follows whether the field holds any text; s and
                    // etNickName.getText() are the same content here.
                    if (!TextUtils.isEmpty(etNickName.getText().toString())) {
                        ivDelete.setVisibility(View.VISIBLE);
                    } else {
                        ivDelete.setVisibility(View.GONE);
                    }

                    // Button style mirrors non-empty input, white on black with text and grey when
                    // empty; the save handler separately rejects whitespace-only text after
                    // trimming.
                    if (s.length() > 0) {
                        tvSave.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                        tvSave.setBackgroundResource(R.drawable.shape_black_radius_20);
                    } else {
                        tvSave.setTextColor(getResources().getColor(R.color.color_999));
                        tvSave.setBackgroundResource(R.drawable.shape_f8f8f8_radius_20);
                    }

                }
            });
        } else {
            llNickName.setVisibility(View.GONE);
            rlDescription.setVisibility(View.VISIBLE);
            tvTitle.setText("修改简介");
            tvModel.setText("简介");
            String description = UserInfoStore.getInstance().getDescription();
            if (!TextUtils.isEmpty(description)) {
                etDescription.setText(description);
                setCursorPosition(etDescription, description.length());
                // The counter shows length out of 100, so a 37-character description shows
                // "37/100".
                tvCount.setText(description.length() + "/100");
                tvSave.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                tvSave.setBackgroundResource(R.drawable.shape_black_radius_20);
            }
            etDescription.requestFocus();
            InputMethodHelper.showSoftInputDelayed(etDescription);
            etDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int charLength = s.length();
                    // Past 100 characters a toast is shown, and the counter still reports the
                    // actual length, such as "105/100".
                    if (s.length() > 100) {
                        GuideLogger.getInstance().showToast("最多输入100个字");
                    }
                    tvCount.setText(s.length() + "/100");
                    if (s.length() > 0) {
                        tvSave.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                        tvSave.setBackgroundResource(R.drawable.shape_black_radius_20);
                    } else {
                        tvSave.setTextColor(getResources().getColor(R.color.color_999));
                        tvSave.setBackgroundResource(R.drawable.shape_f8f8f8_radius_20);
                    }
                }
            });
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * One handler for the back, clear and save clicks, dispatched by view id.
     */
    @OnClick({R.id.iv_delete, R.id.tv_save, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Setting empty text also fires the nickname TextWatcher, which greys the save
                // button.
                etNickName.setText("");
                ivDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_save:
                // Content is trimmed, so input of only spaces counts as empty and shows the prompt
                // toast instead of returning.
                String content;
                if (editModel == EnumUserEditType.昵称.getCode()) {
                    content = etNickName.getText().toString().trim();
                } else {
                    content = etDescription.getText().toString().trim();
                }
                if (!TextUtils.isEmpty(content)) {
                    // The keyboard is hidden before finish so it does not stay over the previous
                    // screen.
                    InputMethodHelper.hideSoftInput(this, this);
                    Intent intent = new Intent();
                    intent.putExtra("edit_model", editModel);
                    intent.putExtra("edit_content", content);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // Because of the else-if, a mode matching neither enum code gets no toast on
                    // empty input.
                    if (editModel == EnumUserEditType.昵称.getCode()) {
                        GuideLogger.getInstance().showToast("请输入昵称");

                    } else if (editModel == EnumUserEditType.简介.getCode()) {
                        GuideLogger.getInstance().showToast("请输入简介");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When SecurityChecker.verify rejects this context, the process is ended with
        // System.exit(0) right after super.onCreate.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
