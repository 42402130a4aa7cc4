/*
 * Bottom sheet with male, female and cancel options that reports the choice as an integer code.
 * All three views use the dialog itself as their click listener, so taps travel through
 * ActionSheetDialog.onClick to onContentClick.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.bramerel.xjxx.R;

public class UserSexSelectDialog extends ActionSheetDialog {

    private SexSelectListener listener;

    public UserSexSelectDialog(Activity activity, SexSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Only delegates to the base class; nothing is logged here.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    View createContentView2() {
        View contentView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_user_sex, null);
        contentView.findViewById(R.id.tv_male).setOnClickListener(this);
        contentView.findViewById(R.id.tv_female).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return contentView;
    }

    @Override
    void onContentClick(View view) {
        // Dismisses first for every tapped view. Male reports 1, female reports 2, and cancel
        // reports nothing.
        dismiss();
        int id = view.getId();
        if (id == R.id.tv_male) {
            if (listener != null) {
                listener.onSexSelected(1);
            }
        } else if (id == R.id.tv_female) {
            if (listener != null) {
                listener.onSexSelected(2);
            }
        }
    }

    public interface SexSelectListener {
        void onSexSelected(int sex);
    }
}
