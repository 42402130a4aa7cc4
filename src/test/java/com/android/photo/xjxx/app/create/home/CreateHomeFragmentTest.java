/*
 * Hosts the create tab's fragment in a bare activity and checks where a row sends the user. After
 * the rows show a style name, the first image of the first row opens the cartoon screen with style
 * 201, and that row's more button opens the ability list with id 102 and type 2. Both intents are
 * read in the order they were started.
 */
package com.android.photo.xjxx.app.create.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.bramerel.xjxx.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Screens;

/** The create tab's ability list, which nothing in the app starts: hosted as a tab would be. */
@RunWith(RobolectricTestRunner.class)
public class CreateHomeFragmentTest {
    /**
     * Supplies the server the fragment loads its rows from.
     */
    @Rule public final Backend backend = new Backend();

    @After
    public void closeScreens() {
        // Closes the screens opened through Screens.open once each test ends.
        Screens.closeAll();
    }

    @Test
    public void aRowsStyleOpensItsScreenAndItsMoreTheAbilitysList() {
        AppCompatActivity host = Screens.open(Robolectric.buildActivity(AppCompatActivity.class)).get();
        // commitNow attaches the fragment at once, so its recycler is in the host's view tree
        // straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CreateHomeFragment(), "create").commitNow();
        RecyclerView rows = host.findViewById(R.id.rv_ability);
        // The rows load asynchronously; the test settles until the style name is among their
        // texts.
        Screens.settleUntil(() -> Screens.texts(rows).contains("日漫风"));
        View row = rows.getChildAt(0);
        // The first image in the first row's own inner image list is tapped.
        Screens.tap(((RecyclerView) row.findViewById(R.id.rv_image)).getChildAt(0));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CartoonProduceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(201, ((AiAbilityStyleInfo) started.getSerializableExtra("data")).getId());

        // The same row's more button is tapped next, and the list intent is read after the cartoon
        // intent.
        Screens.tap(row.findViewById(R.id.tv_more));
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(AbilityListActivity.class.getName(), list.getComponent().getClassName());
        // 102 and 2 are the same numbers the cartoon test passes to PhotoJob.style for this style.
        assertEquals(102, list.getIntExtra("data_id", 0));
        assertEquals(2, list.getIntExtra("data_type", 0));
    }
}
