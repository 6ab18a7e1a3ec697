/*
 * Year wheel whose rows run from mYearStart to mYearEnd inclusive. The selected year maps to row
 * year minus start, and rebuilding the range reselects the stored year, clamped into the new
 * range.
 */
package com.jalvirex.android.quotation.views.wheelView.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvirex.android.quotation.views.wheelView.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年份滚轮：数据为 yearStart 到 yearEnd 的年份
 */
public class WheelYearPicker extends WheelPicker implements IWheelYearPicker {

    private int mYearStart = 1900;
    private int mYearEnd = 2100;
    private int mSelectedYear;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The selection starts at the current year.
        mSelectedYear = getCurrentYear();
        updateYears();
    }

    private void updateYears() {
        List<Integer> years = new ArrayList<>();
        for (int year = mYearStart; year <= mYearEnd; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedYear(mSelectedYear);
    }

    @Override
    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    public void setSelectedYear(int year) {
        // A year outside the range is clamped; with a start of 1900, the year 2000 lands on row
        // 100.
        mSelectedYear = Math.max(mYearStart, Math.min(year, mYearEnd));
        setSelectedItemPosition(mSelectedYear - mYearStart);
    }

    @Override
    public int getSelectedYear() {
        return mSelectedYear;
    }

    @Override
    public void setYearFrame(int start, int end) {
        mYearStart = start;
        mYearEnd = end;
        // Rebuilding replaces the wheel's data, so the selection is restored from mSelectedYear
        // afterwards.
        updateYears();
    }

    @Override
    public int getYearStart() {
        return mYearStart;
    }

    @Override
    public void setYearStart(int yearStart) {
        setYearFrame(yearStart, mYearEnd);
    }

    @Override
    public int getYearEnd() {
        return mYearEnd;
    }

    @Override
    public void setYearEnd(int yearEnd) {
        setYearFrame(mYearStart, yearEnd);
    }

    @Override
    protected void onItemSelected(int position, Object data) {
        // Records the year before notifying, so listeners that read getSelectedYear see the new
        // value.
        mSelectedYear = (Integer) data;
        super.onItemSelected(position, data);
    }
}
