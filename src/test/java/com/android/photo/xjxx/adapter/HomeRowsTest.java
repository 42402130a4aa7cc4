/*
 * Binds abilities fetched through the app's API service into the home adapter, then taps inside a
 * row's nested style strip and on a row's more link. Each tap checks which listener method fires
 * and with which ability, style and position. A second test checks that the face template grid
 * binds one row per style given. Both tests need the second ability from the data to have at least
 * two styles.
 */
package com.android.photo.xjxx.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityInfo;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.bramerel.xjxx.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Backend;

/** The home list: a row per ability with its styles in a strip; taps hand on the ability and the style. */
@RunWith(RobolectricTestRunner.class)
public class HomeRowsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aStyleTapInARowHandsOnThatAbilityAndStyle() {
        List<AiAbilityInfo> abilities = ListHost.api().queryAiAbilityList(new BaseReq()).blockingFirst().getData();
        ListHost host = new ListHost();
        HomeAbilityAdapter adapter = new HomeAbilityAdapter(host.activity, abilities);
        adapter.setFooterView(new View(host.activity));
        // The slots hold the ability, the style and the strip position from the latest callback.
        Object[] tapped = new Object[3];
        adapter.setClickListener(new HomeAbilityAdapter.AbilityClickListener() {
            @Override
            public void onItemClick(AiAbilityInfo data, int position) {
                tapped[0] = data;
            }

            @Override
            public void onSubItemClick(AiAbilityInfo parent, AiAbilityStyleInfo style, int position) {
                tapped[0] = parent;
                tapped[1] = style;
                tapped[2] = position;
            }
        });
        host.show(adapter);

        AiAbilityInfo second = abilities.get(1);
        assertEquals(second.getName(), host.text(1, R.id.tv_name));
        RecyclerView strip = host.row(1).findViewById(R.id.rv_image);
        assertEquals(second.getStyleList().size(), strip.getAdapter().getItemCount());
        // The strip is a RecyclerView of its own, so position 1 here is within the second
        // ability's styles, not the outer list.
        View lastStyle = strip.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(second.getStyleList().get(1).getStyleName(),
                ((TextView) lastStyle.findViewById(R.id.tv_name)).getText().toString());
        lastStyle.performClick();
        assertSame(second, tapped[0]);
        assertSame(second.getStyleList().get(1), tapped[1]);
        // The position handed on is the style's index within its strip, 1, not the outer row
        // index.
        assertEquals(1, tapped[2]);

        // The more link on the first row fires onItemClick with that row's ability, overwriting
        // slot 0.
        host.row(0).findViewById(R.id.tv_more).performClick();
        assertSame(abilities.get(0), tapped[0]);
    }

    @Test
    public void faceTemplatesShowEachStyleGiven() {
        List<AiAbilityStyleInfo> styles = ListHost.api().queryAiAbilityList(new BaseReq()).blockingFirst()
                .getData().get(1).getStyleList();
        ListHost host = new ListHost().show(new FaceTemplateAdapter(styles));
        assertEquals(styles.size(), host.list.getAdapter().getItemCount());
        assertNotNull(host.row(styles.size() - 1).findViewById(R.id.iv_cover));
    }
}
