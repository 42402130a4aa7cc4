/*
 * Drives custom views with hand-built touches and checks their state: the comparison slider's
 * divider share, the crop bar's reported range, and the tab strip's titles, pager position and
 * fragment factory calls. Touches go straight to onTouchEvent, so no dispatch or interception is
 * involved.
 */
package com.android.photo.xjxx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.photo.xjxx.api.model.entity.ItabData;
import com.android.photo.xjxx.widget.comparisonimageview.ComparisonImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The custom views' rules: the comparison slider, the video crop handles, and the category tabs
 * over a pager.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Builds a one-pointer event at (x, 10) with no meta state. The returned flag says whether the
     * view took the event, and the tests use it to spot a refused press.
     */
    private static boolean touch(View view, int action, float x) {
        return view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void comparisonSliderFollowsADragFromTheDividerAndStaysInside() {
        ComparisonImageView view = new ComparisonImageView(activity);
        view.layout(0, 0, 1000, 500);
        // A press at 100, far from the divider in the middle of the 1000-px view, is refused.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 100));

        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 500));
        touch(view, MotionEvent.ACTION_MOVE, 550);
        // 550 / 1000 gives 0.55.
        assertEquals(0.55f, view.getLinePer(), 0.001f);
        touch(view, MotionEvent.ACTION_MOVE, 2000);
        // A move beyond either edge clamps the share to 1 or to 0.
        assertEquals(1f, view.getLinePer(), 0f);
        touch(view, MotionEvent.ACTION_MOVE, -3000);
        assertEquals(0f, view.getLinePer(), 0f);
    }

    @Test
    public void comparisonSliderTakesADragOnTheDividerOfAViewAwayFromTheScreenEdge() {
        ComparisonImageView view = new ComparisonImageView(activity);
        view.layout(0, 0, 1000, 500);
        // Screen x 700 is local x 500 after the 200-px shift. Taking it shows the divider is
        // hit-tested in the view's own coordinates, and the move to local 550 gives 0.55 as
        // before.
        assertTrue(view.onTouchEvent(shifted(MotionEvent.ACTION_DOWN, 700)));
        view.onTouchEvent(shifted(MotionEvent.ACTION_MOVE, 750));
        assertEquals(0.55f, view.getLinePer(), 0.001f);
    }

    @Test
    public void cropHeadOfAVideoShorterThanTheMinimumStaysAtTheStart() {
        VideoCropSeekBar bar = new VideoCropSeekBar(activity);
        new LinearLayout(activity).addView(bar);
        Bitmap frame = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bar.setImages(Arrays.asList(frame, frame));
        float[] range = new float[2];
        bar.setVideoRangeChangeListener((head, tail) -> {
            range[0] = head;
            range[1] = tail;
        });
        // Dragging the head handle 10 px to the right must still report head 0 and tail 2: with a
        // video shorter than the minimum span, the head cannot move off the start.
        assertTrue(touch(bar, MotionEvent.ACTION_DOWN, 5));
        touch(bar, MotionEvent.ACTION_MOVE, 15);
        touch(bar, MotionEvent.ACTION_UP, 15);
        assertEquals(0f, range[0], 0f);
        assertEquals(2f, range[1], 0f);
    }

    @Test
    public void categoryTabsShowTheTitlesAndOpenTheChosenCategory() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TabHorizontalScrollView tabs = new TabHorizontalScrollView(activity, null);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        List<String> made = new ArrayList<>();

        // Id 7 is the second of the three titles, so the pager should open at index 1 and the
        // factory should be asked for that category's fragment.
        tabs.setTabData(Arrays.asList(tab(3, "热门"), tab(7, "古风"), tab(9, "动漫")), 7, pager,
                activity.getSupportFragmentManager(), (position, id, name, data) -> {
                    made.add(id + name);
                    return new Fragment();
                });
        // Idling lets the tab strip and pager finish the work posted to the main looper before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The titles sit in the first child of the sliding tab, one TextView per category.
        ViewGroup strip = (ViewGroup) ((ViewGroup) tabs.getSlidingTab()).getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("古风", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(made.contains("7古风"));

        // Tapping the third title moves the pager to index 2 and builds that category's fragment.
        strip.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(made.contains("9动漫"));

        // the list of all categories shows each title and marks the open one
        TabHorizontalScrollView.TabListAdapter all = tabs.new TabListAdapter();
        all.l(Arrays.asList(tab(3, "热门"), tab(7, "古风"), tab(9, "动漫")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(all);
        // An exact 1080-px width with an unspecified height, then a 1000-px-tall layout, so all
        // three rows are laid out as children 0 to 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1000);
        assertEquals("动漫", ((TextView) list.getChildAt(2)).getText().toString());
        // The third row, the category the pager shows after the tap, is expected white, and the
        // others 0xFF999999 grey.
        assertEquals(Color.WHITE, ((TextView) list.getChildAt(2)).getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) list.getChildAt(0)).getCurrentTextColor());
    }

    /** A press at screen x on a view that starts 200 px from the screen's left edge. */
    private static MotionEvent shifted(int action, float rawX) {
        // Built at the screen x, then offset so that its local x is 200 less.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, rawX, 10, 0);
        event.offsetLocation(-200, 0);
        return event;
    }

    private static ItabData tab(int id, String name) {
        // Only the id and name matter to the tabs here; the other id is always 0.
        return new ItabData() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getOtherId() {
                return 0;
            }
        };
    }
}
