/*
 * Wheel adapter backed by a list held by reference, so later changes to that list show up in its
 * count and items.
 */
package com.jalvirex.android.quotation.views.wheelPicker;

import java.util.List;

/**
 * 以列表为数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        // An index out of range yields null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
