/*
 * Lists UserFace entries, marking the selected face in normal mode and showing a delete icon in
 * edit mode. The select flag lives on each UserFace and is shared with the caller's list.
 * selectFace and clearSelection rewrite the flags and redraw, and removeFace deletes from that
 * same list. A tap on a row selects the face and notifies the listener only outside edit mode. A
 * tap on the delete icon removes the face and then reports it. Switching modes with setEditMode
 * clears every flag.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.UserFace;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.GlideLoader;
import app.support.StringHelper;

import java.util.List;

public class UserFaceAdapter extends BaseRecAdapter<UserFace, UserFaceAdapter.FaceHolder> {

    private Context context;
    private OnFaceActionListener selectListener;
    private List<UserFace> faces;

    /**
     * Read on every bind, so a change only becomes visible through the redraw that setEditMode
     * triggers via clearSelection.
     */
    private boolean editMode = false;

    public interface OnFaceActionListener {
        void onFaceSelected(UserFace face, int position);

        void onFaceDeleted(UserFace face, int position);
    }

    public UserFaceAdapter(Context context, List<UserFace> faces) {
        super(faces, false);
        this.context = context;
        this.faces = faces;
        // Face 0 starts selected when the list has any entries.
        selectFace(0);
    }

    private void onDeleteClick(int position, UserFace face, View v) {
        // The list shrinks before the listener runs. The reported position is where the face used
        // to be, and later faces have already moved up by one.
        removeFace(position);

        if (selectListener != null) {
            selectListener.onFaceDeleted(face, position);
        }
    }

    private void onFaceClick(UserFace face, int position, View v) {
        // selecting is disabled while in edit (delete) mode
        if (editMode) {
            return;
        }

        // The listener runs before selectFace, so at that moment the flags still hold the previous
        // selection.
        if (selectListener != null) {
            selectListener.onFaceSelected(face, position);
        }
        selectFace(position);
    }

    @Override
    public List<UserFace> c() {
        return faces;
    }

    public void clearSelection() {
        // The size check only skips the loop. The redraw happens even for a null or empty list.
        if (this.faces != null && faces.size() > 0) {
            for (int i = 0; i < faces.size(); i++) {
                faces.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void selectFace(int position) {
        // position must not be negative. A position at or past the end leaves every flag unchanged
        // but still redraws. For example, 2 faces and position 3 changes nothing.
        if (faces != null && faces.size() > position) {
            for (int i = 0; i < faces.size(); i++) {
                faces.get(i).setSelect(false);
            }
            faces.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public FaceHolder h() {
        return new FaceHolder(e(R.layout.item_user_face));
    }

    @Override
    public void j(FaceHolder holder, UserFace t, int position) {

        // A face without a cover shows no image, not the one left by a recycled row.
        if (StringHelper.isNotEmpty(t.getCover())) {
            GlideLoader.loadRounded(holder.mIvFaceCover, t.getCover(), 10);
        } else {
            holder.mIvFaceCover.setImageDrawable(null);
        }

        // In edit mode the select mark stays hidden even for a flagged face, and entering edit
        // mode has already cleared the flags.
        if (editMode) {
            holder.mIvClose.setVisibility(View.VISIBLE);
            holder.mIvSelect.setVisibility(View.GONE);
        } else {
            holder.mIvClose.setVisibility(View.GONE);

            holder.mIvSelect.setVisibility(t.isSelect() ? View.VISIBLE : View.GONE);
        }
        // Set in both modes, but the icon is GONE outside edit mode, so it can be tapped only
        // while editing.
        holder.mIvClose.setOnClickListener(v -> onDeleteClick(position, t, v));

        holder.rootView.setOnClickListener(v -> onFaceClick(t, position, v));
    }

    public void removeFace(int position) {
        // position must not be negative. Null, empty or past-the-end calls return without a
        // redraw. For example, with 2 faces removeFace(2) returns because 2 >= 2.
        if (this.faces == null || this.faces.isEmpty()) {
            return;
        }
        if (position >= this.faces.size()) {
            return;
        }
        this.faces.remove(position);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        // Entering and leaving edit mode both clear every flag, so after leaving it no face is
        // marked until selectFace runs.
        this.editMode = editMode;
        clearSelection();
    }

    public void setSelectListener(OnFaceActionListener selectListener) {
        this.selectListener = selectListener;
    }

    public class FaceHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.iv_face)
        ImageView mIvFaceCover;

        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        @BindView(R.id.iv_close)
        ImageView mIvClose;

        public FaceHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
