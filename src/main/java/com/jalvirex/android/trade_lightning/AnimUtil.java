/*
 * Sets the EditText's text immediately, then animates its TextSize property from `from` to `to`
 * over 500 ms.
 */
package com.jalvirex.android.trade_lightning;

import android.animation.ObjectAnimator;
import android.widget.EditText;

public class AnimUtil {

    public static void scaleAnimWithSetText(final EditText view, final String text, int from, int to ){
        ObjectAnimator obja = ObjectAnimator.ofFloat(view, "TextSize", from,to);
        obja.setDuration(500);
        view.setText(text);
        obja.start();
    }
}
