/*
 * Binds the import screen's URL field to ImportVideoActivity and sends clicks on the back and
 * import views to its onViewClicked, which tells them apart by id. unbind nulls the field and
 * removes both listeners, and it throws if called a second time.
 */
package com.android.photo.xjxx.app.importvideo;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class ImportVideoActivity_ViewBinding implements Unbinder {
  private ImportVideoActivity target;

  private View viewTitleBack;

  private View viewImportBtn;

  @UiThread
  public ImportVideoActivity_ViewBinding(final ImportVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mEtVideoUrl = Utils.findRequiredViewAsType(source, R.id.et_video_url, "field 'mEtVideoUrl'", EditText.class);
    // Neither button has a field in the activity, so these two View fields are kept only so unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import_btn, "method 'onViewClicked'");
    viewImportBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportVideoActivity target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVideoUrl = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewImportBtn.setOnClickListener(null);
    viewImportBtn = null;
  }
}
