/*
 * Shows a pager's page titles as a row of text tabs that scrolls sideways, and keeps that row in
 * step with the pager. setViewPager registers a page listener and then calls notifyDataSetChanged,
 * which rebuilds every tab from the adapter. notifyDataSetChanged reads the pager, so setViewPager
 * must come first. The listener records the scroll position and offset, restyles the tabs when a
 * page is selected, and passes each event on to an optional delegate. selectTab restyles the tabs
 * and centres the selected one. onDraw uses the same position and offset to draw the bottom line
 * and the sliding indicator. Colour, size and background setters reapply at once through
 * selectTab, while spacing and layout setters take effect only at the next rebuild.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tab.TabFragmentFactory;

/**
 * The tab row above a ViewPager: one text tab per page title in a row that scrolls sideways. A tap
 * on a tab shows its page; the selected tab takes its own colour, size and typeface, with an
 * indicator line below it that follows the pager's scrolling.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Every child is a TextView created in notifyDataSetChanged, which the casts in selectTab
     * depend on.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private TabFragmentFactory tabCallBack;
    /**
     * The page index and the fraction from 0 to 1 scrolled toward the next page. onPageScrolled
     * writes both, and selectTab resets the offset to 0.
     */
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * Applied with COMPLEX_UNIT_PX, so these are pixels rather than sp.
     */
    private int textSize = 16;
    private int selectTextSize = 16;
    private int selectTypeface = Typeface.NORMAL;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private int indicatorColor;
    private int indicatorHeight;
    private int indicatorPadding;
    private int underlineHeight;
    private int dividerColor;
    private int tabBackgroundRes;
    private int normalBackgroundRes;
    private int selectedBackgroundRes;
    private int tabMarginRight;
    private int tabPaddingLeftRight = 24;
    private int lastItemPaddingRight;
    /**
     * The most tabs that may still share the width equally. A value of 0 or less means there is no
     * limit.
     */
    private int showOver;
    private boolean shouldExpand;
    private boolean itemGravityCenter;
    private boolean lastItemPaddingRightEnabled;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width, so that weighted tabs can fill the strip
        // when their text is short.
        setFillViewport(true);
        // A ScrollView skips onDraw unless this is cleared, and onDraw is where the indicator and
        // the bottom line are painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager's page changes.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // This adds a listener rather than replacing one, so each call registers another listener
        // on that pager.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // Redraws so that onDraw picks up the new offset and the indicator follows the
                // finger.
                invalidate();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch each time, so tabs from an earlier adapter never remain.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the count is 0, and the strip is left empty.
        int count = adapter != null ? adapter.getCount() : 0;
        // For example, with shouldExpand set and showOver 4, three tabs share the width equally,
        // but five tabs take their text width and the row scrolls.
        boolean expand = shouldExpand && (showOver <= 0 || count <= showOver);
        tabsContainer.setGravity(itemGravityCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // Only the last tab gets the extra right padding. With a side padding of 24 and
            // lastItemPaddingRight of 16, its right padding is 40.
            int right = lastItemPaddingRightEnabled && i == count - 1 ? tabPaddingLeftRight + lastItemPaddingRight : tabPaddingLeftRight;
            tab.setPadding(tabPaddingLeftRight, 0, right, 0);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // A width of 0 with weight 1 gives every tab an equal share of the container.
            LinearLayout.LayoutParams params = expand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.rightMargin = tabMarginRight;
            tabsContainer.addView(tab, params);
        }
        // Without this call the new tabs would keep the TextView defaults until the next page
        // change.
        selectTab(pager.getCurrentItem());
    }

    /**
     * Styles each tab as selected or not, and scrolls the selected one into view.
     */
    private void selectTab(int position) {
        currentPosition = position;
        // Resetting the offset puts the indicator squarely under the selected tab until the next
        // scroll event arrives.
        currentPositionOffset = 0f;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? selectedTextColor : textColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectTextSize : textSize);
            tab.setTypeface(Typeface.defaultFromStyle(selected ? selectTypeface : Typeface.NORMAL));
            int background = selected ? selectedBackgroundRes : normalBackgroundRes;
            // A per-state background of 0 falls back to the shared tab background. If that is also
            // 0, the tab's background is removed.
            tab.setBackgroundResource(background != 0 ? background : tabBackgroundRes);
        }
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            // Scrolls so the tab's centre lines up with the strip's centre. For a tab at left 300
            // and width 100 in a strip 400 wide: 300 - 200 + 50 = 150. The result is clamped at 0
            // for tabs near the start.
            smoothScrollTo(Math.max(0, selected.getLeft() - getWidth() / 2 + selected.getWidth() / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (underlineHeight > 0) {
            paint.setColor(dividerColor);
            // Spans the container's full width in content coordinates, so the line scrolls along
            // with the tabs.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        // getChildAt returns null for an index with no tab, so no indicator is drawn when there
        // are no tabs or the position is out of range.
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Moves both edges linearly toward the next tab. With left 0, the next tab's left at 100
        // and an offset of 0.25, the left edge is drawn at 25.
        if (next != null && currentPositionOffset > 0f) {
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        paint.setColor(indicatorColor);
        // indicatorPadding narrows the bar on each side. With padding 35, a tab 200 wide gets a
        // bar 130 wide.
        canvas.drawRect(left + indicatorPadding, height - indicatorHeight, right - indicatorPadding, height, paint);
    }

    public void setCurrentItem(int item) {
        if (pager != null) {
            pager.setCurrentItem(item);
        }
        // Restyles directly as well, because the pager may be absent, and selecting the page it
        // already shows does not trigger onPageSelected.
        selectTab(item);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void setTabCallBack(TabFragmentFactory tabCallBack) {
        this.tabCallBack = tabCallBack;
    }

    /**
     * Text sizes are in pixels.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        selectTab(currentPosition);
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
        selectTab(currentPosition);
    }

    /**
     * A Typeface style (Typeface.BOLD ...) for the selected tab.
     */
    public void setSelectTypeface(int selectTypeface) {
        this.selectTypeface = selectTypeface;
        selectTab(currentPosition);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        selectTab(currentPosition);
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        selectTab(currentPosition);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    /**
     * How far the indicator stays inside each side of its tab, in pixels.
     */
    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        invalidate();
    }

    /**
     * The line along the bottom of the strip, drawn in the divider colour.
     */
    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /**
     * The tabs' background drawable where setTabStripSize gives none; 0 for none.
     */
    public void setTabBackground(int tabBackgroundRes) {
        this.tabBackgroundRes = tabBackgroundRes;
        selectTab(currentPosition);
    }

    /**
     * The backgrounds of a tab, as a pill: one drawable for the tabs not selected, one for the
     * selected tab.
     */
    public void setTabStripSize(int normalBackgroundRes, int selectedBackgroundRes) {
        this.normalBackgroundRes = normalBackgroundRes;
        this.selectedBackgroundRes = selectedBackgroundRes;
        selectTab(currentPosition);
    }

    /**
     * The spacing, padding and layout setters below apply to the tabs that the next setViewPager
     * builds.
     */
    public void setTabMarginRight(int tabMarginRight) {
        this.tabMarginRight = tabMarginRight;
    }

    public void setTabPaddingLeftRight(int tabPaddingLeftRight) {
        this.tabPaddingLeftRight = tabPaddingLeftRight;
    }

    public void setIsSetLastItemPaddingRight(boolean lastItemPaddingRightEnabled) {
        this.lastItemPaddingRightEnabled = lastItemPaddingRightEnabled;
    }

    public void setLastItemPaddingRight(int lastItemPaddingRight) {
        this.lastItemPaddingRight = lastItemPaddingRight;
    }

    /**
     * Tabs share the width equally when set, as long as there are no more of them than showOver
     * (any number when showOver is 0); otherwise each takes its text's width and the row scrolls.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setShowOver(int showOver) {
        this.showOver = showOver;
    }

    public void setItemGravityCenter(boolean itemGravityCenter) {
        this.itemGravityCenter = itemGravityCenter;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        // Controls the faded edges that HorizontalScrollView draws at the sides while the row can
        // still scroll.
        setHorizontalFadingEdgeEnabled(fadeEnabled);
    }

    public void setTabStripFade(boolean fade) {
        setFadeEnabled(fade);
    }
}
