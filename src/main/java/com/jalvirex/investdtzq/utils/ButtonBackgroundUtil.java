/*
 * Switches a TextView between usable and unusable. Both methods set enabled and clickable together
 * and pick a matching text color from resources, so the two flags and the color stay in step.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;

/**
 * 按钮可点与不可点两种状态的外观
 */
public class ButtonBackgroundUtil {

    public static void setCanClick(TextView textView, Context context) {
        textView.setEnabled(true);
        textView.setClickable(true);
        textView.setTextColor(context.getResources().getColor(R.color.title_background_color));
    }

    public static void setNoClick(TextView textView, Context context) {
        textView.setEnabled(false);
        textView.setClickable(false);
        textView.setTextColor(context.getResources().getColor(R.color.line_background_color));
    }
}
