/*
 * Lists the whole numbers from minValue to maxValue, inclusive, as wheel items (index 0 is
 * minValue), each shown in a one-line TextView whose gravity defaults to centre.
 */
package wheeladapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the wheel-picker library's numeric adapter (the library isn't served): the items
 * are the numbers from minValue to maxValue, each shown in a one-line TextView.
 */
public class NumericWheelAdapter {
    protected Context context;
    private final int minValue;
    private final int maxValue;
    private int textGravity = Gravity.CENTER;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(minValue + index) : null;
    }

    public void setTextGravity(int gravity) {
        textGravity = gravity;
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(getItemText(index));
        configureTextView(view);
        return view;
    }

    protected void configureTextView(TextView view) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        view.setGravity(textGravity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setPadding(0, padding, 0, padding);
        view.setLines(1);
    }
}
