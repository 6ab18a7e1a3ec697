/*
 * Hosts the account-opening web page in an OpenWebFragment, configured by an OpenPluginOption
 * taken from the launching intent. onCreate first works out the status bar colour and style and
 * whether to build a native title bar, then adds the fragment. The fragment reports title and
 * status bar changes back through mStatusBarListener, which updates the shared colour and style
 * fields. A back press goes first to the custom keyboard, then to the H5 page or WebView history,
 * and finally to a press-twice-to-exit check. The activity is pushed onto JalvirexInitializer's
 * stack in onCreate and popped in onDestroy.
 */
package com.jalvirex.account.v4.android.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.account.v4.android.common.AbsPermissionCallback;
import com.jalvirex.fxc.open.base.common.TKOpenPluginConfig;
import com.jalvirex.fxc.open.base.data.OpenPluginOption;
import com.jalvirex.fxc.open.base.tools.PictureUtils;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;
import com.jalvirex.fxc.open.base.tools.StatusBarUtil;
import com.jalvirex.fxc.open.base.tools.WebViewCompat;
import com.jalvirex.mobile.account.R;

import org.json.JSONObject;

public class OpenMainActivity extends AppCompatActivity {
    /**
     * Same key string that initWebViews reads from the intent and passes to the fragment.
     */
    public final static String EXTRA_URL = "url";

    /**
     * 记录第一次按下返回键的时间
     */
    private long mFirstPressedBackKeyTime = 0;

    /**
     * 两次返回按键的时间间隔（2s）
     */
    private final static int INTERVAL_TIME = 2000;

    private String mTitleStr;
    private int mTitleColor;
    private int mBtnColor;
    private boolean isChangeTitle;
    private boolean isTKH5;
    private boolean isShowBackBtn;
    private boolean isShowCloseBtn;
    private boolean isCloseTopView;
    /**
     * Set to true only after initTitleView has built the title row; onStatusColor checks it before
     * repainting mStatusBar.
     */
    private boolean showTitleBar = false;
    private boolean isLightStatusStyle;
    /**
     * Holds the inflated title row, not the system status bar, and stays null when no title bar is
     * built.
     */
    private View mStatusBar;
    private TextView mTvTitle;
    private OpenPluginOption mOption;
    OpenWebFragment openWebFragment;
    /**
     * Shared by the title row background, onResume and onStatusColor, so a colour sent by the page
     * survives a later resume.
     */
    private int statusBarColor;
    private boolean isUseFullScreenH5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fxc_kh_activity_main);
        // On debug builds with API 19 or higher, lets remote tools inspect WebView contents.
        if (Log.isDebug && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebViewCompat.setWebContentsDebuggingEnabled(true);
        }
        // A missing extra falls back to a default option object, so the getters below never run on
        // null.
        mOption = getIntent().getParcelableExtra("open_plugin_option");
        if (mOption == null) {
            mOption = new OpenPluginOption();
        }
        isCloseTopView = mOption.isCloseTopView();
        isTKH5 = mOption.isTKH5();
        // Full-screen H5 is used when either the option or the global immersion config asks for
        // it.
        isUseFullScreenH5 = mOption.isUseFullScreenH5() || TKOpenPluginConfig.isImmersion();
        // Light style is chosen by a status style of "1" or by the "night" skin; onResume applies
        // it.
        isLightStatusStyle = "1".equals(mOption.getStatusStyle())
                || "night".equals(TKOpenPluginConfig.getSkin());
        String statusColor = mOption.getStatusColor();
        String skinColor = TKOpenPluginConfig.getSkinColor();
        // Priority order: fully transparent when full screen, else the option's colour, else the
        // skin colour, else the fixed default.
        statusBarColor = isUseFullScreenH5 ? Color.parseColor("#00000000") :
                !TextUtils.isEmpty(statusColor) ? Color.parseColor(statusColor) :
                        !TextUtils.isEmpty(skinColor) ? Color.parseColor(skinColor) : Color.parseColor("#188ACF");
        // With full screen the root view does not fit system windows, so the page draws under the
        // transparent status bar.
        if (isUseFullScreenH5) {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        }
        StatusBarUtil.setTranslucentStatus(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mTitleStr = mOption.getTitle();
        // The title bar is built only for a non-empty title outside full screen. Otherwise
        // isChangeTitle and both button flags stay false, and title and button colours default to
        // white.
        if (!TextUtils.isEmpty(mTitleStr) && !isUseFullScreenH5) {
            isChangeTitle = mOption.isChangeTitle();
            isShowBackBtn = mOption.isShowBackBtn();
            isShowCloseBtn = mOption.isShowCloseBtn();
            mTitleColor = Color.parseColor(!TextUtils.isEmpty(mOption.getTitleColor()) ? mOption.getTitleColor() : "#FFFFFF");
            mBtnColor = Color.parseColor(!TextUtils.isEmpty(mOption.getBtnColor()) ? mOption.getBtnColor() : "#FFFFFF");
            initTitleView();
            showTitleBar = true;
        }
        initWebViews();

        JalvirexInitializer.getInstance().pushActivity(getClass().getName(), this);
    }

    /**
     * Must run after onCreate has set mTitleStr, mTitleColor, mBtnColor, statusBarColor and the
     * button flags, because it reads them all once. It inflates a fresh title row and appends it
     * to the title bar container.
     */
    protected void initTitleView() {
        ViewGroup titleBar = (ViewGroup) findViewById(R.id.fxc_kh_title_bar);
        titleBar.setVisibility(View.VISIBLE);
        mStatusBar = View.inflate(this, R.layout.fxc_kh_title_view, null);
        mTvTitle = (TextView) mStatusBar.findViewById(R.id.title);
        ImageView back = (ImageView) mStatusBar.findViewById(R.id.back);
        TextView close = (TextView) mStatusBar.findViewById(R.id.close);

        mStatusBar.setBackgroundColor(statusBarColor);
        mTvTitle.setText(mTitleStr);
        mTvTitle.setTextColor(mTitleColor);

        // Tints the back icon's existing drawable with the button colour, so it matches the close
        // text.
        back.setImageDrawable(PictureUtils.setDrawableColor(back.getDrawable(), mBtnColor));
        close.setTextColor(mBtnColor);

        back.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);
        close.setVisibility(isShowCloseBtn ? View.VISIBLE : View.GONE);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close ends the web fragment through onClose rather than finishing the activity
                // directly.
                onClose();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back follows the same route as the hardware back key.
                onBackPressed();
            }
        });
        titleBar.addView(mStatusBar);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLightStatusStyle) {
            findViewById(R.id.fxc_kh_content_main).setBackgroundResource(android.R.color.background_dark);
            StatusBarUtil.setStatusBarDarkTheme(this, false);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        }
        StatusBarUtil.setStatusBarColor(this, statusBarColor);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so cookies set by the page since the last visit
        // reach the native network layer.
        syncMyCookies();
    }

    /**
     * Copies the WebView cookie for the stored "serverUrl" into NetWorkService, so its requests to
     * that server carry the same cookie. An empty URL or a missing cookie leaves NetWorkService
     * untouched.
     */
    private void syncMyCookies() {
        CookieSyncManager.createInstance(this).sync();
        CookieManager cookieManager = CookieManager.getInstance();
        String serverUrl = new MemoryStorage().loadData("serverUrl");
        if (!TextUtils.isEmpty(serverUrl)) {
            String cookie = cookieManager.getCookie(serverUrl);
            android.util.Log.e("asos", "serverUrl == " + serverUrl);
            if (!TextUtils.isEmpty(cookie)) {
                NetWorkService.getInstance().setCookie(serverUrl, cookie);
            }
        }
    }

    /**
     * The URL extra and options are handed to the fragment as arguments. The status bar listener
     * is attached before the commit, so the fragment's callbacks reach this activity. It also
     * requests READ_PHONE_STATE, with a denial message read from resources.
     */
    protected void initWebViews() {
        openWebFragment = new OpenWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", getIntent().getStringExtra("url"));
        bundle.putParcelable("open_plugin_option", mOption);
        openWebFragment.setArguments(bundle);
        openWebFragment.setStatusBarListener(mStatusBarListener);
        getSupportFragmentManager().beginTransaction().add(R.id.fxc_kh_content_main, openWebFragment).commit();
        TKPermission.with(this)
                .permissions(new String[]{Manifest.permission.READ_PHONE_STATE})
                .request(new AbsPermissionCallback(this, ResourceUtil.getString(this, "TK_PERMISSION_DENIED_COMMON")) {
                    @Override
                    public void onGrant() {
                    }
                });
    }

    /**
     * Worked example of the exit check: a press at 10000 ms shows the toast and stores 10000. A
     * press at 11500 ms is within 2000 ms, so the activity finishes. A press at 12500 ms instead
     * would toast again and store 12500. Since the stored time starts at 0, the first press always
     * toasts. Web back is used only when the WebView exists and either H5 completion is not
     * required or the page has finished loading.
     */
    @Override
    public void onBackPressed() {
        if (KeyboardManager.getInstance() != null && KeyboardManager.getInstance().isShowing()) {
            KeyboardManager.getInstance().dismiss();
        } else if ((openWebFragment instanceof BaseWebFragment) && openWebFragment.getWebView() != null &&
                (!TKOpenPluginConfig.isUseH5Complete() || openWebFragment.getWebView().isLoadComplete())) {
            goBack();
        } else {
            long secondPressBackKeyTime = System.currentTimeMillis();
            if (secondPressBackKeyTime - mFirstPressedBackKeyTime > INTERVAL_TIME) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mFirstPressedBackKeyTime = secondPressBackKeyTime;
            } else {
                this.finish();
                mFirstPressedBackKeyTime = 0;
            }
        }
    }

    /**
     * TKH5 页面交给 H5 处理返回，否则由 WebView 自身回退
     */
    private void goBack() {
        // For TKH5 pages, sends message 50107 with an empty JSON body and leaves navigation to the
        // page. Other pages step back through WebView history and close the activity once none is
        // left.
        if (isTKH5) {
            JSONObject param = new JSONObject();
            AppMessage appMessage = new AppMessage(50107, param);
            openWebFragment.sendMessageToH5(appMessage);
        } else {
            if (openWebFragment.getWebView().canGoBack()) {
                openWebFragment.getWebView().goBack();
            } else {
                android.util.Log.e("asos", "The web page can not goBack, ignore!");
                this.finish();
            }
        }
    }

    private void onClose() {
        // Does nothing until the fragment and its WebView exist.
        if (openWebFragment != null && openWebFragment.getWebView() != null) {
            openWebFragment.closeWebFragment();
        }
    }

    private OpenWebFragment.WebStatusBarListener mStatusBarListener = new OpenWebFragment.WebStatusBarListener() {
        @Override
        public void onTitleChanged(String title) {
            // isChangeTitle can only be true after initTitleView ran, so mTvTitle is non-null
            // whenever it is used here.
            if (isChangeTitle) {
                mTitleStr = title;
                mTvTitle.setText(mTitleStr);
            }
        }

        @Override
        public void onStatusColor(String color) {
            // An empty colour is ignored. A malformed one returns before statusBarColor is changed
            // or anything is applied.
            if (!TextUtils.isEmpty(color)) {
                try {
                    statusBarColor = Color.parseColor(color);
                } catch (IllegalArgumentException e) {
                    return;
                }
                // Applying a page colour switches the root back to fitting system windows, even
                // when onCreate chose full screen.
                StatusBarUtil.setRootViewFitsSystemWindows(OpenMainActivity.this, true);
                StatusBarUtil.setStatusBarColor(OpenMainActivity.this, statusBarColor);
                if (showTitleBar && mStatusBar != null) {
                    mStatusBar.setBackgroundColor(statusBarColor);
                }
            }
        }

        @Override
        public void onStatusStyle(boolean isLightStyle) {
            // Stored so the next onResume re-applies the style the page chose.
            isLightStatusStyle = isLightStyle;
            if (isLightStatusStyle) {
                findViewById(R.id.fxc_kh_content_main).setBackgroundResource(android.R.color.background_dark);
                StatusBarUtil.setStatusBarDarkTheme(OpenMainActivity.this, false);
            } else {
                StatusBarUtil.setStatusBarDarkTheme(OpenMainActivity.this, true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JalvirexInitializer.getInstance().popActivity(getClass().getName());
    }
}
