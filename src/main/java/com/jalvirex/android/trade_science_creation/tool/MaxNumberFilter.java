package com.jalvirex.android.trade_science_creation.tool;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 专为输入框设置最大值而准备的过滤器
 */

public class MaxNumberFilter implements InputFilter {

    private double mMax;
    public MaxNumberFilter(double max){
        this.mMax=max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A negative max turns the filter off and accepts every edit.
        if(mMax>=0){
            try {
                double finalMax;
                if (!TextUtils.isEmpty(dest)){
                    // Checks the value the field would hold with the new characters placed at
                    // the edit position in the current text. For example, with max 100, text "10" and typed "5", 105 >
                    // 100, so the edit is rejected.
                    finalMax=Double.parseDouble(dest.subSequence(0,dstart).toString()
                            +source.subSequence(start,end)
                            +dest.subSequence(dend,dest.length()));
                }else {
                    finalMax=Double.parseDouble(source.toString());
                }
                if (finalMax>mMax) {
                    // An empty replacement discards the typed characters.
                    return "";
                }
            }catch (NumberFormatException e){
                // Text that does not parse as a number, such as "" or ".", is accepted unchanged.
                e.printStackTrace();;
            }
        }
        // Null tells the framework to keep the input as typed.
        return null;
    }
}
