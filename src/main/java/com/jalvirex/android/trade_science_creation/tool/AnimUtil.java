/*
 * Sets an EditText's text and, only when that text is non-empty, also animates its text size from
 * startSize to endSize over 500 ms.
 */
package com.jalvirex.android.trade_science_creation.tool;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.widget.EditText;

public class AnimUtil {

    public static void scaleAnimWithSetText(final EditText mEtPrice, String text,final int startSize,final int endSize){//缩放动画
        if(!TextUtils.isEmpty(text)){
            // The "TextSize" property makes the animator call setTextSize(float), so both sizes
            // are in sp.
            ObjectAnimator scalex = ObjectAnimator.ofFloat(mEtPrice,"TextSize",startSize,endSize);
            scalex.setDuration(500);
            mEtPrice.setText(text);
            scalex.start();
        }else
            mEtPrice.setText(text);
    }

}
