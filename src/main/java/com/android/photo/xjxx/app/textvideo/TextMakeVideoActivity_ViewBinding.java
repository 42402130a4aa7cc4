/*
 * Looks up the activity's views in a root view, stores eleven of them in the activity's fields,
 * and sends clicks on five views to the activity's single onClick method. The constructor does
 * every lookup and wiring step at once. unbind may be called only once afterwards, because a
 * second call throws. It clears the activity's fields and the five listeners, so the views no
 * longer point back at the activity.
 */
package com.android.photo.xjxx.app.textvideo;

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

public class TextMakeVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the flag that causes a second unbind to throw.
   */
  private TextMakeVideoActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View produceView;
  private View aiHelpView;
  private View changeView;
  private View hideKeyboardView;
  /**
   * The back view has no field on the activity, so this is the only reference to it.
   */
  private View backView;

  @UiThread
  public TextMakeVideoActivity_ViewBinding(final TextMakeVideoActivity target, View source) {
    this.target = target;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in the error message. The same view is then cast for the field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_produce, "field 'mTvProduce' and method 'onClick'");
    target.mTvProduce = Utils.castView(view, R.id.tv_produce, "field 'mTvProduce'", TextView.class);
    this.produceView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after a
    // handled click, so a fast double tap reaches onClick once. All five listeners pass the tapped
    // view to the same onClick, which has to tell the buttons apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvAiDescription = Utils.findRequiredViewAsType(source, R.id.rv_ai_description, "field 'mRvAiDescription'", RecyclerView.class);
    target.mRvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'mRvTemplate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_ai_help, "field 'mLlAiHelp' and method 'onClick'");
    target.mLlAiHelp = Utils.castView(view, R.id.ll_ai_help, "field 'mLlAiHelp'", LinearLayout.class);
    this.aiHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAiHelp = Utils.findRequiredViewAsType(source, R.id.tv_ai_help, "field 'mTvAiHelp'", TextView.class);
    target.mTvAiDescription = Utils.findRequiredViewAsType(source, R.id.tv_ai_description, "field 'mTvAiDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onClick'");
    target.mTvChange = Utils.castView(view, R.id.tv_change, "field 'mTvChange'", TextView.class);
    this.changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlProduce = Utils.findRequiredViewAsType(source, R.id.ll_produce, "field 'mLlProduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_keyboard, "field 'mIvHideKeyboard' and method 'onClick'");
    target.mIvHideKeyboard = Utils.castView(view, R.id.iv_hide_keyboard, "field 'mIvHideKeyboard'", ImageView.class);
    this.hideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The source parameter is reused to hold the back view, so this lookup must stay last; any
    // lookup placed after it would search the back view instead of the root.
    source = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    this.backView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextMakeVideoActivity boundTarget = this.target;
    // A second call throws rather than doing nothing, so callers must unbind exactly once.
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      boundTarget.mTvTitle = null;
      boundTarget.etDescription = null;
      boundTarget.mTvProduce = null;
      boundTarget.mRvAiDescription = null;
      boundTarget.mRvTemplate = null;
      boundTarget.mLlAiHelp = null;
      boundTarget.mTvAiHelp = null;
      boundTarget.mTvAiDescription = null;
      boundTarget.mTvChange = null;
      boundTarget.mLlProduce = null;
      boundTarget.mIvHideKeyboard = null;
      // Each anonymous listener captures target, so a listener left on a view would keep the
      // activity reachable from that view.
      this.produceView.setOnClickListener(null);
      this.produceView = null;
      this.aiHelpView.setOnClickListener(null);
      this.aiHelpView = null;
      this.changeView.setOnClickListener(null);
      this.changeView = null;
      this.hideKeyboardView.setOnClickListener(null);
      this.hideKeyboardView = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
    }
  }
}
