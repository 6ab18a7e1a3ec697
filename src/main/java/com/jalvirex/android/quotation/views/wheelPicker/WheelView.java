/*
 * Adapts a WheelAdapter to WheelPicker. setAdapter copies every adapter item into a fresh list for
 * the picker, and the current-item calls map onto the picker's selected position. The selection
 * listener is wrapped so that callers receive only the position.
 */
package com.jalvirex.android.quotation.views.wheelPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvirex.android.quotation.views.wheelView.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 WheelAdapter 提供数据的滚轮：条目为 IPickerViewData 时显示 getPickerViewText()，
 * 选中项改变时回调 onItemSelected(位置)
 */
public class WheelView extends WheelPicker {

    private WheelAdapter mAdapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        List items = new ArrayList();
        // Items are copied once, so later adapter changes appear only after setAdapter is called
        // again; a null adapter leaves the wheel empty.
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                items.add(adapter.getItem(i));
            }
        }
        setData(items);
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int currentItem) {
        setSelectedItemPosition(currentItem);
    }

    public int getCurrentItem() {
        return getSelectedItemPosition();
    }

    public void setOnItemSelectedListener(final com.jalvirex.android.quotation.views.wheelPicker.OnItemSelectedListener listener) {
        // A null listener clears the picker's callback instead of wrapping null.
        setOnItemSelectedListener(listener == null ? null
                : (WheelPicker.OnItemSelectedListener) (picker, data, position) -> listener.onItemSelected(position));
    }

    @Override
    protected String getItemText(int position, Object data) {
        if (data instanceof IPickerViewData) {
            return ((IPickerViewData) data).getPickerViewText();
        }
        // Other items fall back to the base picker, which uses the bind listener or the item's
        // string form.
        return super.getItemText(position, data);
    }
}
