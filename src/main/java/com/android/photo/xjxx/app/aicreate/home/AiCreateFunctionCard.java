/*
 * Groups the icon, name, description and root views of one function card so a caller can fill and
 * wire it without checking each view. The Builder collects the views, build passes the Builder to
 * the private constructor, and the constructor reads each view through the Builder's static
 * getters. Any view never given to the Builder stays null, and every setter on the card checks for
 * null, so the matching call then does nothing.
 */
package com.android.photo.xjxx.app.aicreate.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.support.GlideLoader;
import app.support.StringHelper;

// ==================== 按钮区功能卡片辅助类 ====================
public class AiCreateFunctionCard {
    private ImageView iconView;
    private TextView nameView;
    private TextView descView;
    private RelativeLayout rootLayout;

    public void setName(String text) {
        if (nameView != null) {
            nameView.setText(text);
        }
    }

    public void setDesc(String text) {
        if (descView != null) {
            descView.setText(text);
        }
    }

    /**
     * A null or empty cover URL starts no load, so the icon keeps whatever image it already shows.
     */
    public void setCover(String cover) {
        if (iconView != null && StringHelper.isNotEmpty(cover)) {
            GlideLoader.load(iconView, cover);
        }
    }

    /**
     * The root view keeps only one click listener, so calling this again replaces the earlier one.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        if (rootLayout != null) {
            rootLayout.setOnClickListener(listener);
        }
    }

    private AiCreateFunctionCard(Builder builder) {
        nameView = Builder.getNameView(builder);
        descView = Builder.getDescView(builder);
        rootLayout = Builder.getRootLayout(builder);
        iconView = Builder.getIconView(builder);
    }

    public static final class Builder {
        private ImageView iconView;
        private TextView nameView;
        private TextView descView;
        private RelativeLayout rootLayout;

        static ImageView getIconView(Builder builder) {
            return builder.iconView;
        }

        static RelativeLayout getRootLayout(Builder builder) {
            return builder.rootLayout;
        }

        static TextView getDescView(Builder builder) {
            return builder.descView;
        }

        static TextView getNameView(Builder builder) {
            return builder.nameView;
        }

        /**
         * Each call makes a new card from the Builder's current views, so one Builder can build
         * several cards.
         */
        public AiCreateFunctionCard build() {
            return new AiCreateFunctionCard(this);
        }

        public Builder setIconView(ImageView iconView) {
            this.iconView = iconView;
            return this;
        }

        public Builder setRootLayout(RelativeLayout rootLayout) {
            this.rootLayout = rootLayout;
            return this;
        }

        public Builder setDescView(TextView descView) {
            this.descView = descView;
            return this;
        }

        public Builder setNameView(TextView nameView) {
            this.nameView = nameView;
            return this;
        }
    }
}
