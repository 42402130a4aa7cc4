package com.android.photo.xjxx.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.bramerel.xjxx.R;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Backend;

/**
 * A style list with feed ads mixed in, as the list screens fill it: each row shows its style or its
 * ad, a tap hands on the style under it, and "not interested" takes out the ad that was tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdRowsTest {
    @Rule
    public final Backend backend = new Backend();

    private static AiAbilityStyleInfo ad(String title, int imageMode, View adView) {
        Map<String, Object> answers = new HashMap<>();
        answers.put("getTitle", title);
        answers.put("getImageMode", imageMode);
        answers.put("getAdView", adView);
        AiAbilityStyleInfo slot = new AiAbilityStyleInfo();
        slot.setTtFeedAd(ListHost.fake(TTFeedAd.class, answers));
        return slot;
    }

    @Test
    public void stylesAndAdsShareTheListAndTapsHandOnTheirOwnRow() {
        List<AiAbilityStyleInfo> styles = ListHost.api()
                .queryAiAbilityStyleList(new QueryAbilityListReq(1, 20, 111)).blockingFirst().getData();
        ListHost host = new ListHost();
        View video = new View(host.activity);
        styles.add(2, ad("图片广告", 3, null));
        styles.add(5, ad("视频广告", 15, video));
        AbilityListAdapter adapter = new AbilityListAdapter(host.activity, styles);
        Object[] tapped = new Object[2];
        adapter.setOnItemClickListener((a, v, style, position) -> {
            tapped[0] = style;
            tapped[1] = position;
        });
        host.show(adapter);

        assertEquals(styles.get(0).getStyleName(), host.text(0, R.id.tv_name));
        assertEquals("图片广告", host.text(2, R.id.tv_listitem_title));
        assertEquals("视频广告", host.text(5, R.id.tv_listitem_title));
        assertSame(video.getParent(), host.row(5).findViewById(R.id.rl_listitem_video));

        host.row(3).performClick();
        assertSame(styles.get(3), tapped[0]);
        assertEquals(3, tapped[1]);

        // The first ad goes; the second ad's row still holds its old position 5 and must take
        // out that ad (now at 4), not the style that moved up to 5.
        View secondDislike = host.row(5).findViewById(R.id.ll_listitem_dislike);
        host.row(2).findViewById(R.id.ll_listitem_dislike).performClick();
        secondDislike.performClick();
        assertEquals(6, adapter.getItemCount());
        for (AiAbilityStyleInfo style : styles) {
            assertNull(style.getTtFeedAd());
        }
        assertEquals(styles.get(4).getStyleName(), host.text(4, R.id.tv_name));
    }
}
