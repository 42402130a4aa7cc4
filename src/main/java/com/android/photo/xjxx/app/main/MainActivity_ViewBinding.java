/*
 * Binds MainActivity's views and click handling to a layout. The constructor looks up each
 * required view in source, then writes it into the activity's fields. It attaches a debouncing
 * click listener to five views, each forwarding to target.onClick, and keeps those five views so
 * unbind can detach their listeners. unbind must be called at most once: it clears the activity
 * fields and listeners, and a second call throws.
 */
package com.android.photo.xjxx.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings have already been
   * released.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove its click listener. The same holds for the four other view
   * fields below.
   */
  private View viewRlAccount;

  private View viewLlAboutUs;

  private View viewLlOtherSetting;

  private View viewRlReport;

  private View viewLlDrawer;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredView* throws at bind time if the id is missing from the layout. The text
    // argument names the field or method in that error message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    View view;
    // A single lookup serves two purposes: the view is cast into the mRlAccount field and also
    // gets the click listener. The local variable holds it for that listener.
    target.mRlAccount = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_account, "field 'mRlAccount' and method 'onClick'"), R.id.rl_account, "field 'mRlAccount'", RelativeLayout.class);
    viewRlAccount = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so onClick runs only
    // once for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvPhotography = Utils.findRequiredViewAsType(source, R.id.tv_photography, "field 'mTvPhotography'", TextView.class);
    target.mTvDance = Utils.findRequiredViewAsType(source, R.id.tv_dance, "field 'mTvDance'", TextView.class);
    target.mTvAiCreate = Utils.findRequiredViewAsType(source, R.id.tv_ai_create, "field 'mTvAiCreate'", TextView.class);
    target.mIvAiCreate = Utils.findRequiredViewAsType(source, R.id.iv_ai_create, "field 'mIvAiCreate'", ImageView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mIvNewProduction = Utils.findRequiredViewAsType(source, R.id.iv_new_production, "field 'mIvNewProduction'", ImageView.class);
    // These four views are not stored on the activity; they only route clicks to onClick.
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_setting, "method 'onClick'");
    viewLlOtherSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'onClick'");
    viewRlReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drawer, "method 'onClick'");
    viewLlDrawer = view;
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
    MainActivity target = this.target;
    // This check makes a second unbind fail loudly instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.mDrawerLayout = null;
    target.mRlAccount = null;
    target.mTvHome = null;
    target.mTvPhotography = null;
    target.mTvDance = null;
    target.mTvAiCreate = null;
    target.mIvAiCreate = null;
    target.mTvMine = null;
    target.mIvNewProduction = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the released activity.
    viewRlAccount.setOnClickListener(null);
    viewRlAccount = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewLlOtherSetting.setOnClickListener(null);
    viewLlOtherSetting = null;
    viewRlReport.setOnClickListener(null);
    viewRlReport = null;
    viewLlDrawer.setOnClickListener(null);
    viewLlDrawer = null;
  }
}
