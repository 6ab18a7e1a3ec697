/*
 * Pulses the view's opacity down and back up. startAlphaAnim starts a three-minute countdown whose
 * 50 ms ticks move alpha by 0.02, turning at 0.1 and at 1. When the countdown ends the view is set
 * fully opaque. cancelAlphaAnim stops the countdown and resets the stored alpha.
 */
package com.jalvirex.account.v4.android.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class AlphaImageView extends AppCompatImageView {

    CountDownTimer timer;
    float alpha = 1;
    /**
     * True while alpha is rising. onTick flips it at the bounds, where 0.1 starts a rise and 1
     * starts a fall.
     */
    boolean isShun = false;
    public AlphaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AlphaImageView(Context context) {
        this(context, null);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    protected void init() {
        // 180000 ms at 50 ms per tick is about 3600 ticks. Each fall from 1 to 0.1 takes about 45
        // ticks, roughly 2.25 s.
        timer = new CountDownTimer(180000, 50) {
            public void onTick(long millisUntilFinished) {
                if (alpha >= 1) {
                    isShun = false;
                } else if (alpha <= 0.1f) {
                    isShun = true;
                }
                if (isShun) {
                    alpha += 0.02f;
                }else {
                    alpha -= 0.02f;
                }
                setAlpha(alpha);
            }
            public void onFinish() {
                setAlpha(1);
            }
        };
    }

    public void startAlphaAnim(){
        timer.start();
    }

    public void cancelAlphaAnim(){
        timer.cancel();
        alpha = 1;
    }

}
