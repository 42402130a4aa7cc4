/*
 * Bottom sheet that presents a list of ability styles for single selection and then hands the
 * chosen style to a listener. The selection state lives on the shared AiAbilityStyleInfo objects
 * themselves. Picking a style clears the others and refreshes their cells, and both the close path
 * and the submit path clear every flag, so the caller's list comes back unselected. Submitting
 * without a choice only shows a toast. show and dismiss log page enter and exit events.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.ActionLogger;

import com.android.photo.xjxx.adapter.DressActionAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;

import java.util.List;

public class DressActionSelectDialog extends ActionSheetDialog {

    private Activity activity4;
    private DressActionListener listener;
    private RecyclerView actionList;
    private TextView submitButton;
    private ImageView closeButton;

    /**
     * This is the caller's own list object. Select flags set here are visible to the caller until
     * they are cleared on close or submit.
     */
    private List<AiAbilityStyleInfo> actions;
    private DressActionAdapter adapter;
    /**
     * Null until the user taps a style. Submit refuses to proceed while it is null.
     */
    private AiAbilityStyleInfo selectedAction;

    public DressActionSelectDialog(@NonNull Activity activity, List<AiAbilityStyleInfo> actions, DressActionListener listener) {
        super(activity);
        this.activity4 = activity;
        this.actions = actions;
        this.listener = listener;
    }

    private void setupActionList() {
        // HackGridLayoutManager is assigned to a LinearLayoutManager variable, so it is a
        // LinearLayoutManager subtype, constructed here with the value 3.
        LinearLayoutManager layoutManager = new HackGridLayoutManager(activity4, 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        actionList.setLayoutManager(layoutManager);
        actionList.setNestedScrollingEnabled(false);
        actionList.setHasFixedSize(true);
        adapter = new DressActionAdapter(this.activity4, actions);
        actionList.setAdapter(adapter);
        // Taps reach onActionSelected with the tapped item and its adapter position.
        adapter.setOnStyleClickListener(this::onActionSelected);
    }

    @Override
    View createContentView2() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_dress_action_select, null);
        submitButton = contentView.findViewById(R.id.tv_produce);
        actionList = contentView.findViewById(R.id.rv_action);
        closeButton = contentView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this::onCloseClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        // Runs after actionList is looked up, because setupActionList configures that view.
        setupActionList();
        return contentView;
    }

    @Override
    void onContentClick(View view) {

    }

    private void onCloseClick(View v) {
        // Clearing the flags on close means a cancelled choice does not appear selected if the
        // same list is shown again.
        for (AiAbilityStyleInfo action: actions) {
            action.setSelect(false);
        }

        dismiss();
    }

    private void onSubmitClick(View v) {
        // For example, opening the sheet and submitting without a tap shows the toast and leaves
        // the sheet open, since nothing on this path dismisses it.
        if (selectedAction == null) {
            GuideLogger.getInstance().showToast(activity4.getString(R.string.select_action_first));
            return;
        }

        if (listener != null)
            listener.onActionChosen(selectedAction);

        // The flags are cleared after the listener runs, so the listener still sees the chosen
        // item with its select flag set.
        for (AiAbilityStyleInfo action: actions) {
            action.setSelect(false);
        }

        dismiss();
    }

    private void onActionSelected(AiAbilityStyleInfo action, int pos) {
        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "launch_ability")
                        .buildProperties("ability_id", action.getAbilityId())
                        .buildProperties("ability_style_id", action.getId())
        );
        // Scans every item instead of tracking a previous index, so any stale selection is
        // cleared, including one already set by the caller. For example, with item 1 selected and
        // item 4 tapped, item 1 is cleared and refreshed, then item 4 is set and refreshed.
        for (int i = 0; i < actions.size(); i++) {
            AiAbilityStyleInfo ac = actions.get(i);
            if (ac.isSelect() && !ac.equals(action)) {
                ac.setSelect(false);
                adapter.notifyItemChanged(i);
            }
        }

        // Tapping the item that is already selected keeps it selected, because the scan skips it
        // through equals, so a tap never deselects.
        action.setSelect(true);
        adapter.notifyItemChanged(pos);
        selectedAction = action;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_exit")
                        .buildProperties("page_name", "DressActionSelectDialog")
        );
    }

    @Override
    public void show() {
        super.show();

        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("page_enter")
                        .buildProperties("page_name", "DressActionSelectDialog")
        );
    }

    public interface DressActionListener {
        void onActionChosen(AiAbilityStyleInfo action);
    }
}
