package com.jalvirex.android.trade_bz;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class MaxNumberFilter implements InputFilter {
    //最大是mMax
    private double mMax;

    /**
     * 限制输入框数字的范围，最大为max
     * @param max max>=0时限制，当max<0时无限制
     */
    public MaxNumberFilter(double max){
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A negative maximum disables the check, so every edit is accepted.
        if(mMax >= 0){
            try {
                double input =0;
                if(!TextUtils.isEmpty(dest)) {
                    // The candidate value is the existing text with dstart..dend replaced by the new
                    // characters. E.g. max 100, text "10", typed "5" at the end gives 105,
                    // which is rejected.
                    input = Double.parseDouble(dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end).toString()
                            + dest.subSequence(dend, dest.length()).toString());
                }else{
                    input = Double.parseDouble(source.toString());
                }
                // Returning an empty string drops the typed characters; null keeps them as typed.
                if (input > mMax) {
                    return "";
                } else {
                    return null;
                }
            } catch (NumberFormatException e) {
                 e.printStackTrace();
                // Text that does not parse, such as a lone "." or "-", is let through.
                return null;
            }
        }else{
            return null;
        }
    }
}
