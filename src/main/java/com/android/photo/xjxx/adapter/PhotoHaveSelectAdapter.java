/*
 * Shows chosen photo paths as rounded thumbnails, and tapping a thumbnail removes that path and
 * then notifies an optional OnDeleteListener. Removal changes the held list itself, and
 * getPhotoPaths returns that same list, so callers see the removals. setPhotoPaths replaces the
 * list and refreshes the rows; a null argument is ignored.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.xjxx.R;

import app.support.GlideLoader;

import java.util.ArrayList;

public class PhotoHaveSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<String> photoPaths;

    private OnDeleteListener deleteListener;

    public PhotoHaveSelectAdapter(Context context, ArrayList<String> photoPaths){
        this.context = context;
        this.photoPaths = photoPaths;
    }

    public ArrayList<String> getPhotoPaths(){
        return photoPaths;
    }
    public void removeItem(int position){
        if(photoPaths != null && !photoPaths.isEmpty()){
            // A position past the end is ignored, so nothing is removed.
            if(position >= photoPaths.size()){
                return;
            }
            photoPaths.remove(position);
            // The full refresh rebinds every row, which renews the positions captured by the tap
            // lambdas. With paths [a, b, c], tapping b removes index 1, and c's row is rebound to
            // report 1 instead of 2.
            notifyDataSetChanged();
        }
    }

    public void setPhotoPaths(ArrayList<String> photoPaths){
        if (photoPaths != null) {
            this.photoPaths = photoPaths;
            notifyDataSetChanged();
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener){
       this.deleteListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_select,parent,false);
        return new PhotoImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoImageHolder photoHolder= (PhotoImageHolder)holder;
        String path = photoPaths.get(position);
        GlideLoader.loadRounded(photoHolder.imageView,path,4);
        // The position is fixed when the row is bound, and it stays accurate only because each
        // removal rebinds every row.
        photoHolder.imageView.setOnClickListener(view -> onDeleteClick(position,view));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return photoPaths.size();
    }

    private void onDeleteClick(int position, View view) {
        removeItem(position);
        // The listener runs after every tap, including one whose position was ignored by
        // removeItem.
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
    }

    public interface OnDeleteListener {
        void onDelete();
    }


    public class PhotoImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView imageView;

        public View rootView;

        public PhotoImageHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
