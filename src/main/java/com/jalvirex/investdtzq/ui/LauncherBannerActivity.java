/*
 * Shows a cached full-screen launch advertisement and closes itself on whichever comes first: the
 * skip text, a timer, or a tap on an ad whose menu entry is open. The image comes from a bitmap
 * cache keyed by a preference value, and the ad's menu entry and display time come from the first
 * element of a cached list. Each of these exits goes through the overridden finish, and the back
 * key is swallowed while the ad is up.
 */
package com.jalvirex.investdtzq.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bz.utils.PreferencesUtils;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.utils.BitmapCacheUtil;
import com.jalvirex.investdtzq.utils.FileCacheToSdcardUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.investdtzq.utils.MenuHomeUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页广告图界面
 */
public class LauncherBannerActivity extends AppCompatActivity {

    /**
     * Fallback display time in milliseconds, used when no menu entry is cached or its description
     * is not an integer.
     */
    private static final int LAUNCHER_TIME = 3000;
    private ImageView mIvAd;
    /**
     * First cached ad entry; it stays null when the cached list is null or empty, which disables
     * the ad click and selects the default time.
     */
    private MenuBean mBean;
    private TimerTask mTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //显示一个广告的时候，是不需要标题栏的，所以把标题栏隐藏掉
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //把全屏的标志也加上
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // super.onCreate and setContentView come after the window feature request, because Android
        // rejects requestWindowFeature once content has been added.
        super.onCreate(savedInstanceState);
        Log.i("卡死问题：LauncherBannerActivity，onCreate");
        setContentView(R.layout.activity_launch_banner);
        initViews();
    }

    private void initViews() {
        Log.i("卡死问题：LauncherBannerActivity，initViews");
        setImageView();
        setSkipBtn();
        // Posting with zero delay runs the list read, click wiring and timer start as a later
        // message on the initializer's handler rather than inside onCreate. This still happens
        // when setImageView has already called finish.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 给定时器付值
                List<MenuBean> list = FileCacheToSdcardUtil.getList(LauncherBannerActivity.this, "launchBannerBeanKey", MenuBean.class);
                if (list != null && list.size() > 0) {
                    mBean = list.get(0);
                }
                mIvAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing unless an entry exists and its is_open value is
                        // exactly "1". In that case the menu action runs against the static
                        // MainActivity reference and the banner closes.
                        if (mBean != null && "1".equals(mBean.getIs_open())) {
                            MenuHomeUtil.onClickMenuItem(MainActivity.sMainActivity, mBean);
                            finish();
                        }
                    }
                });
                startAdShowTimer();
            }
        }, 0);

    }

    /**
     * 启动广告停留N秒后自动SKIP
     */
    private void startAdShowTimer() {
        if (mTask != null) { // 先把原来的任务取消
            mTask.cancel();
        }
        mTask = new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        };
        Timer timer = new Timer();
        // The description is read as a delay in milliseconds, so "5000" closes after five seconds.
        // A non-numeric or null description throws NumberFormatException and falls back to 3000.
        if (mBean != null) {
            String des = mBean.getDescription();
            try {
                int time = Integer.valueOf(des);
                timer.schedule(mTask, time);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                timer.schedule(mTask, LAUNCHER_TIME);
            }
        } else {
            timer.schedule(mTask, LAUNCHER_TIME);
        }
    }

    private void setImageView() {
        mIvAd = (ImageView) findViewById(R.id.iv_ad_img);
        String launchBannerKey = PreferencesUtils.getString(this, "launchBannerUrlKey");
        // An empty key or a cache miss finishes at once, but initViews still goes on to wire the
        // skip button and post the timer setup.
        if (TextUtils.isEmpty(launchBannerKey)) {
            finish();
        } else {
            Bitmap mBitmap = BitmapCacheUtil.getBitmap(this, launchBannerKey);
            if (mBitmap == null) {
                finish();
            } else {
                mIvAd.setImageBitmap(mBitmap);
            }
        }
    }

    @Override
    public void finish() {
        // Setting the result here makes the ad click, skip button, timer and missing-image paths
        // all report RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
        Log.i("卡死问题：LauncherBannerActivity，finish");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setSkipBtn() {
        TextView tvSkip = (TextView) findViewById(R.id.tv_ad_skip);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avoids a second finish when the timer or ad click has already closed the
                // activity.
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed. Auto-repeat events from a held key, with a
        // repeat count above zero, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //拦截返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
