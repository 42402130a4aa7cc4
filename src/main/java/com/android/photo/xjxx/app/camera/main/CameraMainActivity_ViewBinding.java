/*
 * Connects CameraMainActivity to the views of its inflated layout. The constructor looks up each
 * required view by id and stores typed references in the activity's fields. It also attaches click
 * listeners, and all of them forward to the activity's single onClick method. unbind reverses this
 * by clearing those fields and detaching every listener, and it throws on a second call.
 */
package com.android.photo.xjxx.app.camera.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class CameraMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null and uses that null to detect a repeated unbind.
     */
    private CameraMainActivity target;

    /**
     * These six views are kept only so unbind can detach the listeners attached in the
     * constructor. Three of them also back activity fields.
     */
    private View noStickerView;

    private View whiteView;

    private View skinView;

    private View backView;

    private View captureView;

    private View switchCameraView;

    @UiThread
    public CameraMainActivity_ViewBinding(CameraMainActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error. castView then checks the type, so one view
        // serves both the mIvNoSticker field and the click handler.
        View iv_no_sticker = Utils.findRequiredView(source, R.id.iv_no_sticker, "field 'mIvNoSticker' and method 'onClick'");
        target.mIvNoSticker = Utils.castView(iv_no_sticker, R.id.iv_no_sticker, "field 'mIvNoSticker'", ImageView.class);
        noStickerView = iv_no_sticker;
        // The anonymous listener captures the activity, so the view keeps it reachable until
        // unbind removes the listener. Taps that arrive before the debouncing base class
        // re-enables clicks are ignored.
        iv_no_sticker.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with a field but no click handler need only the lookup and type check, and this
        // class keeps no reference to them.
        target.mRvSticker = Utils.findRequiredViewAsType(source, R.id.rv_sticker, "field 'mRvSticker'", RecyclerView.class);
        target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
        View tv_white = Utils.findRequiredView(source, R.id.tv_white, "field 'mTvWhite' and method 'onClick'");
        target.mTvWhite = Utils.castView(tv_white, R.id.tv_white, "field 'mTvWhite'", TextView.class);
        whiteView = tv_white;
        tv_white.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_skin = Utils.findRequiredView(source, R.id.tv_skin, "field 'mTvSkin' and method 'onClick'");
        target.mTvSkin = Utils.castView(tv_skin, R.id.tv_skin, "field 'mTvSkin'", TextView.class);
        skinView = tv_skin;
        tv_skin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSeekBarWhite = Utils.findRequiredViewAsType(source, R.id.seekbarwhite, "field 'mSeekBarWhite'", SeekBar.class);
        target.mSeekBarSkin = Utils.findRequiredViewAsType(source, R.id.seekbarskin, "field 'mSeekBarSkin'", SeekBar.class);
        // The back, capture and camera-switch views have no activity field and are found only to
        // attach handlers. All three end in the same onClick, which receives the tapped view so it
        // can tell them apart.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        captureView = Utils.findRequiredView(source, R.id.iv_capture, "method 'onClick'");
        captureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        switchCameraView = Utils.findRequiredView(source, R.id.switch_camera_iv, "method 'onClick'");
        switchCameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before any other work. A second
        // call therefore fails at the null check instead of touching views that were already
        // released.
        CameraMainActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvNoSticker = null;
        target.mRvSticker = null;
        target.mRvCategory = null;
        target.mTvWhite = null;
        target.mTvSkin = null;
        target.mSeekBarWhite = null;
        target.mSeekBarSkin = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // reference this class keeps to that view.
        noStickerView.setOnClickListener(null);
        noStickerView = null;
        whiteView.setOnClickListener(null);
        whiteView = null;
        skinView.setOnClickListener(null);
        skinView = null;
        backView.setOnClickListener(null);
        backView = null;
        captureView.setOnClickListener(null);
        captureView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
    }
}
