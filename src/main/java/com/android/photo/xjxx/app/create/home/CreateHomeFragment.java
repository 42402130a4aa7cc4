/*
 * Shows the create tab's list of AI abilities and routes taps to the screen for each ability.
 * setupFragmentComponent injects the presenter. readArguments and a TeenModeChangedEvent each ask
 * the presenter to query the list, and the result comes back through showAbilities or onFailed.
 * initData sets up the RecyclerView with an adapter over abilityList and a footer view. An item
 * tap opens AbilityListActivity with the ability's type, name, id and a from code, while a style
 * tap opens a produce activity picked by the style's type; both kinds of tap first log two user
 * actions.
 */
package com.android.photo.xjxx.app.create.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.photo.xjxx.adapter.CreateAbilityAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityInfo;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.common.CommonProduceActivity;
import com.android.photo.xjxx.app.create.produce.TemplateProduceActivity;
import com.android.photo.xjxx.app.emote.EmoteProduceActivity;
import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteActivity;
import com.android.photo.xjxx.app.hug.produce.HugProduceActivity;
import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicActivity;
import com.android.photo.xjxx.app.rap.RapProduceActivity;
import com.android.photo.xjxx.app.replace.produce.ClothesProduceActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;

import com.jess.arms.di.component.AppComponent;

import createhome.CreateHomeModule;
import createhome.HomeAbilityView;

import event.TeenModeChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.support.NativeLog;

import analytics.ActionLogger;

public class CreateHomeFragment extends BaseFragment<CreateHomePresenter> implements HomeAbilityView {
    @BindView(R.id.rv_ability)
    RecyclerView mRvHomeList;

    private CreateAbilityAdapter abilityAdapter;
    /**
     * Handed to the adapter when it is created; fresh data reaches the adapter through
     * updateAbilities, not through this field.
     */
    private List<AiAbilityInfo> abilityList = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        NativeLog.debug("ardel", TAG + " -> initData");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvHomeList.setLayoutManager(layoutManager);
        mRvHomeList.setHasFixedSize(true);
        // With nested scrolling off, this list does not take part in a scrolling parent's nested
        // scroll.
        mRvHomeList.setNestedScrollingEnabled(false);

        abilityAdapter = new CreateAbilityAdapter(getActivity(), abilityList);
        abilityAdapter.setListener(new CreateAbilityAdapter.AbilityClickListener() {
            @Override
            public void onItemClick(AiAbilityInfo info, int position) {
                // Each tap logs two entries: a tab click for the AI ability tab, then an ability
                // entry whose style id is 0 because no style was picked.
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type","ai_ability"));
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("ability_id",info.getId()).buildProperties("ability_style_id", 0));
                // Only location 3 maps to from code 2; any other location gives 0. For example, an
                // ability with location 3 opens the list with data_from = 2.
                jumpToAbilityList(info.getType(), info.getName(), info.getId(), info.getLocation() == 3 ? 2 : 0);
            }

            @Override
            public void onStyleClick(AiAbilityInfo info, AiAbilityStyleInfo data, int position) {
                // A null style is ignored entirely, with no logging and no navigation.
                if (data != null) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "ai_ability"));
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("ability_id", data.getAbilityId()).buildProperties("ability_style_id", data.getId()));
                    // Each branch compares the style type with one enum value and passes the whole
                    // style as the "data" extra. The first match wins, and a type matching none of
                    // them falls through to CommonProduceActivity.
                    if (data.getType() == EnumAIAbilityType.漫画风.getValue()) {
                        Intent intent = new Intent(getActivity(), CartoonProduceActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (data.getType() == EnumAIAbilityType.AI表情包.getValue()) {
                        Intent intent = new Intent(getActivity(), EmoteProduceActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (data.getType() == EnumAIAbilityType.照片说唱.getValue()) {
                        Intent intent = new Intent(getActivity(), RapProduceActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (data.getType() == EnumAIAbilityType.创作模版.getValue()) {
                        Intent intent = new Intent(getActivity(), TemplateProduceActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (data.getType() == EnumAIAbilityType.AI拥抱.getValue()) {
                        Intent intent = new Intent(getActivity(), HugProduceActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (data.getType() == EnumAIAbilityType.AI动态表情包.getValue()) {
                        Intent intent = new Intent(getActivity(), DynamicEmoteActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (data.getType() == EnumAIAbilityType.动态写真.getValue()) {
                        Intent intent = new Intent(getActivity(), PhotographyDynamicActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (data.getType() == EnumAIAbilityType.AI穿搭.getValue()) {
                        Intent intent = new Intent(getActivity(), ClothesProduceActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CommonProduceActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                }
            }
        });

        // Inflated against the RecyclerView for layout params but not attached to it; the adapter
        // receives it as a footer before the adapter is set on the list.
        View view = getLayoutInflater().inflate(R.layout.footer_layout_create, mRvHomeList, false);
        abilityAdapter.setFooterView(view);
        mRvHomeList.setAdapter(abilityAdapter);
    }

    private void jumpToAbilityList(int type, String title, int id, int from) {
        NativeLog.debug("ardel", TAG + " -> jumpToList : title : " + title);
        startAbilityListActivity(type, title, id, from);
    }

    /**
     * The target activity gets four extras: data_type, data_title, data_id and data_from.
     */
    private void startAbilityListActivity(int type, String title, int id, int from) {
        Intent intent = new Intent(getActivity(), AbilityListActivity.class);
        intent.putExtra("data_type", type);
        intent.putExtra("data_title", title);
        intent.putExtra("data_id", id);
        intent.putExtra("data_from", from);
        startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Supplies the app component and a module wrapping this fragment as the view, then sets
        // mPresenter; until that happens, readArguments and the event handler below skip their
        // queries because of their null checks.
        DaggerCreateHomeComponent
                .builder()
                .appComponent(appComponent)
                .createHomeModule(new CreateHomeModule(this))
                .build()
                .injectFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_create, container, false);
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Each call starts a new network query; the result arrives later through showAbilities or
        // onFailed.
        if (mPresenter != null) {
            mPresenter.queryHomeFunctionList();
        }
    }

    @Override
    public void showAbilities(List<AiAbilityInfo> list) {
        // An empty list changes nothing, and neither does a call made before initData has created
        // the adapter. The presenter only sends non-empty data here, and failures go to onFailed.
        if (list.size() > 0 && abilityAdapter != null) {
            abilityAdapter.updateAbilities(list, 0, 0);
            if (mRvHomeList != null) {
                mRvHomeList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed() {
        if (mRvHomeList != null) {
            // Hides the whole list on failure; a later successful showAbilities makes it visible
            // again.
            mRvHomeList.setVisibility(View.GONE);
        }
    }

    @Subscriber
    public void onEventMainThread(TeenModeChangedEvent event) {
        // A teen mode change re-queries the list so its contents follow the new mode; the event
        // itself carries nothing that is read here.
        if (event != null && mPresenter != null) {
            NativeLog.debug("ardel", TAG + " -> TeenModeRefreshEvent");
            mPresenter.queryHomeFunctionList();
        }
    }
}
