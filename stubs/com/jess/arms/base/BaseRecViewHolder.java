// Stand-in for the app's base RecyclerView holder in MVPArms' package (com.jess.arms.base).
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
