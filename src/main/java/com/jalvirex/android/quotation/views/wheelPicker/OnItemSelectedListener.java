package com.jalvirex.android.quotation.views.wheelPicker;

/**
 * The listener interface for receiving onItemSelected events.
 *
 */
public interface OnItemSelectedListener {

    /**
     * Invoke when item wheel selected.
     *
     * @param index index in data source  位置索引
     */
    void onItemSelected(int index);

}
