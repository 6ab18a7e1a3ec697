/*
 * Hosts a configurable web page on BaseWebActivityNew. onCreate reads Intent extras into fields,
 * hands some to base-class setters before super.onCreate, builds the top bar in showTitle, and
 * loads the url if one was given. A missing url leaves the activity open. The bar has a single
 * arrow back button and takes its color from initStatusBarColor when no color extra is given, and
 * page titles never change the bar text. The activity registers as a module while resumed, can be
 * closed by messages 70008 and 50114, lets the page handle back presses, and destroys its web view
 * in onDestroy.
 */
package com.android.thinkive.framework.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.R;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebView;
import com.jalvirex.framework.support.message.TkPluginMsgHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：创建webview方式调用，可以配置顶部navigation
 */

public class TKWebFragmentActivity extends BaseWebActivityNew implements IModule{
    private String moduleName;
    private String url;
    private String title;//title
    private String titleBgColor;//title背景色
    private String titleColor;//标题的文字颜色
    private boolean isShowBackBtn;//是否显示回退键
    private boolean isShowCloseBtn;//是否显示关闭按钮
    private String openLoadBar;//是否关闭加载进度条
    private boolean isShowShareBtn;//是否显示分享按钮
    //分享扩展字段
    private String shareExtParam;

    private View bottomDiv;
    private RelativeLayout titleView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisableWebViewCache(true);
        Intent intent = getIntent();
        if (intent != null) {
            moduleName = intent.getStringExtra("moduleName");
            url = intent.getStringExtra("url");
            titleBgColor = intent.getStringExtra("statusColor");
            title = intent.getStringExtra("title");
            titleColor = intent.getStringExtra("titleColor");
            openLoadBar = intent.getStringExtra("openLoadBar");
            setRootBgColor(intent.getStringExtra("bgColor"));
            String isShowShareBtnStr = intent.getStringExtra("isShowShareBtn");
            shareExtParam = intent.getStringExtra("shareExtParam");
            isShowShareBtn = "1".equals(isShowShareBtnStr);

            String isShowBackBtnStr = intent.getStringExtra("isShowBackBtn");
            // null, "" and "1" show the back button, while any other value hides it.
            isShowBackBtn = TextUtils.isEmpty(isShowBackBtnStr) || "1".equals(isShowBackBtnStr) ? true : false;

            isShowCloseBtn = "1".equals(intent.getStringExtra("isShowCloseBtn"));

            //处理是否支持下拉刷新功能
            String isSupportPullDownRefresh = intent.getStringExtra("isSupportPullDownRefresh");
            setSupportWebPullrefresh("1".equals(isSupportPullDownRefresh));
        }

        // Only an explicit "0" enables the progress bar; a missing or empty extra leaves it off.
        setLoadProgressBarEnable(("0".equals(openLoadBar)) ? true : false);
        // The setters above run first, so their values are set before the base class's onCreate.
        super.onCreate(savedInstanceState);
        showTitle();
        if(!TextUtils.isEmpty(url)){
            loadUrl(url);
        }
    }

    /**
     * These four base-class hooks are left empty; all setup happens in onCreate and showTitle.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * Builds the bar only when title is non-empty; otherwise bottomDiv and titleView1 stay null,
     * and the color setters below do nothing.
     */
    private void showTitle(){
        if(!TextUtils.isEmpty(title)){
            View titleView = LayoutInflater.from(this).inflate(R.layout.tk_framework_common_web_layout,null);
            setTitleBar(titleView);
            bottomDiv = titleView.findViewById(R.id.tk_framework_webtitle_bottom_div);
            titleView1 = (RelativeLayout)titleView.findViewById(R.id.rl_web_title);

            if (!TextUtils.isEmpty(titleBgColor)) {
                try {
                    setTitleBarColor(Color.parseColor(titleBgColor));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else if(initStatusBarColor() != -1){
                setTitleBarColor(getResources().getColor(initStatusBarColor()));
            }

            //显示分享按钮
            if (isShowShareBtn) {
                ImageView ivShareView = (ImageView) titleView.findViewById(R.id.iv_share);
                ivShareView.setVisibility(View.VISIBLE);
                ivShareView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject content = new JSONObject();
                        try {
                            // The same number is used as funcNo and as the call id; a failed put
                            // still sends the keys added so far.
                            content.put("funcNo", "50230");
                            content.put("title", title);
                            content.put("content", shareExtParam);
                            content.put("link", url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TkPluginMsgHelper.getInstance().initTargetModule("").call(50230, content);
                    }
                });
            }

            TextView titleTextView = (TextView) titleView.findViewById(R.id.tv_title_common_web);
            if (!TextUtils.isEmpty(titleColor)) {
                titleTextView.setTextColor(Color.parseColor(titleColor));
            }
            ImageView imageBackBtn = (ImageView) titleView.findViewById(R.id.but_back_common_web);
            // The arrow calls onBackPressed, so it follows the same history rules as the hardware
            // back key.
            if (isShowBackBtn) {
                imageBackBtn.setVisibility(View.VISIBLE);
                imageBackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else {
                imageBackBtn.setVisibility(View.GONE);
            }
            ImageView imageFinishBtn = (ImageView) titleView.findViewById(R.id.but_finsh_web);
            if (isShowCloseBtn) {
                // The close button's layout margins are set to 0 only when there is no back
                // button; otherwise its layout margins are kept.
                if (!isShowBackBtn) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageFinishBtn.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    imageFinishBtn.setLayoutParams(lp);
                }

                imageFinishBtn.setVisibility(View.VISIBLE);
                imageFinishBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                imageFinishBtn.setVisibility(View.GONE);
            }
            titleTextView.setText(title);
        }

    }

    /**
     * 设置标题背景色
     */
    public void setTitleBarColor(int titleBgColor) {
        // Has no effect until showTitle has built a bar, and none when title was empty.
        if (titleView1 != null) {
            titleView1.setBackgroundColor(titleBgColor);
        }
    }

    /**
     * 设置标题栏底部线颜色
     *
     * @param color 颜色
     */
    public void setTitleBarLineColor(int color) {
        // Also makes the line visible, since it can be hidden in the layout.
        if (bottomDiv != null) {
            bottomDiv.setVisibility(View.VISIBLE);
            bottomDiv.setBackgroundColor(color);
        }
    }

    /**
     * 设置标题栏底部线颜色
     *
     * @param color 颜色
     */
    @Deprecated
    public void setBottomLineColor(int color) {
        setTitleBarLineColor(color);
    }

    @Override
    protected int initStatusBarColor() {
        // Defers to the base class. showTitle treats the result as a color resource id, with -1
        // meaning none.
        return super.initStatusBarColor();
    }

    @Override
    public String returnWebViewName() {
        // The fixed name reported for this web view, which differs from the other activity's name.
        return "JalvirexWebActivityNew";
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebView mWebView = getWebView();
        if (mWebView != null) {
            // The true argument also clears the cache's disk files; history is cleared before the
            // view is destroyed.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between resume and pause, so module messages reach this activity only
        // while it is in the foreground; moduleName may be null.
        ModuleManager.getInstance().registerModule(this, moduleName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ModuleManager.getInstance().unRegisterModule(moduleName);
    }


    @Override
    public String onMessageReceive(final AppMessage appMessage) {
        int msgId = appMessage.getMsgId();
        Log.d("home module message = " + appMessage.getContent());
        switch (msgId) {
            case 70008://关闭本地界面消息
                // finish is posted to the UI thread, whatever thread delivers the message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                break;
            case 50114://关闭H5环境消息
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes only when the message names this activity's own web view.
                        if (appMessage.getWebView() != null && appMessage.getWebView() == getWebView()) {
                            finish();
                        }
                    }
                });
                break;
            default:
                break;
        }
        // Neither handled message produces a reply, so the result is always null.
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }

    @Override
    public void onBackPressed() {
        // A web view that is not a MyWebView gets the plain activity back handling.
        if (getWebView() != null && getWebView() instanceof MyWebView) {
            MyWebView webView = getWebView();
            if (!webView.canGoBack()) {
                super.onBackPressed();
            } else {
                // With history and a finished load, message 50107 lets the page handle going back;
                // while the page is still loading, the native history is used instead.
                if (webView.isLoadComplete()) {
                    JSONObject param = new JSONObject();
                    AppMessage appMessage = new AppMessage(50107, param);
                    sendMessageToH5(appMessage);
                    return;
                } else if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                } else {
                    finish();
                }
            }
        }
        super.onBackPressed();
    }
}
