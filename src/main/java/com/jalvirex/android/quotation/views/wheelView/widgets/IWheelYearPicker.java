package com.jalvirex.android.quotation.views.wheelView.widgets;

/**
 * Wheel Year Picker
 */
public interface IWheelYearPicker {

    /**
     * Gets the current year.
     *
     * @return the current year
     */
    int getCurrentYear();

    /**
     * 设置选中的年份
     * @param year 年份
     */
    void setSelectedYear(int year);

    /**
     * Gets the "selected" year.
     *
     * @return the selected year
     */
    int getSelectedYear();

    /**
     * Sets both bounds of the year range at once. setYearStart and setYearEnd change one bound
     * each.
     */
    void setYearFrame(int start, int end);

    int getYearStart();

    void setYearStart(int yearStart);

    int getYearEnd();

    void setYearEnd(int yearEnd);


}
