/*
 * Date and time picker on DialogWrapper. createContentView inflates five wheels, fills each with a
 * NumberAdapter subclass that appends a unit label, places them from the constructor values or the
 * current time, and shows or hides them by mode. Wheel items are offsets, so getYear adds the base
 * year back and getDay adds one, while getMonth returns the zero-based item. Changes on the
 * registered wheels call onChanged, which rebuilds the day wheel to fit the chosen month. Cancel
 * and OK share the caller's click listener, which reads the getters.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.xjxx.R;

import java.util.Calendar;
import java.util.Date;

import wheel.OnWheelChangedListener;
import wheeladapters.NumericWheelAdapter;
import widget.WheelView;

public class TimeDialog extends DialogWrapper implements OnWheelChangedListener {

    private LinearLayout titleLayout;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    /**
     * When not -1, the hour wheel starts here instead of at the current hour; it is read only
     * while the content view is built.
     */
    int selectedHour = -1;
    //选中的分钟
    int selectedMinute = -1;
    //当前选中dialog类型
    private Mode mode = Mode.NORMAL;
    //显示的年份与当前年份差
    private int yearRange = 0;
    //起始显示年份
    private int startYear = 1900;
    //一屏最多显示多少个按钮
    private int visibleItems = 4;
    private int offset = 0;
    private Date minDate = null;
    private Date maxDate = null;
    /**
     * Starts at the current time. createContentView sets its year to startYear, after which that
     * year is the base of the year wheel and getYear, while its month, day, hour and minute still
     * seed the wheels' defaults and highlights.
     */
    private Calendar calendar = (Calendar) Calendar.getInstance().clone();
    private View.OnClickListener clickListener;
    /**
     * The initial fields use 0 for no preset; initialMonth and initialDay are 1-based and are
     * shifted down by one for the wheels.
     */
    private int initialDay;
    private int initialMonth;
    private int initialYear;
    private int selectedValue;

    public TimeDialog(Context context, View.OnClickListener clickListener, int initialYear, int initialMonth, int initialDay, int yearRange, int visibleItems) {
        super(context);
        this.clickListener = clickListener;
        this.initialDay = initialDay;
        this.initialMonth = initialMonth;
        this.initialYear = initialYear;
        this.yearRange = yearRange;
        this.visibleItems = visibleItems;
    }

    /**
     * 修改日
     */
    private void updateDayWheel() {
        Calendar today = (Calendar) calendar.clone();
        // Today's day of month, passed to DayAdapter only to choose which row gets the highlight
        // color.
        int currentDate = today.get(Calendar.DATE);
        // start from the first day so that a shorter month does not roll over
        today.set(Calendar.DAY_OF_MONTH, 1);
        // The calendar year is startYear at this point, so adding the wheel offset gives the
        // chosen year, for example startYear + 90 at item 90.
        today.set(Calendar.YEAR, today.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        today.set(Calendar.MONTH, monthWheel.getCurrentItem());
        // For example, February of a leap year gives 29 and April gives 30.
        int maxDays = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setViewAdapter(new DayAdapter(context, 1, maxDays, currentDate - 1));
        // Clamps the previous day to the new month: day 31 (item 30) moved into April becomes
        // min(30, 31) = 30, which is item 29.
        int currentDay = Math.min(maxDays, dayWheel.getCurrentItem() + 1);
        dayWheel.setCurrentItem(currentDay - 1, true);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Year, month, hour and minute wheels all land here; hour and minute changes do not alter
        // month length but still rebuild the day adapter.
        updateDayWheel();
    }

    @Override
    public View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time, null);
        titleLayout = contentView.findViewById(R.id.lt_title);
        // Cancel and OK share the caller's listener, which must tell them apart by view id;
        // nothing in this class dismisses the dialog.
        contentView.findViewById(R.id.tv_time_cancel).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_time_ok).setOnClickListener(clickListener);
        yearWheel = contentView.findViewById(R.id.year);
        monthWheel = contentView.findViewById(R.id.month);
        dayWheel = contentView.findViewById(R.id.day);
        hourWheel = contentView.findViewById(R.id.hour);
        minuteWheel = contentView.findViewById(R.id.minute);

        // Moves the calendar to startYear while keeping its current month, day and time.
        calendar.set(Calendar.YEAR, startYear);
        // The number of year rows after startYear: current year plus yearRange minus startYear, so
        // with yearRange 0 the wheel ends at the current year.
        int monthRange = Calendar.getInstance().get(Calendar.YEAR) + yearRange - calendar.get(Calendar.YEAR);
        // year
        yearWheel.setVisibleItems(visibleItems);
        yearWheel.setViewAdapter(new YearAdapter(context, calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + monthRange, monthRange));
        // set current time
        int yearOffset = initialYear != 0 ? initialYear - calendar.get(Calendar.YEAR) : monthRange;
        yearWheel.setCurrentItem(yearOffset);
        yearWheel.addChangingListener(this);

        // month
        monthWheel.setViewAdapter(new MonthAdapter(context, 1, 12, calendar.get(Calendar.MONTH)));
        monthWheel.setVisibleItems(visibleItems);
        // Items are 0 to 11 while labels read 1 to 12, matching Calendar.MONTH, so the calendar
        // month is used directly and initialMonth is shifted down by one.
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        if (initialMonth != 0) {
            monthWheel.setCurrentItem(initialMonth - 1);
        }
        monthWheel.addChangingListener(this);

        // day
        updateDayWheel();
        // updateDayWheel has just built the day adapter from the selected year and month, so its
        // length fits before the initial day is placed.
        dayWheel.setVisibleItems(visibleItems);
        dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        if (initialDay != 0) {
            dayWheel.setCurrentItem(initialDay - 1);
        }

        //hour
        hourWheel.setViewAdapter(new HourAdapter(context, 0, 23, calendar.get(Calendar.HOUR_OF_DAY)));
        // Hour items 0 to 23 match HOUR_OF_DAY one to one, so no offset is applied.
        if (selectedHour != -1) {
            hourWheel.setCurrentItem(selectedHour);
        } else {
            hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        }
        hourWheel.setVisibleItems(visibleItems);
        hourWheel.addChangingListener(this);

        //minute
        minuteWheel.setViewAdapter(new MinuteAdapter(context, 0, 59, calendar.get(Calendar.MINUTE)));
        if (selectedMinute != -1) {
            minuteWheel.setCurrentItem(selectedMinute);
        } else {
            minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
        }
        minuteWheel.setVisibleItems(visibleItems);
        minuteWheel.addChangingListener(this);
        // NORMAL and YEAR_MONTH_DAY match no branch and keep the layout's own visibility; HOUR and
        // YEAR_MONTH_DAY_HOUR_MINUTE only force hour and minute visible.
        if (mode == Mode.HOUR || mode == Mode.YEAR_MONTH_DAY_HOUR_MINUTE) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);
        } else if (mode == Mode.HOUR_AND_MINUTE) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);
            dayWheel.setVisibility(View.GONE);
            monthWheel.setVisibility(View.GONE);
            yearWheel.setVisibility(View.GONE);
        } else if (mode == Mode.YEAR_MONTH) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
            dayWheel.setVisibility(View.GONE);
            monthWheel.setVisibility(View.VISIBLE);
            yearWheel.setVisibility(View.VISIBLE);
        } else if (mode == Mode.YEAR) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
            dayWheel.setVisibility(View.GONE);
            monthWheel.setVisibility(View.GONE);
            yearWheel.setVisibility(View.VISIBLE);
        }
        yearWheel.setDrawShadow(false);
        monthWheel.setDrawShadow(false);
        dayWheel.setDrawShadow(false);
        hourWheel.setDrawShadow(false);
        minuteWheel.setDrawShadow(false);
        return contentView;
    }

    @Override
    public int getThemeResId() {
        return R.style.ActionSheet;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWindowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.ActionSheetAnimation;
    }

    /**
     * The getters read the wheels, so they need createContentView to have run, which happens on
     * the first show().
     */
    public int getDay() {
        return dayWheel.getCurrentItem() + 1;
    }

    public int getMonth() {
        return monthWheel.getCurrentItem();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem();
    }

    /**
     * Selects which wheels createContentView shows.
     */
    public enum Mode {
        NORMAL(0),
        HOUR(1),
        HOUR_AND_MINUTE(2),
        YEAR_MONTH_DAY(3),
        YEAR_MONTH_DAY_HOUR_MINUTE(4),
        YEAR_MONTH(5),//年月
        YEAR(6);//年

        private int value;

        Mode(int i) {
            value = i;
        }
    }

    /**
     * Number adapter
     */
    class NumberAdapter extends NumericWheelAdapter {
        private int currentIndex;
        private int selectedValue;
        private int minValue;
        private int baseValue;

        protected NumberAdapter(Context context, int minValue, int maxValue, int selectedValue) {
            super(context, minValue, maxValue);
            this.minValue = minValue;
            this.baseValue = minValue;
            this.selectedValue = selectedValue;
            setTextGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }

        @Override
        public View getItemView(int index, View convertView, ViewGroup parent) {
            // Records the index so configureTextView can tell which row it is styling; this relies
            // on the text view being configured inside the super call that follows.
            currentIndex = index;
            return super.getItemView(index, convertView, parent);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            // selectedValue is compared to the item index, not the shown number: hours start at 0
            // so the index equals the hour, but day 15 is index 14, which is why updateDayWheel
            // passes currentDate - 1.
            if (currentIndex == selectedValue) {
                view.setTextColor(context.getResources().getColor(com.kwad.sdk.R.color.black));
            } else {
                view.setTextColor(context.getResources().getColor(R.color.color_444));
            }

            view.setTypeface(Typeface.SANS_SERIF);
        }
    }

    class YearAdapter extends NumberAdapter {

        protected YearAdapter(Context context, int minValue, int maxValue, int selectedValue) {
            super(context, minValue, maxValue, selectedValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            // Appends a localized unit string to the number text; the adapters below differ only
            // in the string they append.
            return super.getItemText(index) + context.getString(R.string.time_dialog_year);
        }
    }

    class MonthAdapter extends NumberAdapter {

        protected MonthAdapter(Context context, int minValue, int maxValue, int selectedValue) {
            super(context, minValue, maxValue, selectedValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return super.getItemText(index) + context.getString(R.string.time_dialog_month);
        }
    }

    class DayAdapter extends NumberAdapter {

        protected DayAdapter(Context context, int minValue, int maxValue, int selectedValue) {
            super(context, minValue, maxValue, selectedValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return super.getItemText(index) + context.getString(R.string.time_dialog_day);
        }
    }

    class HourAdapter extends NumberAdapter {

        protected HourAdapter(Context context, int minValue, int maxValue, int selectedValue) {
            super(context, minValue, maxValue, selectedValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return super.getItemText(index) + context.getString(R.string.time_dialog_hour);
        }
    }

    class MinuteAdapter extends NumberAdapter {

        protected MinuteAdapter(Context context, int minValue, int maxValue, int selectedValue) {
            super(context, minValue, maxValue, selectedValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return super.getItemText(index) + context.getString(R.string.time_dialog_min);
        }
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }
}
