package com.jalvirex.android.quotation.views.wheelPicker;

/**
 * Implemented by items shown in the wheel picker; the returned string is the row text.
 */
public interface IPickerViewData {

    /**
     * @return what text you want to display
     */
    String getPickerViewText();

}
