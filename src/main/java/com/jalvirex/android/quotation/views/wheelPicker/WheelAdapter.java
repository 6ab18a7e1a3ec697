package com.jalvirex.android.quotation.views.wheelPicker;

/**
 * Wheel adapter.
 *
 */
public  interface WheelAdapter<T> {


    /**
     * 根据位置索引返回数据
     * <param name="index">the item index</param>
     * @return the item data
     */
    T getItem(int index);

    /**
     * 获取个数 数据源数量，及位置的范围
     *
     * @return the items count
     */
    int getItemsCount();


    /**
     * Gets the data position.根据数据查找位置
     * <param name="o">the item object</param>
     * @return the item position
     */
    int indexOf(T o);
}
