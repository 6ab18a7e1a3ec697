/*
 * Builds a SpannableString in which every literal occurrence of a keyword is coloured, for
 * highlighting search matches.
 */
package com.jalvirex.android.trade_base.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字高亮
 */
public class TextLightingUtils {

    /**
     * 把 text 中每一处 keyword 设为 color 颜色
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        // Null text becomes an empty spannable, so callers always get a non-null result.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        // Pattern.quote makes characters such as . or * match themselves; matching is
        // case-sensitive and non-overlapping, so "aa" in "aaa" colours only the first two letters.
        Matcher matcher = Pattern.compile(Pattern.quote(keyword)).matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
