/*
 * Connects UserInfoActivity's nine view fields to its layout. It also attaches a debounced click
 * listener to seven views, and each one forwards to onViewClicked, which dispatches on the view
 * id. rl_account is both a field and a click target, so it is looked up once, cast for the field,
 * and kept for its listener. unbind clears all fields and listeners and may run only once, because
 * target is null afterwards.
 */
package com.android.photo.xjxx.app.user.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.CircleImageView;
import com.bramerel.xjxx.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as cleared.
   */
  private UserInfoActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewRlAccount;

  private View viewIvBack;

  private View viewLlAvatar;

  private View viewLlNickName;

  private View viewLlDescription;

  private View viewLlSex;

  private View viewLlBirthday;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws, naming the field, when the id is missing or the view has another
    // type, so the layout must provide each id with a matching type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // viewCover is a plain View, so it needs no cast.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // The lookup message names both the field and the method, so a missing id reports both uses at
    // once.
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'mRlAccount' and method 'onViewClicked'");
    // castView throws when the found view is not a LinearLayout.
    target.mRlAccount = Utils.castView(view, R.id.rl_account, "field 'mRlAccount'", LinearLayout.class);
    viewRlAccount = view;
    // Debounced, so a rapid repeat click is dropped before it reaches onViewClicked. The avatar
    // row also applies its own one-second guard on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, avatar, nickname, description, sex and birthday views are bound only for clicks,
    // not as fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    viewLlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onViewClicked'");
    viewLlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_description, "method 'onViewClicked'");
    viewLlDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views once it is unbound.
    target.ivAvatar = null;
    target.viewCover = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvId = null;
    target.tvDescription = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.mRlAccount = null;

    // Removing the listeners drops each view's reference back to the activity.
    viewRlAccount.setOnClickListener(null);
    viewRlAccount = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAvatar.setOnClickListener(null);
    viewLlAvatar = null;
    viewLlNickName.setOnClickListener(null);
    viewLlNickName = null;
    viewLlDescription.setOnClickListener(null);
    viewLlDescription = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
  }
}
