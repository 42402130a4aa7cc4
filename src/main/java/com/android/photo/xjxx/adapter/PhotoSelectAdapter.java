/*
 * Drives a photo picker grid in which the user may select up to maxSelectCount YYMediaItem photos,
 * with each selected cell showing its 1-based pick order. Selection lives in two places that must
 * agree: each item's select flag and the ordered selectedItems list, matched by photo id. A tap on
 * either the photo or the checkbox flips the flag and then calls toggleSelection, which reconciles
 * the list, enforces the cap, redraws the grid and notifies OnSelectChangeListener.
 * getSelectedPaths and getSelectedItems expose the result in pick order.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.YYMediaItem;
import com.bramerel.xjxx.R;

import app.support.GlideLoader;
import app.support.GuideLogger;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<YYMediaItem> photoList;
    /**
     * This is the cap on the size of selectedItems. With 0 or less, every new pick is refused with
     * a toast.
     */
    private int maxSelectCount;
    private OnSelectChangeListener selectChangeListener;
    /**
     * The list is ordered by selection time, and an entry's index plus one is the number shown on
     * its cell. Removing an entry therefore renumbers every later pick.
     */
    private List<YYMediaItem> selectedItems = new ArrayList<>();

    public PhotoSelectAdapter(Context context, List<YYMediaItem> photoList, int maxSelectCount) {
        this.context = context;
        this.photoList = photoList;
        this.maxSelectCount = maxSelectCount;
        selectedItems.clear();
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(YYMediaItem img, int position);
    }

    public ArrayList<String> getSelectedPaths() {
        // A new list is built on each call, in pick order, and it is empty when nothing is
        // selected.
        ArrayList<String> paths = new ArrayList<>();
        if (selectedItems != null && selectedItems.size() > 0) {
            for (YYMediaItem img : selectedItems) {
                paths.add(img.getMediaPath());
            }
        }
        return paths;
    }

    public List<YYMediaItem> getSelectedItems() {
        // This returns the live field itself, so changes made through it change the adapter's
        // selection.
        return selectedItems;
    }

    /**
     * A linear search comparing getPhotoId values. It returns the pick-order index, or -1 when the
     * photo is not selected.
     */
    public int indexOfSelected(YYMediaItem chooseImg) {
        for (int i = 0; i < selectedItems.size(); i++) {
            YYMediaItem img = selectedItems.get(i);
            if (img.getPhotoId() == chooseImg.getPhotoId()) {
                return i;
            }
        }
        return -1;
    }

    public void setPhotos(List<YYMediaItem> photoList) {
        if (photoList != null) {
            this.photoList = photoList;
            // A new photo list drops all picks, so the shown numbers never refer to items from the
            // old list.
            this.selectedItems.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, parent, false);
        return new PhotoImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoImageHolder imageHolder = (PhotoImageHolder) holder;
        YYMediaItem imgItem = photoList.get(position);
        GlideLoader.load(imageHolder.imageView, imgItem.getMediaPath());
        imageHolder.imageView.setOnClickListener(view -> onImageClicked(imgItem, position, view));
        // Checkbox clicks take the same path as photo taps. The checkbox's own toggle is
        // overwritten when toggleSelection triggers a redraw.
        imageHolder.check.setOnClickListener(view -> onCheckClicked(imgItem, position, view));

        // Example: with picks A, B and C, binding B finds index 1 and shows 2. An unpicked cell
        // hides the number.
        if (indexOfSelected(imgItem) >= 0) {
            int number = indexOfSelected(imgItem) + 1;
            imageHolder.number.setVisibility(View.VISIBLE);
            imageHolder.number.setText(String.valueOf(number));
        } else {
            imageHolder.number.setVisibility(View.GONE);
        }
        // The checked state comes from the list, not from the item's flag, so a refused pick
        // appears unchecked after the redraw.
        imageHolder.check.setChecked(indexOfSelected(imgItem) >= 0);
    }

    // region 自定义事件
    private void onImageClicked(YYMediaItem imgItem, int position, View view) {
        // 选中状态
        imgItem.setSelect(!imgItem.isSelect());
        // The flag is flipped first because toggleSelection decides what to do by comparing the
        // flag with list membership.
        toggleSelection(imgItem, position);
    }

    private void onCheckClicked(YYMediaItem imgItem, int position, View view) {
        // 选中状态
        imgItem.setSelect(!imgItem.isSelect());
        toggleSelection(imgItem, position);
    }

    /**
     * Resets the select flag on every item in the current list. It neither changes selectedItems
     * nor redraws.
     */
    public void clearSelection() {
        if (null != photoList) {
            for (YYMediaItem img : photoList) {
                img.setSelect(false);
            }
        }
    }

    /**
     * Acts only when the flag and the list disagree. A cleared flag on a listed item removes it. A
     * set flag on an unlisted item adds it, unless the cap is reached, which clears the flag again.
     * In every case all cells are refreshed, so order numbers stay current, and the listener is
     * told.
     */
    public void toggleSelection(YYMediaItem imgItem, int position) {
        if (indexOfSelected(imgItem) >= 0 && !imgItem.isSelect()) {
            for (int i = 0; i < selectedItems.size(); i++) {
                YYMediaItem img = selectedItems.get(i);
                if (imgItem.getPhotoId() == img.getPhotoId()) {
                    // Removes by index and stops at the first match, so later picks shift down one
                    // place and their numbers drop by one.
                    selectedItems.remove(i);
                    break;
                }
            }
        } else if (indexOfSelected(imgItem) < 0 && imgItem.isSelect()) {
            // Example: with maxSelectCount 3 and three picks, a fourth tap finds 3 >= 3, shows the
            // toast with the cap, and turns the flag back off.
            if (selectedItems.size() >= maxSelectCount) {
                GuideLogger.getInstance().showToast(context.getString(R.string.photo_max_toast, maxSelectCount));
                imgItem.setSelect(false);
            } else {
                selectedItems.add(imgItem);
            }
        }
        notifyDataSetChanged();
        if (selectChangeListener != null) {
            selectChangeListener.onSelectChanged(imgItem, position);
        }
    }
    // endregion 自定义事件

    // region 内部类
    public class PhotoImageHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        @BindView(R.id.album_griditem_photo)
        ImageView imageView;
        @BindView(R.id.album_griditem_checkbox)
        CheckBox check;
        @BindView(R.id.tv_number)
        TextView number;

        public PhotoImageHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    // endregion 内部类
}
