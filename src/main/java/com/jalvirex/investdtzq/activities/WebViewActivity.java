/*
 * Hosts a framework web view for a URL passed in the launching intent. It offers an optional title
 * bar, a share icon, a bottom back button and a two-choice text size switch. initViews reads the
 * intent extras and initData creates and loads the web view. setListeners dereferences mWebView,
 * so it relies on initData having run first. While alive, the activity is registered as the
 * outWebView module and answers message 50100. With twoPageSHow set to 1, following a link shows
 * the text size switch and going back in history hides it.
 */
package com.jalvirex.investdtzq.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.WebViewManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IWebModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.view.MyWebView;
import com.android.thinkive.framework.view.TkWebChromeClient;
import com.android.jalvirex.framework.view.TkWebViewClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.utils.InfoInjectionH5;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>类说明: 网页Activity</p>
 */
public class WebViewActivity extends BasesActivity implements IWebModule {
    /**
     * Name used for ModuleManager registration here and for unregistration in onDestroy.
     */
    private static final String MODULE_NAME = "outWebView";
    private MyWebView mWebView;
    private RelativeLayout rlActivityMessageTitle;
    private TextView mTvTitle;
    private ProgressBar mProgressBar;
    private RadioGroup radioGroup;
    /**
     * Intent flags compared with the string 1: enlarge shows the text size switch, isShare the
     * share icon, and isTitle hides the title bar.
     */
    private String enlarge;
    private ImageView tvShare;
    private String isShare;
    private String mUrl = "";
    private String isTitle;
    private FrameLayout mFrameLayout;
    private String mTitle = "";
    /**
     * When this is 1, link clicks and back navigation toggle the text size switch through
     * setTwoPageShow.
     */
    private String mTwoPageSHow;
    private TextView mBack;

    @Override
    protected int setContentViewLayoutRes() {
        // Registers this activity with the module manager as it asks for its layout, so that
        // routing to outWebView works before the views are built.
        ModuleManager.getInstance().registerModule(this, MODULE_NAME);
        return R.layout.title_view;
    }

    @Override
    protected void initViews() {
        rlActivityMessageTitle = (RelativeLayout) findViewById(R.id.rl_activity_message_title);
        mTvTitle = (TextView) findViewById(R.id.title);
        ImageView back = (ImageView) findViewById(R.id.back);
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mFrameLayout = (FrameLayout) findViewById(R.id.fl_container);
        radioGroup = findViewById(R.id.radio_group);
        tvShare = (ImageView) findViewById(R.id.tv_share);
        mBack = findViewById(R.id.tv_back);
        // Both the bottom text button and the title bar icon go through onBackPressed, so both
        // step back through page history before closing.
        mBack.setOnClickListener(v -> onBackPressed());
        // The value must be a color string that Color.parseColor accepts, such as #RRGGBB. A
        // malformed value throws here, because this parse sits outside the try below.
        String title_color = getIntent().getStringExtra("title_color");
        if (!TextUtils.isEmpty(title_color)) {
            rlActivityMessageTitle.setBackgroundColor(Color.parseColor(title_color));
            mTvTitle.setTextColor(getResources().getColor(R.color.navigate_view_background_start_color));
            back.setImageResource(R.drawable.wb_login_back);
            back.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        back.setOnClickListener(v -> onBackPressed());
        // Any failure while reading extras is swallowed. getStringExtra returns null for absent
        // keys, so mUrl and mTitle can end up null.
        try {
            mUrl = getIntent().getStringExtra("url");
            isTitle = getIntent().getStringExtra("isTitle");
            mTitle = getIntent().getStringExtra("title");
            enlarge = getIntent().getStringExtra("enlarge");
            isShare = getIntent().getStringExtra("isShare");
            String page_type = getIntent().getStringExtra("page_type");
            mTwoPageSHow = getIntent().getStringExtra("twoPageSHow");
            boolean showBottom = getIntent().getBooleanExtra("showBottomBack", false);
            if (showBottom) {
                mBack.setVisibility(View.VISIBLE);
            }
            // For mall pages, the cookies the web SDK's CookieManager holds for the URL are passed
            // to SplitUrlUtil before the page loads.
            if("mall".equals(page_type)){
                SplitUrlUtil.synCookies(WebViewActivity.this,mUrl, CookieManager.getInstance().getCookie(mUrl));
            }
        } catch (Exception ignored) {
        }
        // The label 财经日历 is always shown as 新股日历, both here and for titles the page reports.
        if ("财经日历".equals(mTitle)) {
            mTitle = "新股日历";
        }
        mTvTitle.setText(mTitle);
        if ("1".equals(isTitle)) {
            rlActivityMessageTitle.setVisibility(View.GONE);
        } else {
            rlActivityMessageTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The web view is added to fl_container and given the JavaScript interface before the URL
        // loads, so the page starts with the interface attached.
        mWebView = WebViewManager.getInstance().getNewWebView(this);
        mFrameLayout.addView(mWebView);
        new InfoInjectionH5().addJavascriptInterface(this, mWebView);
        WebViewManager.getInstance().doUrlLoad(mWebView, mUrl);
        setFontSet(enlarge);
        if ("1".equals(isShare)) {
            tvShare.setVisibility(View.VISIBLE);
        } else {
            tvShare.setVisibility(View.GONE);
        }
    }

    private void setFontSet(String enlarge) {
        if ("1".equals(enlarge)) {
            radioGroup.setVisibility(View.VISIBLE);
        } else {
            radioGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListeners() {
        mWebView.setWebChromeClient(new TkWebChromeClient(this, mWebView) {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Page titles fill in only when the intent gave no title. The first non-empty page
                // title then sticks, because mTitle is no longer empty after it.
                if (!TextUtils.isEmpty(title)) {
                    if ("财经日历".equals(title)) {
                        title = "新股日历";
                    }
                    if (TextUtils.isEmpty(mTitle)) {
                        mTvTitle.setText(title);
                        mTitle = title;
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // At 100 the bar is hidden, and nothing here makes it visible again, so later page
                // loads show no progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        mWebView.setWebViewClient(new TkWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isOverRide = false;
                // A non-empty URL with a hit-test result is loaded in this same web view and
                // counts as entering a second-level page. Otherwise the framework client decides.
                WebView.HitTestResult result = view.getHitTestResult();
                if (!TextUtils.isEmpty(url) && result != null) {
                    isOverRide = true;
                    view.loadUrl(url);
                    setTwoPageShow(true);
                } else {
                    isOverRide = super.shouldOverrideUrlLoading(view, url);
                }
                return isOverRide;
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The left button sets 100 percent text zoom and the right one 150 percent. The
                // group background drawable shows which is active.
                if (checkedId == R.id.radio_button_left) {
                    radioGroup.setBackgroundResource(R.drawable.info_text_size_small);
                    mWebView.getSettings().setTextZoom(100);
                } else if (checkedId == R.id.radio_button_right) {
                    radioGroup.setBackgroundResource(R.drawable.info_text_size_big);
                    mWebView.getSettings().setTextZoom(150);
                }
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title doubles as the share content. The link is the current page URL, which
                // may differ from mUrl after navigation.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title", mTitle);
                    jsonObject.put("content", mTitle);
                    jsonObject.put("link", mWebView.getUrl());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 50230: 显示分享视图
                AppMessage appMessage = new AppMessage(50230, jsonObject);
                MessageManager.getInstance().sendMessage(appMessage);
            }
        });
    }

    // 是否二级页面
    private void setTwoPageShow(boolean isTwoPage) {
        // Has effect only when twoPageSHow is 1: true shows the text size switch and false hides
        // it.
        if ("1".equals(mTwoPageSHow)) {
            if (isTwoPage) {
                setFontSet("1");
            } else {
                setFontSet("0");
            }
        }
    }

    @Override
    public void sendMessageByWebModule(AppMessage appMessage) {

    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        // Only message 50100 gets an answer, a return built with code 1. Every other id returns
        // null.
        String result = null;
        int msgWhat = appMessage.getMsgId();
        IMessageHandler messageHandler = null;
        boolean handlerMessage = false;
        switch (msgWhat) {
            case 50100:
                result = MessageManager.getInstance(this).buildMessageReturn(1, null, null);
                break;
        }
        if (handlerMessage) {
            result = messageHandler.handlerMessage(this, appMessage);
        }
        return result;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }

    @Override
    protected void onDestroy() {
        // The web view is cleared and destroyed before super.onDestroy, and the module name is
        // unregistered last.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
        ModuleManager.getInstance().unRegisterModule(MODULE_NAME);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and updates the text size switch. The activity closes
        // only when there is no history left.
        if (mWebView != null && mWebView.canGoBack()) {
            setTwoPageShow(false);
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
