/*
 * Screen where the user pastes a share link to a video for a chosen AI style. The style arrives as
 * the "data" extra. Tapping import logs the click, trims the text and checks it, then after a
 * half-second delay hands it to a VideoImporter. The importer's callback opens VideoCropActivity
 * with the style, the local video path and its duration. The screen also finishes on any non-null
 * EventMessage unless NativeActivityHelper says to stay, and onCreate exits the process when
 * SecurityChecker.check fails.
 */
package com.android.photo.xjxx.app.importvideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.videocrop.VideoCropActivity;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.importvideo.sharelink.VideoImporter;

import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.StringHelper;

import analytics.ActionLogger;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

public class ImportVideoActivity extends BaseActivity {

  @BindView(R.id.et_video_url)
  EditText mEtVideoUrl;

  private AiAbilityStyleInfo mStyleInfo;

  private VideoImporter mVideoDownloader;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    mEtVideoUrl.setOnTouchListener((view, event) -> onTouchEdit(view, event));
  }

  // Keeps the parent from intercepting touches while the URL field is being dragged
  private boolean onTouchEdit(View view, MotionEvent event) {
    // Returning false leaves the event to the EditText itself, so typing, selection and its own
    // scrolling still work; the interception lock is lifted again on UP or CANCEL.
    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
      mEtVideoUrl.getParent().requestDisallowInterceptTouchEvent(true);
    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      mEtVideoUrl.getParent().requestDisallowInterceptTouchEvent(false);
    }
    return false;
  }

  @Override
  public void getIntentData(Bundle savedInstanceState) {
    // This same object is passed on as the crop screen's "data" extra.
    mStyleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_import_video;
  }

  @Subscriber
  public void onEventMainThread(EventMessage event) {
    if (event == null) {
      return;
    }
    // Any event triggers this check; its content is never read.
    if (!NativeActivityHelper.shouldStay(this)) {
      finish();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @OnClick({R.id.iv_title_back, R.id.tv_import_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        onBackPressed();
        break;
      case R.id.tv_import_btn:
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
            .buildProperties("click_location", "launch_ability")
            .buildProperties("ability_id", mStyleInfo.getAbilityId())
            .buildProperties("ability_style_id", mStyleInfo.getId()));

        if (mEtVideoUrl != null) {
          String url = mEtVideoUrl.getText().toString().trim();
          // The text is trimmed first, so surrounding spaces never reach the validity check or the
          // importer.
          if (StringHelper.isValid(url)) {
            importVideoDelayed(url);
          } else {
            GuideLogger.getInstance().showToast(getString(R.string.import_video_step_3));
          }
        }
        break;
    }
  }

  private void importVideoDelayed(String url) {
    // The import starts 500 ms after the tap rather than inside the click handler.
    AppExecutors.runDelayed(() -> {
      prepareImport(url);
    }, 500L);
  }

  private void prepareImport(String url) {
    // Created on first use and then reused, so the crop callback is registered once per activity.
    if (mVideoDownloader == null) {
      mVideoDownloader = new VideoImporter(this, (videoPath, duration) -> startCropActivity(videoPath, duration));
    }
    // A link is parsed only if the importer accepts it; otherwise nothing further happens here.
    if (mVideoDownloader.isValidLink(url)) {
      mVideoDownloader.startParse(false);
    }
  }

  private void startCropActivity(String videoPath, int duration) {
    Intent intent = new Intent(this, VideoCropActivity.class);
    intent.putExtra("data", mStyleInfo);
    intent.putExtra("data_video", videoPath);
    intent.putExtra("data_video_duration", duration);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!SecurityChecker.check(this)) {
      System.exit(0);
      finish();
      return;
    }
  }
}
