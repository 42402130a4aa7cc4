/*
 * Connects a PhotoSubAdapter.ClothesHolder to its item layout. The constructor finds the clothes
 * cover image and the selection marker by id in the given root view and assigns them to the
 * holder. unbind nulls both fields and this binder's target, so the holder no longer refers to
 * those views.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class PhotoSubAdapter$ClothesHolder_ViewBinding implements Unbinder {
   private PhotoSubAdapter.ClothesHolder target;

   @UiThread
   public PhotoSubAdapter$ClothesHolder_ViewBinding(PhotoSubAdapter.ClothesHolder target, View source) {
      this.target = target;
      target.mIvClothesCover = Utils.findRequiredViewAsType(source, R.id.iv_clothes_cover, "field 'mIvClothesCover'", SimpleDraweeView.class);
      // A missing or wrongly typed view makes the lookup fail with an error naming the quoted
      // field.
      target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      PhotoSubAdapter.ClothesHolder target = this.target;
      // The target is already null after the first unbind, so a repeat call throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mIvClothesCover = null;
         target.mIvSelect = null;
      }
   }
}
