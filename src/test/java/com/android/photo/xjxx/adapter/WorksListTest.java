/*
 * Binds a four-work list to the works adapter and checks how each generate status shows and which
 * listener method a tap reaches. A shared listener writes every callback into calls as a short tag
 * with the work's id and position, so each test compares one ordered list. Select mode instead
 * toggles the work's selected flag without calling back. The last test checks that a row rebound
 * to another work uses the new work when tapped.
 */
package com.android.photo.xjxx.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.bramerel.xjxx.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My works: each row shows its work's state, taps reach the right work, and select mode checks works. */
@RunWith(RobolectricTestRunner.class)
public class WorksListTest {
    /**
     * Starts fresh in each test, since JUnit makes a new instance for each test method.
     */
    private final List<String> calls = new ArrayList<>();

    /** Works as the server lists them: queued, failed, in progress, and a finished video. */
    private static List<AiProductionInfo> works() {
        // Times are in seconds: the in-progress work was created 50 s ago and is due in 50 s.
        long now = System.currentTimeMillis() / 1000;
        // generateStatus 4, 3, 2 and 1 give the queued, failed, in-progress and finished works
        // checked as rows 0 to 3 below. The finished work has type 1 and a video URL.
        String json = "[{'mediaId':'q','generateStatus':4,'cover':'http://h/q.png'},"
                + "{'mediaId':'f','generateStatus':3,'cover':'http://h/f.png','originalUrl':'http://h/in.png'},"
                + "{'mediaId':'p','generateStatus':2,'cover':'http://h/p.png','estimatedTime':'预计几秒后完成',"
                + "'createTime':" + (now - 50) + ",'expectFinishTime':" + (now + 50) + "},"
                + "{'mediaId':'d','generateStatus':1,'type':1,'cover':'http://h/d.png','videoUrl':'http://h/d.mp4'}]";
        return new Gson().fromJson(json, new TypeToken<List<AiProductionInfo>>() { }.getType());
    }

    private ProductionListAdapter adapter(List<AiProductionInfo> works) {
        ProductionListAdapter adapter = new ProductionListAdapter(new ListHost().activity, works);
        adapter.setListener(new ProductionListAdapter.OnProductionItemListener() {
            @Override
            public void onItemLongClick(ProductionListAdapter a, View view, AiProductionInfo data, int position) {
                calls.add("long " + data.getMediaId());
            }

            @Override
            public void onItemClick(ProductionListAdapter a, View view, AiProductionInfo data, int position) {
                calls.add("open " + data.getMediaId() + position);
            }

            @Override
            public void onCloseClick(AiProductionInfo data, int position) {
                calls.add("close " + data.getMediaId() + position);
            }

            @Override
            public void onStatusClick(AiProductionInfo data, int position) {
                calls.add("status " + data.getMediaId() + position);
            }
        });
        return adapter;
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachStateShowsItsOwnOverlayAndTapsHandOnTheWork() {
        List<AiProductionInfo> works = works();
        ListHost host = new ListHost().show(adapter(works));

        assertEquals("排队中…", host.text(0, R.id.tv_status));
        assertFalse(shown(host.row(0), R.id.iv_close));

        // The failed row's status text carries a coloured span over its link word. A tap on the
        // text fires onStatusClick and the close button fires onCloseClick, both at position 1.
        TextView failed = host.row(1).findViewById(R.id.tv_status);
        Spanned link = (Spanned) failed.getText();
        ForegroundColorSpan colour = link.getSpans(0, link.length(), ForegroundColorSpan.class)[0];
        assertEquals("查看", link.subSequence(link.getSpanStart(colour), link.getSpanEnd(colour)).toString());
        failed.performClick();
        host.row(1).findViewById(R.id.iv_close).performClick();

        // An in-progress work shows the progress view with its estimatedTime text and hides the
        // status line.
        assertTrue(shown(host.row(2), R.id.trp_progress));
        assertEquals("预计几秒后完成", host.text(2, R.id.tv_progress));
        assertFalse(shown(host.row(2), R.id.tv_status));

        // A finished video shows its type badge and no mask, and a row tap fires onItemClick at
        // position 3.
        assertTrue(shown(host.row(3), R.id.iv_type));
        assertFalse(shown(host.row(3), R.id.rl_mask));
        host.row(3).performClick();
        assertEquals(List.of("status f1", "close f1", "open d3"), calls);
    }

    @Test
    public void selectModeChecksFinishedWorksOnly() {
        List<AiProductionInfo> works = works();
        ProductionListAdapter adapter = adapter(works);
        adapter.setSelectMode(true);
        ListHost host = new ListHost().show(adapter);

        // Only the finished work gets a checkbox. Each tap flips its selected flag, and no
        // listener call is made in this mode.
        assertFalse(shown(host.row(0), R.id.check_box));
        assertTrue(shown(host.row(3), R.id.check_box));
        host.row(3).performClick();
        assertTrue(works.get(3).isSelected());
        host.row(3).performClick();
        assertFalse(works.get(3).isSelected());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void aRowReboundFromAFinishedToAQueuedWorkSelectsNothingWhenTapped() {
        List<AiProductionInfo> works = works();
        AiProductionInfo done = works.get(3);
        // set returns the replaced queued work. Until it is put back, the finished work sits at
        // both positions 0 and 3.
        AiProductionInfo queued = works.set(0, done);
        ProductionListAdapter adapter = adapter(works);
        adapter.setSelectMode(true);
        ListHost host = new ListHost().show(adapter);
        // Without an item animator, notifyItemChanged rebinds the existing row view instead of
        // using a separate one for a change animation. That reuse is the case this test targets.
        host.list.setItemAnimator(null);
        // The first layout binds row 0 to the finished work.
        host.row(0);
        works.set(0, queued);
        adapter.notifyItemChanged(0);
        // Once row 0 is rebound to the queued work, a tap must act on that work, so the finished
        // work must stay unselected.
        host.row(0).performClick();
        assertFalse(done.isSelected());
    }
}
