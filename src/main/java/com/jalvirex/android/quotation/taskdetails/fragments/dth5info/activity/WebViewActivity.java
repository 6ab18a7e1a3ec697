/*
 * Shows a web page in a full-screen in-app browser under a themed title bar. The URL, title and
 * two flags come from the launching Intent. onCreate runs initViews, findViews, initData and
 * setListeners in a fixed order. The web view is created in initData, and setListeners attaches
 * clients to it, so setListeners must run after initData. A local "closeInfoDetails" broadcast,
 * registered in findViews and unregistered in onDestroy, closes the screen from elsewhere in the
 * app.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.dth5info.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.android.quotation.taskdetails.fragments.dth5info.newstockcalendar.HqInfoInjectionH5;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

public class WebViewActivity extends TKFragmentActivity {

    /**
     * Starts empty and is overwritten by the "url" extra in initViews, so it holds null if that
     * extra is absent.
     */
    private String mUrl = "";
    private FrameLayout mFrameLayout;
    private MyWebView mWebView;
    private ProgressBar mProgressBar;
    private TextView mTvTitle;
    private String mTitle = "";
    private String title = "";
    private RadioGroup radioGroup;
    private boolean isShowRadioGroup = false;
    private RelativeLayout rlActivityMessageTitle;
    /**
     * When true, page titles reported by the web view replace the title passed in the Intent.
     */
    private boolean isChangeTitleName = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null rather than savedInstanceState, so the superclass restores nothing from a
        // previous instance of this screen.
        super.onCreate(null);
        setContentView(setContentViewLayoutRes());
        initViews();
        findViews();
        initData();
        setListeners();
    }

    protected int setContentViewLayoutRes() {
        return R.layout.title_view;
    }

    @Override
    protected void initViews() {
        rlActivityMessageTitle = ((RelativeLayout) findViewById(R.id.rl_activity_message_title));
        mTvTitle = (TextView) findViewById(R.id.title);
        ImageView back = (ImageView) findViewById(R.id.back);
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mFrameLayout = (FrameLayout) findViewById(R.id.fl_container);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        String skinKayName = SkinPreferencesUtils.getSkinKayName(this);
        // The night skin gets its own title-bar color and a FIT_CENTER back icon, while every
        // other skin name uses the default title color.
        if ("night".equals(skinKayName)) {
            rlActivityMessageTitle.setBackgroundColor(getResources().getColor(R.color.navigate_view_background_start_color));
            back.setImageResource(R.drawable.theme_blue_back);
            back.setScaleType(ImageView.ScaleType.FIT_CENTER);

        } else {
            rlActivityMessageTitle.setBackgroundColor(getResources().getColor(R.color.title_background_color));
            back.setImageResource(R.drawable.theme_blue_back);

        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the back icon first walks the page history, just
                // like the hardware back key.
                onBackPressed();
            }
        });
        // Any exception while reading extras is swallowed, which leaves the fields at their
        // defaults (empty URL, radio group state untouched).
        try {
            mUrl = getIntent().getStringExtra("url");//拿到传递的url
            title = getIntent().getStringExtra("title");
            isShowRadioGroup = getIntent().getBooleanExtra("showRadioGroup", false);
            isChangeTitleName = getIntent().getBooleanExtra("isChangeTitleName", false);
            if (!isShowRadioGroup) {
                radioGroup.setVisibility(View.GONE);
            } else {
                radioGroup.setVisibility(View.VISIBLE);
            }
            mTvTitle.setText(title);
        } catch (Exception e) {

        }

    }

    /**
     * Builds the web view in code and adds it to fl_container, filling the container. It then
     * registers the JavaScript bridge before any page loads, so pages can reach it on first load.
     */
    @Override
    protected void initData() {

        mWebView = WebViewManager.getInstance().getNewWebView(this);
        mWebView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        mWebView.setBackground(new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background)));
        // Sets the alpha of the ColorDrawable background to 0, so the web view's own background is
        // fully transparent.
        mWebView.getBackground().setAlpha(0);
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mFrameLayout.addView(mWebView);
        HqInfoInjectionH5 hqInfoInjectionH5 = new HqInfoInjectionH5();
        hqInfoInjectionH5.addJavascriptInterface(WebViewActivity.this, mWebView);
        // Loading is deferred by 100 ms on the shared handler instead of happening inline in
        // onCreate, and the null check guards the posted task.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.loadUrl(mUrl);
                }

            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast can call finish on an activity being
        // torn down.
        if (resumeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(resumeReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void findViews() {
        // resumeReceiver is created by a field initializer during construction, so it is non-null
        // by the time onCreate calls this.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                resumeReceiver, new
                        IntentFilter("closeInfoDetails"));
    }

    @Override
    protected void setListeners() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (isChangeTitleName) {
                    // Empty titles are ignored, so the Intent title stays until the page reports a
                    // real one.
                    if (!TextUtils.isEmpty(title)) {
                        mTvTitle.setText(title);
                    }
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden, and nothing here makes it visible again, so later
                // navigations show no progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
            }


        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean b;
                WebView.HitTestResult result = view.getHitTestResult();
                // A non-empty URL with no hit-test result is loaded in this same view and reported
                // as handled (true). Every other case falls back to the default client behavior.
                if (!TextUtils.isEmpty(url) && result == null) {
                    view.loadUrl(url);
                    b = true;
                } else {
                    b = super.shouldOverrideUrlLoading(view, url);
                }
                return b;
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The left button sets text zoom to 100% and the right button to 150%, each with a
                // matching background. Any other id changes nothing.
                if (checkedId == R.id.radio_button_left) {
                    radioGroup.setBackgroundResource(R.drawable.info_text_size_small);
                    mWebView.getSettings().setTextZoom(100);
                } else if (checkedId == R.id.radio_button_right) {
                    radioGroup.setBackgroundResource(R.drawable.info_text_size_big);
                    mWebView.getSettings().setTextZoom(150);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Web history comes first, so the activity only closes once the page cannot go back
        // further.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private BroadcastReceiver resumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again even though the filter already limits it, and skips intents
            // with a null action.
            if (intent.getAction() != null && intent.getAction().equals("closeInfoDetails")) {
                finish();
            }
        }
    };
}
