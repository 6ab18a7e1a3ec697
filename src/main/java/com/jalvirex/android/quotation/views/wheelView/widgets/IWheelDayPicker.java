package com.jalvirex.android.quotation.views.wheelView.widgets;

/**
 * Wheel Day Picker
 */
public interface IWheelDayPicker {

    /**
     * Year and month pick the month whose days are listed; this sets both in one call.
     */
    void setYearAndMonth(int year,int month);

    int getYear();

    void setYear(int year);

    int getMonth();

    void setMonth(int month);

    /**
     * Gets the current day of month.
     *
     * @return the current day
     */
    int getCurrentDay();

    /**
     * Gets the "selected" day of month.
     *
     * @return the selected day
     */
    int getSelectedDay();

    /**
     * Sets the "selected" day of month.
     *
     * @param selectedDay the selected day of month
     */
    void setSelectedDay(int selectedDay);


}
