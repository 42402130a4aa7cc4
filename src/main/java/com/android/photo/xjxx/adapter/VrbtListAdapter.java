/*
 * List adapter that shows only a cover image for each VrbtItem, loaded with Fresco from its image
 * URL. The holder binds its view with Butter Knife when built.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;

import java.util.List;

public class VrbtListAdapter extends BaseRecAdapter<VrbtItem, VrbtListAdapter.VrbtListHolder> {
    public VrbtListAdapter(List<VrbtItem> items) {
        super(items, false);
    }

    @Override
    public VrbtListHolder h() {
        View view = e(R.layout.item_vrbt_list);
        return new VrbtListHolder(view);
    }

    @Override
    public void j(VrbtListHolder holder, VrbtItem item, int position) {
        // Null items are skipped and keep the holder's previous image. Any failure while loading
        // is printed and swallowed, so binding goes on for the other items.
        if (item != null) {
            try {
                FrescoLoader.loadUrl(holder.mIvVideoCover, item.getImage_url());
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    public class VrbtListHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_video_cover)
        SimpleDraweeView mIvVideoCover;

        public View rootView;

        public VrbtListHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }
    }
}
