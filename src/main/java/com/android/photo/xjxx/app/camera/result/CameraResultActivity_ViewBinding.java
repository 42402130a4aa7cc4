/*
 * Connects CameraResultActivity to its layout. The constructor finds each required view by id,
 * checks its type and stores it in the activity's fields, including the GL image surface, the
 * operator list and four seek bars. Only the back and download views get click listeners, and both
 * forward to the activity's onClick. unbind clears the fields and detaches both listeners, and it
 * throws if called twice.
 */
package com.android.photo.xjxx.app.camera.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.app.camera.widget.GLImageSurfaceView;
import com.bramerel.xjxx.R;

public class CameraResultActivity_ViewBinding implements Unbinder {
    /**
     * unbind nulls this first, so a repeated unbind fails fast.
     */
    private CameraResultActivity target;

    private View backView;

    private View downloadView;

    @UiThread
    public CameraResultActivity_ViewBinding(CameraResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error message.
        target.mIvProductionPreview = Utils.findRequiredViewAsType(source, R.id.iv_production_preview, "field 'mIvProductionPreview'", ImageView.class);
        target.mGlImageView = Utils.findRequiredViewAsType(source, R.id.gl_imageview, "field 'mGlImageView'", GLImageSurfaceView.class);
        target.mRvOperatorList = Utils.findRequiredViewAsType(source, R.id.rv_operator_list, "field 'mRvOperatorList'", RecyclerView.class);
        target.mSeekBarEye = Utils.findRequiredViewAsType(source, R.id.seekbareye, "field 'mSeekBarEye'", SeekBar.class);
        target.mSeekBarFace = Utils.findRequiredViewAsType(source, R.id.seekbarface, "field 'mSeekBarFace'", SeekBar.class);
        target.mSeekBarWhite = Utils.findRequiredViewAsType(source, R.id.seekbarwhiten, "field 'mSeekBarWhite'", SeekBar.class);
        target.mSeekBarSkin = Utils.findRequiredViewAsType(source, R.id.seekbarskin, "field 'mSeekBarSkin'", SeekBar.class);
        // Back and download are stored here rather than in the activity only so unbind can remove
        // their listeners, which capture the activity.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        downloadView = Utils.findRequiredView(source, R.id.ll_download, "method 'onClick'");
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraResultActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvProductionPreview = null;
        target.mGlImageView = null;
        target.mRvOperatorList = null;
        target.mSeekBarEye = null;
        target.mSeekBarFace = null;
        target.mSeekBarWhite = null;
        target.mSeekBarSkin = null;

        // Removing the listeners releases the activity reference they captured, after which the
        // views themselves are dropped.
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
