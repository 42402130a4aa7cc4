/*
 * Connects AccountManagerActivity's annotated view fields and its click handler to the inflated
 * layout. The constructor looks up four views into the activity's fields. It then attaches a
 * debounced listener to three clickable views, and each listener forwards to onViewClick, which
 * dispatches on the view id. unbind undoes all of this once, clearing fields and listeners;
 * calling it again throws because target is already null.
 */
package com.android.photo.xjxx.app.user.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.CircleImageView;
import com.bramerel.xjxx.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as cleared.
   */
  private AccountManagerActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvLogout;

  private View viewBtnQuit;

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has a different type. The layout ids and field types must therefore match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvUserStatus = Utils.findRequiredViewAsType(source, R.id.iv_user_status, "field 'mIvUserStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    // Debounced, so a rapid repeat click is dropped before it reaches onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClick'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onViewClick'");
    viewBtnQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views once it is unbound.
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mIvUserStatus = null;

    // Removing the listeners drops each view's reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewBtnQuit.setOnClickListener(null);
    viewBtnQuit = null;
  }
}
