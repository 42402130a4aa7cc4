/*
 * Robolectric tests of the search screen, run against the Backend rule's data. open() starts the
 * screen with ability type 0 and waits until the hot keywords have loaded. search() types a
 * keyword and taps the search button. The first test follows a keyword from its results to the
 * style screen that a tapped result opens. The second test covers an empty keyword and a keyword
 * that matches nothing.
 */
package com.android.photo.xjxx.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule public final Backend backend = new Backend();

    /** As the dance screens open it: the ability type under "tt_ability_type" (0: all types). */
    private SearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("tt_ability_type", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Returns only once "古风" is listed in the hot search area, so every test starts from a
        // screen whose keywords are loaded.
        Screens.settleUntil(() -> Screens.texts(activity.findViewById(R.id.ll_hot_search)).contains("古风"));
        return activity;
    }

    private static void search(SearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        // The keyword goes into the field first because the tap reads whatever the field holds at
        // that moment.
        Screens.tap(activity.findViewById(R.id.tv_search));
    }

    @Test
    public void hotKeywordsAndStylesThenAKeywordFindsStylesAndATapOpensTheStyle() {
        SearchActivity activity = open();
        // The hot dance list loads on its own, so the test waits for "科目三" to appear there rather
        // than asserting on it straight away.
        Screens.settleUntil(() -> Screens.texts(activity.findViewById(R.id.rv_hot_dance)).contains("科目三"));

        search(activity, "漫");
        RecyclerView results = activity.findViewById(R.id.rv_videos);
        // Results arrive asynchronously, so the test waits until the refresh layout is visible and
        // holds at least one row before it reads any.
        Screens.settleUntil(() -> activity.findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE
                && results.getChildCount() > 0);
        // While results are shown, the hot search area is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_hot_search).getVisibility());
        assertTrue(Screens.texts(results).contains("日漫风"));

        // Tapping the first result row starts the next screen, which getNextStartedActivity
        // reports.
        Screens.tap(results.getChildAt(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartoonProduceActivity.class.getName(), started.getComponent().getClassName());
        // The tapped style travels whole as the serializable "data" extra; 102 is the ability id
        // this result has in the backend data.
        assertEquals(102, ((AiAbilityStyleInfo) started.getSerializableExtra("data")).getAbilityId());
    }

    @Test
    public void anEmptyKeywordAsksForOneAndAKeywordWithoutMatchesShowsTheEmptyView() {
        SearchActivity activity = open();
        // An empty keyword is answered with the input_keyword toast.
        search(activity, "");
        Screens.settleUntil(() -> activity.getString(R.string.input_keyword).equals(ShadowToast.getTextOfLatestToast()));

        // "没有这个" matches nothing in the backend data.
        search(activity, "没有这个");
        Screens.settleUntil(() -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The empty view replaces the results list rather than showing over it.
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
    }
}
