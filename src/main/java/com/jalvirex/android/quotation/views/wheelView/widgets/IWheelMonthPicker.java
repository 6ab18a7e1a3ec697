package com.jalvirex.android.quotation.views.wheelView.widgets;

/**
 * Wheel Month Picker
 */
public interface IWheelMonthPicker {

    /**
     * Gets the current month of year.
     *
     * @return the current month
     */
    int getCurrentMonth();

    /**
     * Gets the "selected" month of year.
     *
     * @return the selected month
     */
    int getSelectedMonth();

    /**
     * Sets the "selected" month of year.
     *
     * @param selectedMonth the selected month of year
     */
    void setSelectedMonth(int selectedMonth);

}
