package com.jalvirex.android.trade_entrust.tool;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Anim Util
 */

public class AnimUtil {


    /**
     * 设置文本，文本非空时附带字号缩放动画
     *
     * @param target 动画作用对象
     * @param text   要设置的文本
     * @param begin  动画起始值
     * @param finish 动画结束值
     */
    public static void scaleAnimWithSetText(EditText target, String text, int begin, int finish) {

        // Null or empty text is set without animation; otherwise the new text is set before start,
        // so it is what scales from begin to finish over 500 ms.
        if (!TextUtils.isEmpty(text)) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(target,
                    "TextSize", begin, finish);
            anim.setDuration(500);
            target.setText(text);
            anim.start();
        } else {
            target.setText(text);
        }

    }
}
