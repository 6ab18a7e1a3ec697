/*
 * Splash screen that preloads the account-opening H5 page into the framework's fixed WebViews and
 * then opens OpenMainActivity. When H5 upgrades are supported, the preload waits for the
 * unzip-complete broadcast unless unzipping has already finished. Otherwise it preloads at once.
 * Every preload posts LAUNCHER_FLAG with a LAUNCHER_TIME delay, and mHandler then starts the main
 * activity, detaches the WebViews and finishes. The receiver is registered in webViewPrepare and
 * unregistered in onDestroy. A back press cancels any pending launch and exits through
 * JalvirexInitializer.
 */
package com.jalvirex.account.v4.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.widget.htextview.HTextView;
import com.jalvirex.fxc.open.base.widget.htextview.HTextViewType;
import com.jalvirex.mobile.account.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 启动页面
 */
public class SplashActivity extends Activity {

    /**
     * Message code that ties the delayed post to the handler's case and to the removal in
     * onBackPressed.
     */
    private static final int LAUNCHER_FLAG = 0x1000;

    /**
     * 是否第一次启动
     */
    public static final String IS_FIRST_LAUNCHER = "is_first_launcher";

    /**
     * 启动时间
     */
    private static final int LAUNCHER_TIME = 2450 + 117;

    /**
     * Holds the fixed WebViews so they are attached to a window while the page preloads.
     */
    private FrameLayout mContainer;
    private ImageView logo;
    private HTextView version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fxc_kh_activity_splash);
        // Stored in shared memory storage before views or preload start, so anything reading
        // "isApp" during preload sees it.
        new MemoryStorage().saveData("isApp", "1");
        initView();
        webViewPrepare();
    }

    private void initView() {
        mContainer = (FrameLayout) findViewById(R.id.fv_webview_container);
        logo = (ImageView) findViewById(R.id.fxc_kh_launcher_logo);
        version = (HTextView) findViewById(R.id.fxc_kh_launcher_version);
    }


    /**
     * 这里注册接受广播，是接受H5解压的广播，为了下面的预加载
     */
    private void webViewPrepare() {
        // Every fixed WebView is added to the container before any preload is started on it.
        List<MyWebView> fixedWebViewList = WebViewManager.getInstance().getFixedWebViewList();
        for (MyWebView fixedWebView : fixedWebViewList) {
            mContainer.addView(fixedWebView);
        }
        // 进行广播的注册
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalvirex.android.h5.unzip.complete");
        // Registered before the unzip state is checked, so a completion that arrives after the
        // check still reaches mReceiver.
        registerReceiver(mReceiver, filter);
        // 判断是否支持h5升级
        if (WebViewManager.getInstance().isSupportH5Upgrade()) {
            // 支持升级时，需等h5解压完成后再预加载
            WebViewManager.unZipState unZipState = WebViewManager.getInstance().getH5UnZipState();
            // When unzipping has not finished, nothing is posted here and the launch waits for the
            // broadcast.
            if (unZipState == WebViewManager.unZipState.STATUS_FINISHED) {
                // h5已经解压完成，那么可以加载了
                WebViewManager.getInstance().preLoad(OpenWebFragment.url, BaseConstant.OPEN_MODEL_NAME, true);
                // 发送一个延时操作，来做页面的跳转
                mHandler.sendEmptyMessageDelayed(LAUNCHER_FLAG, LAUNCHER_TIME);
            }
            MyLogger.e("unZipState = " + unZipState.ordinal());
        } else {
            // 不支持升级的话，直接进行加载
            WebViewManager.getInstance().preLoad(OpenWebFragment.url, BaseConstant.OPEN_MODEL_NAME, true, new WebViewClient());
            // 发送一个延时操作，来做页面的跳转
            mHandler.sendEmptyMessageDelayed(LAUNCHER_FLAG, LAUNCHER_TIME);
        }

    }

    /**
     * 广播接受者，接受h5解压的广播
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        // Filters on the unzip-complete action, then repeats the finished-state path: preload,
        // then the delayed launch.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 接受到了h5的解压完成
            if (action.equals("com.jalvirex.android.h5.unzip.complete")) {
                // h5已经解压完成，那么可以加载了
                WebViewManager.getInstance().preLoad(OpenWebFragment.url, BaseConstant.OPEN_MODEL_NAME, true);
                // 发送一个延时操作，来做页面的跳转
                mHandler.sendEmptyMessageDelayed(LAUNCHER_FLAG, LAUNCHER_TIME);
            }
        }

    };

    /**
     * Created with the default constructor on the main thread, so messages are handled on that
     * thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LAUNCHER_FLAG:
                    // 进行页面的跳转
                    startMainActivity();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing the pending message keeps the main activity from being started after the app
        // has exited.
        if (mHandler.hasMessages(LAUNCHER_FLAG)) {
            mHandler.removeMessages(LAUNCHER_FLAG);
        }
        JalvirexInitializer.getInstance().exit();
    }

    /**
     * 进行页面的跳转
     */
    private void startMainActivity() {
        // Starts the main activity with no extras, so it runs with a null URL and a default
        // OpenPluginOption. The preloaded WebViews are then removed one by one from this container
        // before the activity finishes. The slide transition is set after finish.
        Intent intent = new Intent(this, OpenMainActivity.class);
        startActivity(intent);
        while (mContainer.getChildCount() > 0) {
            mContainer.removeViewAt(0);
        }
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Builds the logo entrance: a fade-in, a 188 px drop from above and a scale from zero
     * (pivoting at the top-left corner by default). These run together with a bounce interpolator
     * after a 100 ms offset, over 1550 ms. When the set ends, the version text is recoloured and,
     * 188 ms later, types in with the LINE effect.
     */
    private void initBounceAnim() {
        //弹跳动画
        AnimationSet logoBounceAnimationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -188, 0f);

        Animation alphaAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

        ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
        alphaAnim.setFillAfter(true);

        logoBounceAnimationSet.addAnimation(alphaAnim);
        logoBounceAnimationSet.addAnimation(translateAnimation);
        logoBounceAnimationSet.addAnimation(scaleAnim);
        logoBounceAnimationSet.setStartOffset(100);
        logoBounceAnimationSet.setDuration(1550);
        logoBounceAnimationSet.setInterpolator(this, android.R.anim.bounce_interpolator);
        logoBounceAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                version.setTextColor(Color.parseColor("#2F7BCC"));
                version.setBackgroundColor(Color.parseColor("#f2f2f2"));
                version.setAnimateType(HTextViewType.LINE);
                version.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        version.animateText("示例手机开户V4.0");
                    }
                }, 188);
            }
        });
        logo.startAnimation(logoBounceAnimationSet);
        logo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in webViewPrepare, which always runs from onCreate.
        unregisterReceiver(mReceiver);
    }

    /**
     * 是否是首次启动
     *
     * @param context 上下文
     * @return 是否是第一次启动
     */
    public static boolean isFirstLauncher(Context context) {
        // Returns true when the key has never been stored.
        return PreferencesUtil.getBoolean(context, IS_FIRST_LAUNCHER, true);
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Reads the internal status_bar_height dimen id through reflection and converts it to
        // pixels. Any failure along the way returns the raw default of 38.
        int sbar = 38;//默认为38
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            sbar = getResources().getDimensionPixelSize(x);
            MyLogger.d("x = " + x + " sbar = " + sbar);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    /**
     * 屏幕高度
     */
    private int getDeviceHeight() {
        // Only heightPixels is returned; the width and density values are just local reads.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;     // 屏幕密度
        int densityDpi = metric.densityDpi; // 屏幕密度DPI
        MyLogger.d("getDeviceHeight = " + height);
        return height;
    }
}
