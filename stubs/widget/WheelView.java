package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import wheel.OnWheelChangedListener;
import wheeladapters.NumericWheelAdapter;

/**
 * Stand-in for the wheel-picker library's WheelView (the library isn't served): a column that
 * shows the adapter's current item with up to visibleItems items around it. Dragging up or down
 * by one item's height moves the current item by one; each change goes to the changing listeners.
 */
public class WheelView extends LinearLayout {
    private NumericWheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * The index is kept within the adapter's items; without an adapter nothing changes.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        int old = currentItem;
        currentItem = index;
        showItems();
        if (old != index) {
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setDrawShadow(boolean drawShadow) {
        setVerticalFadingEdgeEnabled(drawShadow);
    }

    private void showItems() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i >= 0 && i < adapter.getItemsCount()) {
                addView(adapter.getItemView(i, null, this));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            int itemHeight = Math.max(1, getChildAt(0).getHeight());
            int steps = (int) ((lastY - event.getY()) / itemHeight);
            if (steps != 0) {
                lastY -= steps * itemHeight;
                setCurrentItem(currentItem + steps, true);
            }
        }
        return true;
    }
}
