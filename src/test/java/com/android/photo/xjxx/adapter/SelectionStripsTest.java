/*
 * Checks two single-choice strips. For result categories fetched through the app's API, a tap is
 * handed on before the highlight colour moves. For saved faces parsed from JSON, a tap moves the
 * select mark; in edit mode taps stop picking and the close button deletes.
 */
package com.android.photo.xjxx.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.android.photo.xjxx.api.model.req.QueryAllAbilityListReq;
import com.bramerel.xjxx.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Backend;

/** Strips with one chosen item: result categories and saved faces (with their delete mode). */
@RunWith(RobolectricTestRunner.class)
public class SelectionStripsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCategoryTapIsHandedOnBeforeTheHighlightMovesToIt() {
        List<ListTabCategory> categories = ListHost.api()
                .queryAiResultCategoryList(new QueryAllAbilityListReq(111)).blockingFirst().getData();
        ListHost host = new ListHost();
        CategoryAdapter adapter = new CategoryAdapter(host.activity, categories);
        List<String> calls = new ArrayList<>();
        // The callback records name, position and whether category 0 is still selected at that
        // moment. The recorded "1true" proves the listener runs before the selection moves.
        adapter.setOnItemClickListener((a, data, position) ->
                calls.add(data.getName() + position + categories.get(0).isSelect()));
        host.show(adapter);
        int selected = host.activity.getColor(R.color.color_83eefb);
        // The first category starts selected, as the highlight text colour shows.
        assertEquals(selected, ((TextView) host.row(0).findViewById(R.id.tv_name)).getCurrentTextColor());

        host.row(1).performClick();
        assertEquals(List.of(categories.get(1).getName() + "1true"), calls);
        assertTrue(categories.get(1).isSelect());
        assertFalse(categories.get(0).isSelect());
        assertEquals(selected, ((TextView) host.row(1).findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void facesSelectOneAtATimeAndDeleteOnlyInEditMode() {
        // Gson reads these single-quoted names leniently. Only face 1 has a cover.
        List<UserFace> faces = new Gson().fromJson("[{'id':1,'cover':'http://h/1.png'},{'id':2},{'id':3}]",
                new TypeToken<List<UserFace>>() { }.getType());
        ListHost host = new ListHost();
        UserFaceAdapter adapter = new UserFaceAdapter(host.activity, faces);
        List<String> calls = new ArrayList<>();
        adapter.setSelectListener(new UserFaceAdapter.OnFaceActionListener() {
            @Override
            public void onFaceSelected(UserFace face, int position) {
                calls.add("pick " + face.getId());
            }

            @Override
            public void onFaceDeleted(UserFace face, int position) {
                calls.add("delete " + face.getId());
            }
        });
        host.show(adapter);
        assertEquals(View.VISIBLE, host.row(0).findViewById(R.id.iv_select).getVisibility());

        // A plain tap on row 2 moves the mark there and calls onFaceSelected with face 3, the
        // first recorded call.
        host.row(2).performClick();
        assertEquals(View.GONE, host.row(0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, host.row(2).findViewById(R.id.iv_select).getVisibility());

        adapter.setEditMode(true);
        // In edit mode a row tap records nothing. Only the close button acts: it calls
        // onFaceDeleted and removes face 2 from the given list.
        host.row(0).performClick();
        host.row(1).findViewById(R.id.iv_close).performClick();
        assertEquals(List.of("pick 3", "delete 2"), calls);
        assertEquals(2, faces.size());
        // After the removal, row 1 holds face 3, the one picked earlier, and its select mark is
        // expected to be hidden.
        assertEquals(View.GONE, host.row(1).findViewById(R.id.iv_select).getVisibility());
    }
}
