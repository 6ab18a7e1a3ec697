/*
 * Hosts a payment web page in one fragment, set up entirely from launch intent extras. onCreate
 * runs findViews, initData, initViews, setStatusBarColor and setListeners in that order, because
 * initViews needs the views found and the flags parsed, and the listeners need the fragment that
 * initViews creates. The url, flag, cache and webview-name extras are copied into the fragment's
 * arguments, while title bar visibility and colours stay here. At each start, the WebView's cookie
 * for the stored server address is copied into the network service. The activity stays on the
 * framework's activity stack from creation until it is destroyed.
 */
package com.jalvirex.android.paymodule.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.view.MyWebView;
import com.jalvirex.android.paymodule.R;
import com.jalvirex.android.paymodule.constant.PayConstant;
import com.jalvirex.android.paymodule.fragment.TKPayWebFragment;

import org.json.JSONObject;

/**
 * 1、此类用于支付宝、微信支付等的入口，在此方法中设置是否显示
 * 本地标题栏（显示的时候，各个需求的实现可以在WebView中）
 * <p/>
 * 2、配置和H5交互的通道
 * <p/>
 */
public class TKPayActivity extends FragmentActivity implements IModule {

    /** 再按一次退出的提示文字 */
    public static final String EXIT_TIPS = "exitTips";
    /** 是否显示原生标题栏 */
    public static final String IS_SHOW_NATIVE_TITLE_BAR = "isShowNativeTitle";
    /** 原生标题栏背景色 */
    public static final String TITLE_BACKGROUND_COLOR = "titleBackGroundColor";
    /** 状态栏颜色 */
    public static final String STATUS_BAR_COLOR = "statusBarColor";
    /** 要加载的页面地址 */
    public static final String TARGET_URL = "url";
    /**
     * Copied into the fragment arguments with a default of true; the fragment applies the cache
     * setting only when this is true and otherwise logs the load as a preload.
     */
    public static final String FLAG = "flag";
    /**
     * Defaults to true when bundled for the fragment, but onBackPressed reads it with a default of
     * false, so the WebView is released on exit only when the extra is set explicitly.
     */
    public static final String DISABLEWEBVIEWCACHE = "disableWebViewCache";
    /** 再按一次退出的时间间隔 */
    private static final int INTERVAL_TIME = 2000;

    /**
     * Created in initViews; the title bar back button and the exit path reach the WebView through
     * it.
     */
    private TKPayWebFragment mTKCommonWebFragment;
    private LinearLayout mBack;
    private TextView mClose;
    private TextView mTitle;
    /** 第一次按下退出键的时间 */
    private long mFirstPressedBackKeyTime = 0;
    private String mExitTipsString;//再按一次退出
    private View mTitleLayout;
    /**
     * Must be a string Color.parseColor accepts, such as #RRGGBB; an unknown value makes
     * parseColor throw in initViews.
     */
    private String mTitleBackGroundColor;
    private String mStatusBarColor;
    /** 是否显示原生标题栏，默认不显示 */
    private boolean isShowNativeTitle;
    private String mPayWebviewName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_pay_activity);

        findViews();
        initData();
        initViews();
        setStatusBarColor();
        setListeners();
        // Paired with popActivity in onDestroy, both keyed by this class name.
        JalvirexInitializer.getInstance().pushActivity(this.getClass().getName(), this);
    }

    /**
     * 寻找视图
     */
    protected void findViews() {
        mTitleLayout = findViewById(R.id.pay_main_title_lay);
        mBack = (LinearLayout) findViewById(R.id.pay_main_back);
        mClose = (TextView) findViewById(R.id.pay_main_close);
        mTitle = (TextView) findViewById(R.id.pay_main_title);
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // When an extra is absent, a default is used: no native title, the built-in exit tip, and
        // the same colour string for both the title bar and the status bar.
        isShowNativeTitle =
                getIntent().hasExtra(IS_SHOW_NATIVE_TITLE_BAR) ? getIntent().getBooleanExtra(IS_SHOW_NATIVE_TITLE_BAR, false) : false;
        mExitTipsString = getIntent().hasExtra(EXIT_TIPS) ? getIntent().getStringExtra(EXIT_TIPS) : "再按一次退出";
        mTitleBackGroundColor =
                getIntent().hasExtra(TITLE_BACKGROUND_COLOR) ? getIntent().getStringExtra(TITLE_BACKGROUND_COLOR) : "#022553";
        mStatusBarColor =
                getIntent().hasExtra(STATUS_BAR_COLOR) ? getIntent().getStringExtra(STATUS_BAR_COLOR) : "#022553";
    }

    /**
     * Lets other code replace the native title text; mTitle is null until findViews has run in
     * onCreate.
     */
    public void setNativeTitleText(@NonNull String titleText) {
        mTitle.setText(titleText);
    }

    private void setStatusBarColor() {
    }

    /**
     * 布局的初始化
     */
    protected void initViews() {
        if (isShowNativeTitle) {
            mTitleLayout.setVisibility(View.VISIBLE);
        } else {
            mTitleLayout.setVisibility(View.GONE);
        }
        // The colour is applied even when the bar is hidden, so an unparseable colour extra still
        // fails here.
        mTitleLayout.setBackgroundColor(Color.parseColor(mTitleBackGroundColor));
        //加载支付页面
        Bundle bundle = getBundle();
        // Replace swaps out whatever fragment the container already holds for this newly built
        // one.
        mTKCommonWebFragment = TKPayWebFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.tkpay_container, mTKCommonWebFragment).commit();
    }

    /**
     * Copies only the four extras the fragment reads. The flag and cache setting default to true,
     * and the url and webview name stay null when absent. With no intent the bundle is empty, and
     * the fragment then finishes the activity because the url is missing.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        if (getIntent() != null) {
            bundle.putString(TARGET_URL, getIntent().getStringExtra(TARGET_URL));
            bundle.putBoolean(FLAG, getIntent().getBooleanExtra(FLAG, true));
            bundle.putBoolean(DISABLEWEBVIEWCACHE, getIntent().getBooleanExtra(DISABLEWEBVIEWCACHE, true));
            bundle.putString(PayConstant.PAY_WEBVIEW_NAME_KEY, getIntent().getStringExtra(PayConstant.PAY_WEBVIEW_NAME_KEY));
        }
        return bundle;
    }

    /**
     * 事件的监听
     */
    protected void setListeners() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only steps back through WebView history; with no history the click does nothing,
                // and leaving is done by the close button.
                if (mTKCommonWebFragment.getWebView().canGoBack()) {
                    mTKCommonWebFragment.getWebView().goBack();
                }
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just on creation, so the WebView's current cookie is copied
        // again whenever the page comes back into view.
        syncMyCookies();
    }

    /**
     * Flushes the cookie sync manager, then reads the WebView cookie for the address stored in
     * MemoryStorage under serverUrl and hands it to NetWorkService, so native requests to that
     * server can send the same cookie. Nothing is copied when either the address or the cookie is
     * empty.
     */
    private void syncMyCookies() {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        cookieSyncManager.sync();
        CookieManager cookieManager = CookieManager.getInstance();
        String serverUrl = new MemoryStorage().loadData("serverUrl");
        if (!TextUtils.isEmpty(serverUrl)) {
            String cookie = cookieManager.getCookie(serverUrl);

            Log.e("serverUrl == " + serverUrl);
            if (!TextUtils.isEmpty(cookie)) {
                NetWorkService.getInstance().setCookie(serverUrl, cookie);
            }
        }
    }

    /**
     * 连按两次返回键退出的实现：
     * 第一次按下，记录时间，同时显示toast提示；
     * 第二次按下，用按下时间减去第一次的时间，如果小于时间间隔则直接退出，否则重复1的实现。
     */
    @Override
    public void onBackPressed() {
        //是否显示了软键盘
        if (KeyboardManager.getInstance() != null && KeyboardManager.getInstance().isShowing()) {
            // With the keyboard showing, a back press only closes it and does not count toward the
            // double-press exit. With the native title bar shown, other back presses do nothing
            // here.
            KeyboardManager.getInstance().dismiss();
        } else if (!isShowNativeTitle) {
            //不显示原生标题栏时- -再按一次退出
            long secondPressBackKeyTime = System.currentTimeMillis();
            // mFirstPressedBackKeyTime starts at 0, so the first press shows the tip. For example,
            // a press at 10000 ms stores 10000; a press at 11500 is 1500 later, within 2000, and
            // exits; a press at 12500 instead is 2500 later and restarts with a new tip.
            if (secondPressBackKeyTime - mFirstPressedBackKeyTime > INTERVAL_TIME) {
                Toast.makeText(this, mExitTipsString, Toast.LENGTH_SHORT).show();
                mFirstPressedBackKeyTime = secondPressBackKeyTime;
            } else {
                // Reset so that any later press is treated as a first press again.
                mFirstPressedBackKeyTime = 0;
                // Only when the intent explicitly disables the cache is the WebView marked
                // non-persistent and released through WebViewManager before finishing.
                if (getIntent() != null && getIntent().getBooleanExtra(DISABLEWEBVIEWCACHE, false) && mTKCommonWebFragment != null) {
                    MyWebView myWebView = mTKCommonWebFragment.getWebView();
                    myWebView.setIsPersistence(false);
                    WebViewManager.getInstance().releaseWebView(mTKCommonWebFragment.getWebView());
                }
                finish();
            }
        }
    }

    /**
     * 让H5页面跳转上一级
     *
     * @param baseWebFragment
     */
    private void sendMessage50107(BaseWebFragment baseWebFragment) {
        JSONObject param = new JSONObject();
        AppMessage appMessage = new AppMessage(50107, param);
        baseWebFragment.sendMessageToH5(appMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JalvirexInitializer.getInstance().popActivity(this.getClass().getName());
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        // This activity answers no app messages and returns null for every one.
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }


}
