/*
 * Shows a list of AiAbilityStyleInfo items in a RecyclerView, choosing one of nine row layouts
 * from the style given at construction and, for styles 3 and 4, from whether the row is first.
 * getItemViewType turns style and position into a type number, onCreateViewHolder inflates the
 * matching layout into one of six holder classes, and onBindViewHolder casts the holder back by
 * the same number and calls its bind. Each holder loads a cover image through FrescoLoader and,
 * where its layout has one, a name. Clicks reach the HugMakeComponent set with
 * setOnStyleClickListener; rows created and bound while it is null get no click handler from this
 * adapter.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

import app.support.StringHelper;
import app.support.FrescoLoader;

import java.util.List;

public class HomeAbilitySubAdapter extends RecyclerView.Adapter {

    /**
     * Layout family chosen by the caller; getItemViewType maps 2 to 7 onto distinct types and
     * every other value onto the middle square type.
     */
    private int style;
    private LayoutInflater mInflater;
    /**
     * Kept as the caller's list reference, so the row count and binding reflect later changes to
     * it; null shows no rows.
     */
    private List<AiAbilityStyleInfo> items;
    private Context context;

    public HomeAbilitySubAdapter(Context context, List<AiAbilityStyleInfo> items, int style) {
        this.context = context;
        this.items = items;
        this.style = style;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Click callback; while null, rows get no click handler from this adapter.
     */
    private HugMakeComponent listener;

    /**
     * Reads the holder's layout position at click time, so the item and index passed are whatever
     * the row shows at that moment.
     */
    private void notifyItemClick(RecyclerView.ViewHolder holder, View view) {
        listener.onClick(this, view, getItem(holder.getLayoutPosition()), holder.getLayoutPosition());
    }

    public HugMakeComponent getListener() {
        return listener;
    }

    /**
     * Returns null for a null or empty list; a position outside a non-empty list still throws from
     * List.get.
     */
    public AiAbilityStyleInfo getItem(int pos) {
        if (items != null && !items.isEmpty()) {
            return items.get(pos);
        } else {
            return null;
        }
    }

    /**
     * Rows bound while the listener was null only pick up a handler on their next bind, so set it
     * before the list is shown.
     */
    public void setOnStyleClickListener(HugMakeComponent listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind ever reads it.
        return items != null ? items.size() : 0;
    }

    /**
     * Maps style and position to a type number. Styles 3 and 4 give the first row its own big
     * layout and the rest a small one: with style 3 and five items the types are 4, 6, 6, 6, 6,
     * and with style 4 they are 3, 5, 5, 5, 5.
     */
    @Override
    public int getItemViewType(int position) {
        if (style == 2) {
            return 0;
        } else if (style == 3) {
            if (position == 0) {
                return 4;
            } else {
                return 6;
            }
        } else if (style == 4) {// 高矩形
            if (position == 0) {
                return 3;
            } else {
                return 5;
            }
        } else if (style == 5) {
            return 7;
        } else if (style == 6) {// 长方形
            return 8;
        } else if (style == 7) {// 模板
            return 2;
        } else {
            // Any style not matched above, such as 1 or 0, gets the middle square type.
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type read back from the holder is the one onCreateViewHolder used, so each cast
        // matches the class made for that number. items.get is called directly, so a null item
        // reaches bind, where each holder skips it.
        switch (holder.getItemViewType()) {
            case 0://中矩形
                ((MiddleRectangleViewHolder) holder).bind(items.get(position), position);
                break;
            case 1://中正方形
                ((MiddleSquareViewHolder) holder).bind(items.get(position), position);
                break;
            case 2://模板
                ((TemplateViewHolder) holder).bind(items.get(position), position);
                break;
            // Types 3 to 6 differ only in layout file and share CommonViewHolder, which shows no
            // name.
            case 3:
            case 4:
            case 5:
            case 6:
                ((CommonViewHolder) holder).bind(items.get(position), position);
                break;
            case 7://宽矩形
                ((BigHorizonViewHolder) holder).bind(items.get(position), position);
                break;
            case 8://制图宽矩形
                ((MakeRectangleViewHolder) holder).bind(items.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTpe) {
        RecyclerView.ViewHolder holder;
        // Every case inflates with attachToRoot false, so RecyclerView adds the view itself while
        // the parent's layout params still apply.
        switch (viewTpe) {
            case 0://中矩形
                holder = new MiddleRectangleViewHolder(mInflater.inflate(R.layout.item_sub_middle_rectangle, parent, false));
                break;
            case 1://中正方形
                holder = new MiddleSquareViewHolder(mInflater.inflate(R.layout.item_sub_middle_square, parent, false));
                break;
            case 2://模板
                holder = new TemplateViewHolder(mInflater.inflate(R.layout.item_template, parent, false));
                break;
            case 3://大矩形
                holder = new CommonViewHolder(mInflater.inflate(R.layout.item_sub_big_rectangle, parent, false));
                break;
            case 4://大正方形
                holder = new CommonViewHolder(mInflater.inflate(R.layout.item_sub_big_square, parent, false));
                break;
            case 5://小矩形
                holder = new CommonViewHolder(mInflater.inflate(R.layout.item_sub_small_rectangle, parent, false));
                break;
            case 6://小正方形
                holder = new CommonViewHolder(mInflater.inflate(R.layout.item_sub_small_square, parent, false));
                break;
            case 7://宽矩形
                holder = new BigHorizonViewHolder(mInflater.inflate(R.layout.item_sub_big_horizon, parent, false));
                break;
            case 8://制图宽矩形
                holder = new MakeRectangleViewHolder(mInflater.inflate(R.layout.item_sub_make_rectangle, parent, false));
                break;
            // Any type outside 0 to 8 falls back to the middle rectangle layout.
            default:
                holder = new MiddleRectangleViewHolder(mInflater.inflate(R.layout.item_sub_middle_rectangle, parent, false));
                break;
        }
        // Only installed when a listener exists at creation. Each holder's bind replaces it with
        // its own handler whenever a listener is set at bind time, so this one survives only where
        // bind skips that step.
        if (null != listener) {
            holder.itemView.setOnClickListener(v -> HomeAbilitySubAdapter.this.notifyItemClick(holder, v));
        }
        return holder;
    }

    /** 模版 */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor, from iv_mould_image rather than the
         * iv_cover the other holders use.
         */
        @BindView(R.id.iv_mould_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        public View view;

        public TemplateViewHolder(View view) {
            super(view);
            this.view = view;
            // Must run here, before any bind call touches mIvImage or mTvName.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Passes the item and position captured when bind ran, not the holder's current position.
         */
        private void onClick(AiAbilityStyleInfo item, int position, View v) {
            getListener().onClick(HomeAbilitySubAdapter.this, v, item, position);
        }

        public void bind(AiAbilityStyleInfo item, int position) {
            try {
                // Rows whose item or template info is null are left showing whatever an earlier
                // bind put there.
                if (null != item && null != item.getTemplateInfo()) {
                    // 设置封面
                    if (StringHelper.isNotEmpty(item.getTemplateInfo().getLiveCoverImgUrl())) {
                        // The live cover wins over the still cover. With neither, the image is
                        // cleared.
                        FrescoLoader.loadWebp(mIvImage, item.getTemplateInfo().getLiveCoverImgUrl());
                    } else if (StringHelper.isNotEmpty(item.getTemplateInfo().getCoverImgUrl())) {
                        FrescoLoader.loadUrl(mIvImage, item.getTemplateInfo().getCoverImgUrl());
                    } else {
                        mIvImage.setImageURI((String) null);
                    }
                    // The name comes from the template info, not from getStyleName as in the other
                    // holders.
                    mTvName.setText(item.getTemplateInfo().getName());
                    if (getListener() != null) {
                        // Assigned on every bind, replacing the handler from onCreateViewHolder
                        // and any earlier bind.
                        itemView.setOnClickListener((View.OnClickListener) v -> TemplateViewHolder.this.onClick(item, position, v));
                    }
                }
            } catch (Exception e) {
                // Any exception from loading or setting text is printed, and the row keeps
                // whatever was already set.
                e.printStackTrace();
            }
        }
    }

    /** 中正方形 */
    public class MiddleSquareViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        public View view;

        public MiddleSquareViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, itemView);
        }

        private void onClick(AiAbilityStyleInfo item, int position, View v) {
            getListener().onClick(HomeAbilitySubAdapter.this, v, item, position);
        }

        public void bind(AiAbilityStyleInfo item, int position) {
            if (null != item) {
                try {
                    // Picks the cover in order: animated webp, then cover URL, then converted URL,
                    // which is loaded even when empty.
                    if (StringHelper.isNotEmpty(item.getCoverWebp())) {
                        FrescoLoader.loadWebp(mIvImage, item.getCoverWebp());
                    } else if (StringHelper.isNotEmpty(item.getCoverUrl())) {
                        FrescoLoader.loadUrl(mIvImage, item.getCoverUrl());
                    } else {
                        FrescoLoader.loadUrl(mIvImage, item.getConvertedUrl());
                    }
                    mTvName.setText(item.getStyleName());
                    if (getListener() != null) {
                        itemView.setOnClickListener((View.OnClickListener) v -> MiddleSquareViewHolder.this.onClick(item, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 中矩形 */
    public class MiddleRectangleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        public View view;

        public MiddleRectangleViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, itemView);
        }

        private void onClick(AiAbilityStyleInfo item, int position, View v) {
            getListener().onClick(HomeAbilitySubAdapter.this, v, item, position);
        }

        public void bind(AiAbilityStyleInfo item, int position) {
            if (null != item) {
                try {
                    // Same cover order and fallback as the middle square holder; only the layout
                    // differs.
                    if (StringHelper.isNotEmpty(item.getCoverWebp())) {
                        FrescoLoader.loadWebp(mIvImage, item.getCoverWebp());
                    } else if (StringHelper.isNotEmpty(item.getCoverUrl())) {
                        FrescoLoader.loadUrl(mIvImage, item.getCoverUrl());
                    } else {
                        FrescoLoader.loadUrl(mIvImage, item.getConvertedUrl());
                    }
                    mTvName.setText(item.getStyleName());
                    if (getListener() != null) {
                        itemView.setOnClickListener((View.OnClickListener) v -> MiddleRectangleViewHolder.this.onClick(item, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 通用 */
    public class CommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        public View view;

        public CommonViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, itemView);
        }

        private void onClick(AiAbilityStyleInfo item, int position, View v) {
            getListener().onClick(HomeAbilitySubAdapter.this, v, item, position);
        }

        /**
         * Only the image is set, since the layouts used with this holder bind no name view.
         */
        public void bind(AiAbilityStyleInfo item, int position) {
            if (null != item) {
                try {
                    if (StringHelper.isNotEmpty(item.getCoverWebp())) {
                        FrescoLoader.loadWebp(mIvImage, item.getCoverWebp());
                    } else if (StringHelper.isNotEmpty(item.getCoverUrl())) {
                        FrescoLoader.loadUrl(mIvImage, item.getCoverUrl());
                    } else {
                        FrescoLoader.loadUrl(mIvImage, item.getConvertedUrl());
                    }
                    if (getListener() != null) {
                        itemView.setOnClickListener((View.OnClickListener) v -> CommonViewHolder.this.onClick(item, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 宽矩形大 */
    public class BigHorizonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        public View view;

        public BigHorizonViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, itemView);
        }

        private void onClick(AiAbilityStyleInfo item, int position, View v) {
            getListener().onClick(HomeAbilitySubAdapter.this, v, item, position);
        }

        public void bind(AiAbilityStyleInfo item, int position) {
            if (null != item) {
                try {
                    // Same webp, cover URL, converted URL order as the other style holders.
                    if (StringHelper.isNotEmpty(item.getCoverWebp())) {
                        FrescoLoader.loadWebp(mIvImage, item.getCoverWebp());
                    } else if (StringHelper.isNotEmpty(item.getCoverUrl())) {
                        FrescoLoader.loadUrl(mIvImage, item.getCoverUrl());
                    } else {
                        FrescoLoader.loadUrl(mIvImage, item.getConvertedUrl());
                    }
                    mTvName.setText(item.getStyleName());
                    if (getListener() != null) {
                        itemView.setOnClickListener((View.OnClickListener) v -> BigHorizonViewHolder.this.onClick(item, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 制图宽矩形大 */
    public class MakeRectangleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        public View view;

        public MakeRectangleViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, itemView);
        }

        private void onClick(AiAbilityStyleInfo item, int position, View v) {
            getListener().onClick(HomeAbilitySubAdapter.this, v, item, position);
        }

        public void bind(AiAbilityStyleInfo item, int position) {
            if (null != item) {
                try {
                    // This fallback order differs from the other holders: webp, then original URL,
                    // then cover URL, with no converted URL.
                    if (StringHelper.isNotEmpty(item.getCoverWebp())) {
                        FrescoLoader.loadWebp(mIvImage, item.getCoverWebp());
                    } else if (StringHelper.isNotEmpty(item.getOriginalUrl())) {
                        FrescoLoader.loadUrl(mIvImage, item.getOriginalUrl());
                    } else {
                        FrescoLoader.loadUrl(mIvImage, item.getCoverUrl());
                    }
                    mTvName.setText(item.getStyleName());
                    if (getListener() != null) {
                        itemView.setOnClickListener((View.OnClickListener) v -> MakeRectangleViewHolder.this.onClick(item, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Click callback given the adapter, the clicked view, the row's item and an index; the index
     * is the bind-time position from holder handlers or the layout position from the creation-time
     * handler.
     */
    public interface HugMakeComponent {

        void onClick(HomeAbilitySubAdapter adapter, View v, AiAbilityStyleInfo car, int position);
    }

}
