/*
 * Connects a MineFragment's view fields and click handling to an inflated layout, and undoes this
 * in unbind. The constructor looks up each view by resource id and casts it to the field's type.
 * It gives twelve views a debouncing listener that forwards every click to the single
 * target.onViewClicked, which must tell them apart by view id. Each clickable view is also kept
 * privately so that unbind can detach its listener. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.android.photo.xjxx.app.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.xjxx.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; null marks the bindings as already released.
   */
  private MineFragment target;

  /**
   * These twelve View fields exist only so that unbind can remove the click listeners, and the
   * fragment never sees them.
   */
  private View viewEditInfo;

  private View viewAvatar;

  private View viewLoginName;

  private View viewProduction;

  private View viewCollect;

  private View viewFeedback;

  private View viewFaq;

  private View viewCustomerService;

  private View viewSetting;

  private View viewCancel;

  private View viewDownload;

  private View viewDelete;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
    target.mIvUserStatus = Utils.findRequiredViewAsType(source, R.id.iv_user_status, "field 'mIvUserStatus'", ImageView.class);
    // Views that are both a field and a click target are found untyped first, so the same
    // reference can be cast into the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_edit_info, "field 'mIvEditUserInfo' and method 'onViewClicked'");
    target.mIvEditUserInfo = Utils.castView(view, R.id.iv_edit_info, "field 'mIvEditUserInfo'", ImageView.class);
    viewEditInfo = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after a prior one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_name, "field 'mTvLoginName' and method 'onViewClicked'");
    target.mTvLoginName = Utils.castView(view, R.id.tv_login_name, "field 'mTvLoginName'", TextView.class);
    viewLoginName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_production, "field 'mTvProduction' and method 'onViewClicked'");
    target.mTvProduction = Utils.castView(view, R.id.tv_production, "field 'mTvProduction'", TextView.class);
    viewProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llEdit is bound as a plain field with no click listener, unlike its neighbours.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    // The remaining six views are click targets only; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "method 'onViewClicked'");
    viewFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onViewClicked'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is nulled first, so a repeated call fails at the check above. Fragment fields are
   * cleared next. Each listener is then removed before its reference is dropped, so a late click
   * cannot reach onViewClicked after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.appBarLayout = null;
    target.mIvTopBg = null;
    target.mIvUserStatus = null;
    target.mIvEditUserInfo = null;
    target.mIvAvatar = null;
    target.mTvLoginName = null;
    target.mTvProduction = null;
    target.mTvCollect = null;
    target.llEdit = null;

    viewEditInfo.setOnClickListener(null);
    viewEditInfo = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewLoginName.setOnClickListener(null);
    viewLoginName = null;
    viewProduction.setOnClickListener(null);
    viewProduction = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewFaq.setOnClickListener(null);
    viewFaq = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
