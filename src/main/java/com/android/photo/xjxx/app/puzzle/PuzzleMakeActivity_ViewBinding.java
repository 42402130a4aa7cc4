/*
 * Connects the views of the puzzle-making screen to its activity and routes their taps to it. The
 * constructor looks up each required view in the source hierarchy and stores twelve of them in the
 * activity's fields. It also attaches a debounced click listener to six views, and every one
 * forwards to the activity's onClick. Each clickable view is also kept in a private field of its
 * own so that unbind can later detach its listener. unbind must follow the constructor and may run
 * only once; it clears the activity's fields and every listener.
 */
package com.android.photo.xjxx.app.puzzle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.CombineView;
import com.bramerel.xjxx.R;

public class PuzzleMakeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks this binding as used up.
   */
  private PuzzleMakeActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the five View fields below serve the same
   * purpose.
   */
  private View viewTemplate;

  private View viewPicture;

  private View viewShu;

  private View viewHeng;

  private View viewBack;

  private View viewSave;

  @UiThread
  public PuzzleMakeActivity_ViewBinding(PuzzleMakeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is absent from the layout or the view has another type, so a
    // layout mismatch shows up at bind time rather than as a later null pointer.
    target.mTvSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'mTvSelectTip'", TextView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_template, "field 'mTvTemplate' and method 'onClick'");
    target.mTvTemplate = Utils.castView(view, R.id.tv_template, "field 'mTvTemplate'", TextView.class);
    viewTemplate = view;
    // Debounced listener, so a burst of taps does not dispatch onClick several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'mTvPicture' and method 'onClick'");
    target.mTvPicture = Utils.castView(view, R.id.tv_picture, "field 'mTvPicture'", TextView.class);
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlTemplate = Utils.findRequiredViewAsType(source, R.id.rl_template, "field 'mRlTemplate'", RelativeLayout.class);
    target.mRvPictureProPortion = Utils.findRequiredViewAsType(source, R.id.rv_picture_proportion, "field 'mRvPictureProPortion'", RecyclerView.class);
    target.mRvPictureStyle = Utils.findRequiredViewAsType(source, R.id.rv_picture_style, "field 'mRvPictureStyle'", RecyclerView.class);
    target.mRlLongPicture = Utils.findRequiredViewAsType(source, R.id.rl_long_picture, "field 'mRlLongPicture'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shu, "field 'mTvShu' and method 'onClick'");
    target.mTvShu = Utils.castView(view, R.id.tv_shu, "field 'mTvShu'", TextView.class);
    viewShu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heng, "field 'mTvHeng' and method 'onClick'");
    target.mTvHeng = Utils.castView(view, R.id.tv_heng, "field 'mTvHeng'", TextView.class);
    viewHeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.container1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container1'", FrameLayout.class);
    target.mCombineView = Utils.findRequiredViewAsType(source, R.id.combineView, "field 'mCombineView'", CombineView.class);
    // The back and save views are bound for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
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
    PuzzleMakeActivity target = this.target;
    // A second unbind throws rather than running on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer refers to the activity.
    this.target = null;

    // Drops the activity's references to views, which would otherwise outlive the view hierarchy.
    target.mTvSelectTip = null;
    target.mTvTemplate = null;
    target.mTvPicture = null;
    target.mRlTemplate = null;
    target.mRvPictureProPortion = null;
    target.mRvPictureStyle = null;
    target.mRlLongPicture = null;
    target.mTvShu = null;
    target.mTvHeng = null;
    target.container = null;
    target.container1 = null;
    target.mCombineView = null;

    // Removing the listener breaks the link from the view back to the activity, which the
    // anonymous listener holds.
    viewTemplate.setOnClickListener(null);
    viewTemplate = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewShu.setOnClickListener(null);
    viewShu = null;
    viewHeng.setOnClickListener(null);
    viewHeng = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
