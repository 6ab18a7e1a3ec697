/*
 * Builds a bottom popup with a cancel/confirm bar over three NumberPicker columns and reports the
 * chosen indices to a listener on confirm. setPicker stores the option lists and fills column one.
 * Each user change on a wheel calls onWheelChanged, which refills only the columns to its right
 * from the nested lists, so column two follows column one and column three follows columns one and
 * two. Columns without options are hidden and stay at index 0, which is what the listener then
 * receives for them.
 */
package com.android.thinkive.viewlibrary.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的一至三列滚轮选择器（联动时第二列随第一列、第三列随前两列变化），“确定”回调所选的各列下标。
 */
public class OptionsPopupWindow extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    /**
     * Fixed at three wheels; the index in this array is the column number passed to
     * onWheelChanged.
     */
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private ArrayList<String> mOptions1;
    private ArrayList<ArrayList<String>> mOptions2;
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3;
    private boolean mLinkage;
    private OnOptionsSelectListener mListener;

    public OptionsPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        // 12 dp of padding around the button bar.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        TextView cancel = button(context, "取消", Gravity.START);
        TextView submit = button(context, "确定", Gravity.END);
        // Equal weights split the bar in half, with the cancel text at the start and the confirm
        // text at the end.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < mWheels.length; i++) {
            // Copied into a final local so each wheel's listener reports its own column.
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            // Blocks focus on the picker's inner text field, so values can only be scrolled, not
            // typed.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(column);
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Hidden columns read 0, so with a single column the callback gets (i, 0, 0).
                    mListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue());
                }
                dismiss();
            }
        });
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(gravity);
        return tv;
    }

    /**
     * @param options1 第一列
     * @param options2 第二列（按第一列下标分组），为 null 时只有一列
     * @param options3 第三列（按第一、二列下标分组），为 null 时最多两列
     * @param linkage  是否联动；不联动时第二、三列固定为各自第一组
     */
    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2,
                          ArrayList<ArrayList<ArrayList<String>>> options3, boolean linkage) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mLinkage = linkage;
        // onWheelChanged(0) then fills columns two and three for the first entry of column one.
        setValues(mWheels[0], options1);
        onWheelChanged(0);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    private void onWheelChanged(int column) {
        // Without linkage the group index is always 0, so the second and third columns show their
        // first groups whatever is selected.
        int i1 = mLinkage ? mWheels[0].getValue() : 0;
        if (column == 0) {
            // Math.min keeps the index in range when there are fewer groups than first-column
            // options: with 5 options and 3 groups, index 4 uses group 2.
            setValues(mWheels[1], mOptions2 == null || mOptions2.isEmpty() ? null : mOptions2.get(Math.min(i1, mOptions2.size() - 1)));
        }
        // Also runs for column 0; by then column two has just been reset to index 0, so with
        // linkage column three shows group [i1][0].
        if (column <= 1) {
            List<String> third = null;
            if (mOptions3 != null && !mOptions3.isEmpty()) {
                ArrayList<ArrayList<String>> group = mOptions3.get(Math.min(i1, mOptions3.size() - 1));
                int i2 = mLinkage ? mWheels[1].getValue() : 0;
                third = group.isEmpty() ? null : group.get(Math.min(i2, group.size() - 1));
            }
            setValues(mWheels[2], third);
        }
    }

    /** 设置一列的选项并选中第一项；没有选项时隐藏该列 */
    private static void setValues(NumberPicker wheel, List<String> values) {
        // Cleared before the range changes so the old label array is never paired with the new min
        // and max.
        wheel.setDisplayedValues(null);
        if (values == null || values.isEmpty()) {
            // An empty column keeps a 0..0 range and value 0, so getValue returns 0 for it.
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.size() - 1);
        wheel.setDisplayedValues(values.toArray(new String[0]));
        wheel.setValue(0);
    }
}
