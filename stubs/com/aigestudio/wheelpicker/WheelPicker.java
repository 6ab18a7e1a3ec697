// Small working replacement of the WheelPicker library (com.aigestudio.wheelpicker): a one-column wheel
// handed on to the platform NumberPicker.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends NumberPicker {

    private List mData = new ArrayList();

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /** 各项以 String.valueOf 显示 */
    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        String[] texts = new String[Math.max(mData.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < mData.size(); i++) {
            texts[i] = String.valueOf(mData.get(i));
        }
        int selected = Math.min(getValue(), texts.length - 1);
        // 先清掉旧文字再改范围，否则范围大于旧数组时会越界
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(selected, 0));
    }

    public List getData() {
        return mData;
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }
}
