/*
 * Drives a TextView as a resend button through Android's CountDownTimer; the caller builds it with
 * the total time and tick interval, then starts it. Each tick makes the view unclickable, shows
 * the remaining whole seconds and applies the "false" background. On finish the plain label,
 * clickability and the "true" background come back.
 */
package com.jalvirex.investdtzq.utils;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;

/**
 * 执行倒计时的工具类 倒计时显示事件
 */
public class TimeCountUtil extends CountDownTimer {
    /**
     * Changed on every tick and at finish, and also handed out by getBtn.
     */
    private TextView btn;
    /**
     * Only used to reach Resources for the two background drawables.
     */
    private Activity mActivity;


    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval,
                         TextView btn) {
        super(millisInFuture, countDownInterval);
        //参数依次为总时长,和计时的时间间隔
        this.mActivity = activity;
        this.btn = btn;
    }

    public TextView getBtn() {
        return btn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        // Integer division drops the fraction, so 4999 ms left shows as 4.
        btn.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
        // setBackground exists from API 16 (JELLY_BEAN) on; older devices fall back to the
        // deprecated setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            btn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_get_vercode_background_false));
        } else {
            btn.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.shape_get_vercode_background_false));
        }
        Spannable spannableString = new SpannableString(btn.getText().toString());
        btn.setText(spannableString);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        btn.setText("重新发送");
        btn.setClickable(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            btn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_get_vercode_background_true));
        } else {
            btn.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.shape_get_vercode_background_true));
        }
    }


}
