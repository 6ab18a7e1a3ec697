/*
 * Date picker built from year, month and day wheels, with its state kept in mYear, mMonth and
 * mDay. Every change, whether from a setter, a bound or a wheel, goes through applyDate. That
 * method fits the day to the month's length, pulls the date back to the nearest bound when it
 * falls outside the range, and pushes the result into the three wheels without triggering their
 * callbacks. Only a user selection on a wheel reaches OnDateSelectedListener.
 */
package com.jalvirex.android.quotation.views.wheelView.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalvirex.android.quotation.views.wheelView.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 年、月、日三个滚轮组成的日期选择器（月份从 1 起）；可用 setMinDate/setMaxDate 限制可选范围，
 * 选到范围外时退回到边界日期。日期改变后回调 OnDateSelectedListener。
 */
public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelYearPicker mYearPicker;
    private final WheelPicker mMonthPicker;
    private final WheelPicker mDayPicker;
    private int mYear;
    private int mMonth;
    private int mDay;
    private Date mMinDate;
    private Date mMaxDate;
    private OnDateSelectedListener mListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mYearPicker = new WheelYearPicker(context);
        mMonthPicker = new WheelPicker(context);
        mDayPicker = new WheelPicker(context);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month);
        }
        // Month rows hold 1 to 12, so a month's row index is the month minus one.
        mMonthPicker.setData(months);
        for (WheelPicker picker : new WheelPicker[]{mYearPicker, mMonthPicker, mDayPicker}) {
            picker.setOnItemSelectedListener(this);
            // Each wheel takes an equal share of the width and reports to this picker.
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        Calendar calendar = Calendar.getInstance();
        // Starts on today; Calendar months are zero-based, hence the plus one.
        setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setSelectedYear(int year) {
        setSelectedDate(year, mMonth, mDay);
    }

    public void setSelectedMonth(int month) {
        setSelectedDate(mYear, month, mDay);
    }

    public void setSelectedDay(int day) {
        setSelectedDate(mYear, mMonth, day);
    }

    public void setSelectedDate(int year, int month, int day) {
        mYear = year;
        // Only the month is clamped here; applyDate fits the day later, so day 31 in a 30-day
        // month becomes 30.
        mMonth = Math.max(1, Math.min(month, 12));
        mDay = day;
        applyDate();
    }

    public void setMinDate(Date minDate) {
        mMinDate = minDate;
        applyDate();
    }

    public void setMaxDate(Date maxDate) {
        mMaxDate = maxDate;
        applyDate();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first makes the result midnight with zero milliseconds.
        calendar.clear();
        calendar.set(mYear, mMonth - 1, mDay);
        return calendar.getTime();
    }

    /** 按天数修正日期、限制到可选范围内，并把三个滚轮滚到该日期 */
    private void applyDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        // The month length is read from the first of the month, so an out-of-range day cannot roll
        // the calendar into the next month.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDay = Math.max(1, Math.min(mDay, maxDay));
        Date date = getCurrentDate();
        // Bounds are compared at the start of their day, so any time on the minimum or maximum day
        // still counts as in range; the minimum is checked first.
        Date bound = mMinDate != null && date.before(startOfDay(mMinDate)) ? mMinDate
                : mMaxDate != null && date.after(startOfDay(mMaxDate)) ? mMaxDate : null;
        if (bound != null) {
            calendar.setTime(bound);
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            // The bound may fall in another month, so the length is read again for the day list.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        mYearPicker.setSelectedYear(mYear);
        mMonthPicker.setSelectedItemPosition(mMonth - 1);
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= maxDay; day++) {
            days.add(day);
        }
        // The day rows are rebuilt each time to match the month's length.
        mDayPicker.setData(days);
        mDayPicker.setSelectedItemPosition(mDay - 1);
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker == mYearPicker) {
            // All three wheels hold Integer data, so the selected row converts straight into the
            // field it drives.
            mYear = (Integer) data;
        } else if (picker == mMonthPicker) {
            mMonth = (Integer) data;
        } else {
            mDay = (Integer) data;
        }
        applyDate();
        if (mListener != null) {
            // The listener receives the date after applyDate, which may be a bound instead of the
            // row the user picked.
            mListener.onDateSelected(this, getCurrentDate());
        }
    }
}
