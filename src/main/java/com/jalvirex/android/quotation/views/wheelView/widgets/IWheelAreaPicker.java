package com.jalvirex.android.quotation.views.wheelView.widgets;

/**
 * Wheel Area Picker
 */
public interface IWheelAreaPicker {

    /**
     * 隐藏区级的数据
     */
    void hideArea();

    /**
     * Gets the province name.
     *
     * @return the province name
     */
    String getProvince();

    /**
     * Gets the city name.
     *
     * @return the city name
     */
    String getCity();

    /**
     * Gets the area name.
     *
     * @return the area name
     */
    String getArea();

}
