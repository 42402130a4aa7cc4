/*
 * Grid adapter for image-to-video templates with single selection. It copies the supplied
 * templates into its own list, which c exposes and every selection method edits. j draws each
 * template's cover, name and selected mark, and wires a click that first tells the listener and
 * then moves the selection to the clicked position. Selection lives in each template's selected
 * flag, and every change refreshes the whole list.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.ImageToVideoTemplate;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;
import app.support.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoMakeAdapter extends BaseRecAdapter<ImageToVideoTemplate, VideoMakeAdapter.VideoMakeHolder> {
    private OnTemplateClickListener listener;
    /**
     * Separate from the list given to the constructor, so later edits to the caller's list do not
     * reach it; the template objects themselves are shared.
     */
    private List<ImageToVideoTemplate> templates = new ArrayList<>();
    private Context context;

    public VideoMakeAdapter(Context context, List<ImageToVideoTemplate> datas) {
        super(datas, false);
        this.context = context;
        templates.addAll(datas);
    }

    @Override
    public List<ImageToVideoTemplate> c() {
        return templates;
    }

    public class VideoMakeHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvCover;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_mask)
        ImageView mIvMask;

        public View rootView;

        public VideoMakeHolder(View view) {
            super(view);
            this.rootView = view;

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public VideoMakeHolder h() {
        return new VideoMakeHolder(e(R.layout.item_image_to_video));
    }

    @Override
    public void j(VideoMakeHolder videoMakeHolder, ImageToVideoTemplate template, int position) {
        // The cover source is picked in order: WebP, then plain URL, then a non-zero resource id.
        // With none of these the cover is not loaded.
        if (StringHelper.isNotEmpty(template.getCoverWebp())) {
            FrescoLoader.loadWebp(videoMakeHolder.mIvCover, template.getCoverWebp());
        } else if (StringHelper.isNotEmpty(template.getCoverUrl())) {
            FrescoLoader.loadUrl(videoMakeHolder.mIvCover, template.getCoverUrl());
        } else if (template.getResourceId() != 0) {
            FrescoLoader.loadResource(videoMakeHolder.mIvCover, template.getResourceId());
        }
        // Name, mask and tick show only for named templates, so an unnamed template never appears
        // selected even when its flag is set.
        if (StringHelper.isNotEmpty(template.getStyleName())) {
            videoMakeHolder.mTvName.setText(template.getStyleName());
            videoMakeHolder.mTvName.setVisibility(View.VISIBLE);
            videoMakeHolder.mIvMask.setVisibility(View.VISIBLE);
            videoMakeHolder.mIvSelect.setVisibility(template.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            videoMakeHolder.mTvName.setVisibility(View.GONE);
            videoMakeHolder.mIvMask.setVisibility(View.GONE);
            videoMakeHolder.mIvSelect.setVisibility(View.GONE);
        }

        // The click captures the position this holder was bound with.
        videoMakeHolder.rootView.setOnClickListener(v -> {
            onTemplateClicked(template, position, v);
        });
    }

    public void clearSelection() {
        if (templates != null && templates.size() > 0) {
            for (int i = 0; i < templates.size(); i++) {
                templates.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every flag, then sets only the one at position; with three templates, selectItem(1)
     * leaves just index 1 selected. A position at or past the end changes nothing but still
     * refreshes.
     */
    public void selectItem(int position) {
        if (templates != null && templates.size() > position) {
            for (int i = 0; i < templates.size(); i++) {
                templates.get(i).setSelected(false);
            }
            templates.get(position).setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * The listener is called before selectItem, so it still sees the template's previous selected
     * flag.
     */
    private void onTemplateClicked(ImageToVideoTemplate template, int position, View view) {
        if (listener != null) {
            listener.onItemClick(template, position);
        }
        selectItem(position);
    }

    /**
     * A null list is ignored; otherwise the contents are copied and the list is redrawn.
     */
    public void setTemplates(List<ImageToVideoTemplate> templates) {
        if (templates != null) {
            this.templates.clear();
            this.templates.addAll(templates);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnTemplateClickListener listener) {
        this.listener = listener;
    }

    public interface OnTemplateClickListener {
        void onItemClick(ImageToVideoTemplate template, int position);
    }
}
