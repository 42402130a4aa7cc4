/*
 * Lets the user search AI ability styles by keyword, shows the paged results in a two-column grid,
 * and opens the production screen that matches a tapped style's type. An injected SearchPresenter
 * supplies the data. initData builds the adapters and then asks the presenter for hot keywords and
 * hot dances, while search, refresh and load more call setKeyword, dropDown and queryAbilityList,
 * and results come back through showSearchResult and onRefreshFinished. The screen switches among
 * three panels: hot search while the box is empty, results when a search returns items, and an
 * empty view for no items or a failure. Typing, the keyboard search action, hot-word taps and the
 * search buttons all lead into search.
 */
package com.android.photo.xjxx.app.search;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ClickThrottle;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.AbilityListAdapter;
import com.android.photo.xjxx.adapter.HotKeywordAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.HotKeywordInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.common.CommonProduceActivity;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.app.emote.EmoteProduceActivity;
import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteActivity;
import com.android.photo.xjxx.app.hug.produce.HugProduceActivity;
import com.android.photo.xjxx.app.photography.detail.PhotographyDetailActivity;
import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicActivity;
import com.android.photo.xjxx.app.rap.RapProduceActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.support.GuideLogger;
import app.support.InputMethodHelper;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.StringHelper;

import analytics.ActionLogger;

import app.contract.SearchViewContract;
import app.contract.SearchModule;

import app.common.UserSession;

import java.util.ArrayList;
import java.util.List;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import refreshapi.RefreshLayoutRef;

import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements
    SearchViewContract, TextWatcher, TextView.OnEditorActionListener, RefreshListener, LoadMoreListener {

  public static final String TAG = SearchActivity.class.getSimpleName();

  @BindView(R.id.et_search) EditText mEtSearch;

  @BindView(R.id.iv_search_cancel) ImageView mIvCancel;

  @BindView(R.id.rv_videos) RecyclerView rvVideos;

  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

  @BindView(R.id.ll_empty) LinearLayout llEmpty;

  @BindView(R.id.rv_hot_words) RecyclerView mRvHotWords;

  @BindView(R.id.rv_hot_dance) RecyclerView mRvHotDances;

  @BindView(R.id.ll_hot_search) LinearLayout mLlHotSearch;

  @BindView(R.id.tv_hot_words_title) TextView mHotWordsTitle;

  /**
   * Read from the "from_type" extra and handed to the presenter as its sort type.
   */
  private int fromType;

  /**
   * Starts as the "tt_ability_type" extra, which is given to the presenter as the search type, and
   * is overwritten with the type of any style the user opens.
   */
  private int abilityType; //作用类型

  private AbilityListAdapter videoAdapter;

  private HotKeywordAdapter hotKeywordAdapter;

  private AbilityListAdapter hotDanceAdapter;

  /**
   * The trimmed current query. Typing, hot-word taps and search set it, and clearing the box
   * resets it to "".
   */
  private String keyword;

  /**
   * Set by onRefreshFinished. It gates onLoadMore and is passed to the dance screen together with
   * the page index.
   */
  private boolean hasMore;

  /**
   * Holds only the items of the last non-empty delivery, because showSearchResult replaces its
   * contents each time. This is the list handed to dance screens opened from the results.
   */
  private List<AiAbilityStyleInfo> videoList = new ArrayList<>();
  /**
   * A copy of the latest hot dances, passed to dance screens opened from that section.
   */
  private List<AiAbilityStyleInfo> hotDanceList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the check fails, the process exits before any view or presenter work happens.
    if (!SecurityChecker.verify(this)) {
      System.exit(0);
      finish();
      return;
    }
  }


  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    SearchComponent.builder()
        .setAppComponent(appComponent)
        .setSearchModule(new SearchModule(this))
        .build()
        .inject(this);
  }


  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    if (mHotWordsTitle != null) {
      Typeface typeface =
          Typeface.createFromAsset(this.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
      mHotWordsTitle.setTypeface(typeface);
    }
    // The adapters must exist before the queries start, because showHotKeywords and showHotDances
    // drop their data while the adapter is still null.
    initSearchInput();
    initVideos();
    initHotWords();
    initHotDances();
    if (mPresenter != null) {
      mPresenter.queryHotKeywords();
      mPresenter.queryAiAbilityStyles();
    }
  }


  @Override
  public void showHotKeywords(List<HotKeywordInfo> keywords) {
    // A null or empty list leaves the keywords already shown in place.
    if (keywords == null || keywords.isEmpty()) {
      return;
    }
    if (hotKeywordAdapter != null) {
      NativeLog.debug("devB", "keywords: " + new Gson().toJson(keywords));
      hotKeywordAdapter.setKeywords(keywords);
    }
  }


  @Override
  public void getIntentData(Bundle bundle) {
    // Missing extras default to 0, and any exception is printed and swallowed.
    try {
      if (getIntent() != null) {
        abilityType = getIntent().getIntExtra("tt_ability_type", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
      }
      NativeLog.debug("devA", TAG + " -> initParms : " + abilityType);
      if (mPresenter != null) {
        mPresenter.setSearchType(abilityType);
        mPresenter.setSortType(fromType);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_search;
  }


  private void initSearchInput() {
    try {
      // The keyboard is requested after 400 ms. This activity then acts as both the text watcher
      // and the editor-action listener of the search box.
      InputMethodHelper.showSoftInputDelayed(mEtSearch, 400L);
      mEtSearch.addTextChangedListener(this);
      mEtSearch.setOnEditorActionListener(this);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }


  private void initVideos() {
    // Two-column grid. Refresh and load more on the surrounding layout call back into this
    // activity's onRefresh and onLoadMore.
    LinearLayoutManager gridLayoutManager = new HackGridLayoutManager(this, 2);
    gridLayoutManager.setSmoothScrollbarEnabled(true);
    rvVideos.setLayoutManager(gridLayoutManager);
    rvVideos.setHasFixedSize(true);
    rvVideos.setNestedScrollingEnabled(false);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);

    // The adapter starts with no items; showSearchResult fills it through insertItems.
    videoAdapter = new AbilityListAdapter(this, null);
    videoAdapter.setLargePictureMode(false);
    rvVideos.setAdapter(videoAdapter);
    videoAdapter.setOnItemClickListener((adapter, view, data, position) -> onVideoItemClick(adapter, view, data, position));
  }


  private void onVideoItemClick(AbilityListAdapter adapter, View view, AiAbilityStyleInfo data,
      int position) {
    NativeLog.debug("xjxx", TAG + " OnItemClickListener ->  " + (data != null ? data.getStyleName() : ""));
    openAbility(data, videoList);
  }


  /**
   * Null data does nothing. Otherwise the entry is logged with the ability and style ids, and the
   * style's type picks the target activity; a type that matches no branch falls through to
   * CommonProduceActivity. Only the two dance types receive roleList (through UserSession), the
   * presenter's page index and hasMore, so the dance screen gets the list and paging state the
   * user came from. The two photo types also get the style name and ability id as title and id.
   */
  private void openAbility(AiAbilityStyleInfo data, List<AiAbilityStyleInfo> roleList) {
    if (data != null) {

      // 用户行为日志 - 进入能力
      UserActionLogSaveReq saveReq = new UserActionLogSaveReq("ability_enter")
          .buildProperties("ability_id", data.getAbilityId())
          .buildProperties("ability_style_id", data.getId());
      ActionLogger.getInstance().saveUserActionLog(saveReq);

      abilityType = data.getType();
      if (data.getType() == EnumAIAbilityType.漫画风.getValue()) {
        Intent intent = new Intent(this, CartoonProduceActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
      } else if (data.getType() == EnumAIAbilityType.AI表情包.getValue()) {
        Intent intent = new Intent(this, EmoteProduceActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
      } else if (data.getType() == EnumAIAbilityType.照片跳舞.getValue() || data.getType() == EnumAIAbilityType.手势舞.getValue()) {
        UserSession.getInstance().setStyleList(roleList);
        Intent intent = new Intent(this, DanceProduceActivity.class);
        intent.putExtra("data", data);
        if (mPresenter != null) {
          intent.putExtra("data_page_index", mPresenter.getPageIndex());
        }
        intent.putExtra("data_has_more", hasMore);
        startActivity(intent);
      } else if (data.getType() == EnumAIAbilityType.照片说唱.getValue()) {
        Intent intent = new Intent(this, RapProduceActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
      } else if (data.getType() == EnumAIAbilityType.证件照.getValue()
          || data.getType() == EnumAIAbilityType.AI写真.getValue()) {
        Intent intent = new Intent(this, PhotographyDetailActivity.class);
        intent.putExtra("data_title", data.getStyleName());
        intent.putExtra("data_id", data.getAbilityId());
        intent.putExtra("data", data);
        startActivity(intent);
      } else if (data.getType() == EnumAIAbilityType.AI拥抱.getValue()) {
        Intent intent = new Intent(this, HugProduceActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
      } else if (data.getType() == EnumAIAbilityType.AI动态表情包.getValue()) {
        Intent intent = new Intent(this, DynamicEmoteActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);

      } else if (data.getType() == EnumAIAbilityType.动态写真.getValue()) {
        Intent intent = new Intent(this, PhotographyDynamicActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
      } else {
        Intent intent = new Intent(this, CommonProduceActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
      }
    }
  }


  private void initHotWords() {
    // Three-column grid, empty until showHotKeywords supplies keywords; a tap goes to
    // onHotWordClick.
    HackGridLayoutManager gridLayoutManager = new HackGridLayoutManager(this, 3);
    mRvHotWords.setLayoutManager(gridLayoutManager);
    hotKeywordAdapter = new HotKeywordAdapter(new ArrayList<>(), (data, position) -> onHotWordClick(data, position));
    mRvHotWords.setAdapter(hotKeywordAdapter);
  }


  @Override
  public void showHotDances(List<AiAbilityStyleInfo> hotDances) {
    // Ignored before initHotDances has run, or when the list is null or empty; in those cases the
    // earlier items and hotDanceList stay unchanged.
    if (hotDanceAdapter == null || hotDances == null || hotDances.isEmpty()) {
      return;
    }
    NativeLog.debug("devB", "hotDanceList: " + new Gson().toJson(hotDances));
    hotDanceAdapter.setItems(hotDances);
    hotDanceList.clear();
    hotDanceList.addAll(hotDances);
  }


  private void onHotWordClick(HotKeywordInfo data, int position) {
    if (mEtSearch == null || data == null) {
      return;
    }
    // Writing the keyword into the box also fires afterTextChanged, which stores it and shows the
    // cancel icon. The cursor is moved to the end before the search starts.
    if (StringHelper.isNotEmpty(data.getKeyword())) {
      mEtSearch.setText(data.getKeyword());
      mEtSearch.setSelection(data.getKeyword().length());
      search(data.getKeyword());
    }
  }


  private void initHotDances() {
    LinearLayoutManager gridLayoutManager = new HackGridLayoutManager(this, 2);
    gridLayoutManager.setSmoothScrollbarEnabled(true);
    mRvHotDances.setLayoutManager(gridLayoutManager);
    mRvHotDances.setHasFixedSize(true);
    hotDanceAdapter = new AbilityListAdapter(this, null);
    hotDanceAdapter.setLargePictureMode(false);
    hotDanceAdapter.setOnItemClickListener((adapter, view, data, position) -> onHotDanceItemClick(adapter, view, data, position));
    mRvHotDances.setAdapter(hotDanceAdapter);
  }


  private void onHotDanceItemClick(AbilityListAdapter adapter, View view, AiAbilityStyleInfo data, int position) {
    NativeLog.debug("xjxx", TAG + " OnItemClickListener ->  " + (data != null ? data.getStyleName() : ""));
    openAbility(data, hotDanceList);
  }


  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN checks focus: a press outside the focused EditText hides the keyboard, and
    // the event is still dispatched normally.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isOutsideEditText(v, ev)) {
        InputMethodHelper.hideSoftInput(v);
      }
      return super.dispatchTouchEvent(ev);
    }
    // Other actions go to the window first and fall back to onTouchEvent when no view consumes
    // them.
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }


  /**
   * Returns true only when the focused view is an EditText and the touch lies outside its
   * rectangle in the window; a null or non-EditText focus gives false. Example: a box at left 20,
   * top 100, sized 300 by 48, spans x 20 to 320 and y 100 to 148. A touch at (200, 120) is inside,
   * and one at (200, 200) is outside. The comparisons are strict, so a touch exactly on an edge
   * counts as outside.
   */
  public boolean isOutsideEditText(View v, MotionEvent ev) {
    boolean isOutside = false;
    if (v != null && v instanceof EditText) {
      int[] leftTop = {0, 0};
      //获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      if (ev.getX() > left && ev.getX() < right
          && ev.getY() > top && ev.getY() < bottom) {
        // 点击的是输入框区域，保留点击EditText的事件
        isOutside = false;
      } else {
        isOutside = true;
      }
    }
    return isOutside;
  }


  @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_update_icon, R.id.iv_search_cancel,})
  public void onClick(View view) {

    switch (view.getId()) {

      case R.id.iv_back: { //返回上一层
        onBackPressed();
        break;
      }

      case R.id.iv_update_icon:
      // Both the search text and the update icon search with the stored keyword, which
      // afterTextChanged keeps trimmed.
      case R.id.tv_search: {
        search(keyword);
        break;
      }

      case R.id.iv_search_cancel: {//清除当前填写内容
        // setText("") fires afterTextChanged, which also switches back to the hot-search panel;
        // keyword is cleared here as well.
        mEtSearch.setText("");
        keyword = "";
        break;
      }

      default:
        break;
    }

  }


  @Override
  public void onBackPressed() {
    InputMethodHelper.hideSoftInput(mEtSearch);
    finish();
  }


  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }


  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }


  @Override
  public void afterTextChanged(Editable s) {
    // Non-empty text only stores the keyword and shows the cancel icon; a search needs an explicit
    // action. Empty or whitespace-only text hides the results and the empty view and brings back
    // hot search.
    if (!TextUtils.isEmpty(s.toString().trim())) {
      keyword = s.toString().trim();
      mIvCancel.setVisibility(View.VISIBLE);
    } else {
      keyword = "";
      mIvCancel.setVisibility(View.GONE);
      if (llEmpty != null) {
        llEmpty.setVisibility(View.GONE);
      }
      if (refreshLayout != null) {
        refreshLayout.setVisibility(View.GONE);
      }
      if (mLlHotSearch != null) {
        mLlHotSearch.setVisibility(View.VISIBLE);
      }
    }
  }


  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the search and go keyboard actions count, and ClickThrottle.canClick(300) limits how
    // often they can fire.
    if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO)
        && ClickThrottle.canClick(300)) {
      //空判断
      if (!StringHelper.isEmpty(v.getText().toString())) {
        keyword = v.getText().toString().trim();
        search(keyword);
      } else {
        GuideLogger.getInstance().showToast(R.string.input_keyword); //提示
      }
      if (mEtSearch != null) {
        InputMethodHelper.hideSoftInput(mEtSearch);
      }
    }
    // Returning false leaves the action unconsumed, so the editor's default handling still runs.
    return false;
  }

  /**
   * 搜索关键词
   *
   * @param keyword 搜索关键词
   */
  public void search(String keyword) {
    // A null or empty keyword shows the prompt and leaves the presenter untouched.
    if (TextUtils.isEmpty(keyword)) {
      GuideLogger.getInstance().showToast(R.string.input_keyword);
      return;
    }
    this.keyword = keyword;

    // 用户行为日志 - 搜索能力
    UserActionLogSaveReq saveReq = new UserActionLogSaveReq("do_search")
        .buildProperties("keyword", this.keyword);
    ActionLogger.getInstance().saveUserActionLog(saveReq);

    if (mPresenter != null) {
      mPresenter.setKeyword(this.keyword);
      // dropDown is the same call pull-to-refresh makes, so a new search goes through the same
      // presenter path as a refresh.
      mPresenter.dropDown();
    }
  }


  @Override
  public void showSearchResult(int pageIndex, List<AiAbilityStyleInfo> videos, int pageNumber,
      int totalCount) {
    try {
      // A null or empty list shows the empty view and hides both the results and hot search.
      if (videos == null || videos.isEmpty()) {
        if (llEmpty != null) {
          llEmpty.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
          refreshLayout.setVisibility(View.GONE);
        }
        if (mLlHotSearch != null) {
          mLlHotSearch.setVisibility(View.GONE);
        }
      } else {
        if (llEmpty != null) {
          llEmpty.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
          refreshLayout.setVisibility(View.VISIBLE);
        }
        if (mLlHotSearch != null) {
          mLlHotSearch.setVisibility(View.GONE);
        }
        // videoList is replaced by this delivery alone, while the adapter receives the items along
        // with pageNumber and totalCount through insertItems.
        videoList.clear();
        videoList.addAll(videos);
        videoAdapter.insertItems(videos, pageNumber, totalCount);
      }
      // Both the refresh and the load-more indicators are stopped, whichever path delivered the
      // result.
      if (refreshLayout != null) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public void onError(Throwable e) {
    SearchViewContract.super.onError(e);
  }


  @Subscriber()
  public void onEventMainThread(EventMessage eventMessage) {
    if (eventMessage == null) {
      return;
    }
    // Any non-null message triggers the check; when NativeActivityHelper.shouldStay returns false,
    // the screen closes.
    boolean isLog = NativeActivityHelper.shouldStay(this);
    if (!isLog) {
      finish();
    }
  }


  @Override
  public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {
    if (mPresenter != null) {
      mPresenter.dropDown();
    }
  }


  @Override
  public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {
    // Skipped when hasMore is false; in that case onRefreshFinished has already marked the layout
    // as having no more data.
    if (hasMore && mPresenter != null) {
      mPresenter.queryAbilityList();
    }
  }


  @Override
  public void onRefreshFinished(boolean hasMore) {
    // This flag feeds onLoadMore and the paging extras sent to the dance screen.
    this.hasMore = hasMore;
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      if (!hasMore) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }


  @Override
  public void onFailed() {
    // A failure shows the same empty view as a search with no results, and stops both indicators.
    if (llEmpty != null) {
      llEmpty.setVisibility(View.VISIBLE);
    }
    if (refreshLayout != null) {
      refreshLayout.setVisibility(View.GONE);
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
    if (mLlHotSearch != null) {
      mLlHotSearch.setVisibility(View.GONE);
    }
  }
}
