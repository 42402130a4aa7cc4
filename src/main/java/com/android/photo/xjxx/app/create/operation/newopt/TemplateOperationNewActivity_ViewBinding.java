/*
 * Binds the activity's views and clicks. The constructor looks up each required view in source and
 * stores five of them in the activity's fields. It also attaches a DebouncingOnClickListener to
 * four clickable views, all of which forward to onViewClicked. The view references kept here exist
 * so unbind can detach those listeners later, and unbind clears everything once.
 */
package com.android.photo.xjxx.app.create.operation.newopt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.TemplateView;
import com.bramerel.xjxx.R;

public class TemplateOperationNewActivity_ViewBinding implements Unbinder {
  private TemplateOperationNewActivity target;

  private View viewModifyImage;

  private View viewBack;

  private View viewDownload;

  private View viewSelectComplete;

  @UiThread
  public TemplateOperationNewActivity_ViewBinding(final TemplateOperationNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTemplateView = Utils.findRequiredViewAsType(source, R.id.template_view, "field 'mTemplateView'", TemplateView.class);
    // ll_modify_image is both a bound field and a click target, so the same view is cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_modify_image, "field 'mLlModifyImage' and method 'onViewClicked'");
    target.mLlModifyImage = Utils.castView(view, R.id.ll_modify_image, "field 'mLlModifyImage'", LinearLayout.class);
    viewModifyImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlChangeImage = Utils.findRequiredViewAsType(source, R.id.rl_change_image, "field 'mRlChangeImage'", RelativeLayout.class);
    target.mTvChangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'mTvChangeTitle'", TextView.class);
    target.mRvSelectImage = Utils.findRequiredViewAsType(source, R.id.rv_select_image, "field 'mRvSelectImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_complete, "method 'onViewClicked'");
    viewSelectComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateOperationNewActivity target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before any
    // field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemplateView = null;
    target.mLlModifyImage = null;
    target.mRlChangeImage = null;
    target.mTvChangeTitle = null;
    target.mRvSelectImage = null;

    // Listeners are removed so the views no longer point back to the activity through
    // onViewClicked.
    viewModifyImage.setOnClickListener(null);
    viewModifyImage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewSelectComplete.setOnClickListener(null);
    viewSelectComplete = null;
  }
}
