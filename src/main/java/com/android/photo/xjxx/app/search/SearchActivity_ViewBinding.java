/*
 * Binds the SearchActivity layout's views onto the activity's annotated fields and routes clicks
 * on the cancel, back, update-icon and search views to the activity's onClick. Every lookup is
 * required, so the constructor fails when an id is missing from the layout. unbind nulls every
 * bound field and detaches all four listeners; it may run only once, because a second call throws.
 */
package com.android.photo.xjxx.app.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These four fields hold the views that have listeners, so unbind can detach them; only the
   * cancel view is also an activity field.
   */
  private View cancelView;

  private View backView;

  private View updateIconView;

  private View searchView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The cancel view is the only one that is both a field and a click source. It is looked up
    // once as a plain View, then cast to ImageView for mIvCancel and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = Utils.castView(view, R.id.iv_search_cancel, "field 'mIvCancel'", ImageView.class);
    cancelView = view;
    // Each listener forwards to the shared target.onClick, which branches on the view id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.mRvHotWords = Utils.findRequiredViewAsType(source, R.id.rv_hot_words, "field 'mRvHotWords'", RecyclerView.class);
    target.mRvHotDances = Utils.findRequiredViewAsType(source, R.id.rv_hot_dance, "field 'mRvHotDances'", RecyclerView.class);
    target.mLlHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'mLlHotSearch'", LinearLayout.class);
    target.mHotWordsTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_words_title, "field 'mHotWordsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_icon, "method 'onClick'");
    updateIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvCancel = null;
    target.rvVideos = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.mRvHotWords = null;
    target.mRvHotDances = null;
    target.mLlHotSearch = null;
    target.mHotWordsTitle = null;

    // Removing the listeners releases the anonymous classes that captured the activity in the
    // constructor.
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    updateIconView.setOnClickListener(null);
    updateIconView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
