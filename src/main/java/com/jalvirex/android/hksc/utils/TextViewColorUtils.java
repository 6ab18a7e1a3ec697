/*
 * Colors a TextView by the sign of a numeric string, loading color resources through the context
 * held by the framework initializer.
 */
package com.jalvirex.android.hksc.utils;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.util.DataFormatUtil;

/**
 * 文本框设置颜色 工具类
 */

public class TextViewColorUtils {

    /**
     * 根据数值设置颜色，正数：红色；负数：绿色；为空或等于0：零值颜色。
     * 非空时同时设置文本。
     */
    public static void setTextColorByValue(TextView tvView, String value) {
        if (tvView != null) {
            // For an empty or null value only the color changes, and the view keeps whatever text
            // it already had.
            if (TextUtils.isEmpty(value)) {
                tvView.setTextColor(getColorId(R.color.trade_zero_color));
            } else {
                // Only the sign of the parsed number picks the color; the original string, not a
                // reformatted number, is what gets displayed.
                double valueDouble = DataFormatUtil.formatStringToDouble(value);
                if (valueDouble > 0) {
                    tvView.setTextColor(getColorId(R.color.trade_up_red));
                } else if (valueDouble < 0) {
                    tvView.setTextColor(getColorId(R.color.trade_down_green));
                } else {
                    tvView.setTextColor(getColorId(R.color.trade_zero_color));
                }
                tvView.setText(value);
            }
        }
    }

    @ColorInt
    private static int getColorId(@ColorRes int colorInt) {
        // Takes the context from the framework initializer instead of the view, so colors resolve
        // from the application's resources.
        Context context = JalvirexInitializer.getInstance().getContext();
        return context.getResources().getColor(colorInt);
    }

}
