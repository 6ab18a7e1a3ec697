/*
 * Wraps message text in a Spannable for display, without adding any spans.
 */
package com.jalvirex.investdtzq.push.core.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * 消息文本转为可显示的 Spannable（项目没有表情图片，文本原样显示）
 */
public class SmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text, int size) {
        // A null text becomes an empty Spannable, so callers always get a non-null result.
        return new SpannableString(text == null ? "" : text);
    }
}
