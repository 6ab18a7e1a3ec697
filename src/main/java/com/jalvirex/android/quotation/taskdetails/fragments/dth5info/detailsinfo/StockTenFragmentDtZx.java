package com.jalvirex.android.quotation.taskdetails.fragments.dth5info.detailsinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.StockDetailsFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.dth5info.activity.WebViewActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.BaseStockInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.StockTenInfoMoreFragment;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个股F10
 */

public class StockTenFragmentDtZx extends BaseStockInfoFragment implements IModule {

    /**
     * 新闻
     */
    public static final int NEWS_PAGE_TYPE = 0;
    /**
     * 公告
     */
    public static final int NOTICE_PAGE_TYPE = 1;
    /**
     * 研报
     */
    public static final int REPORT_PAGE_TYPE = 2;

    /**
     * F10
     */
    public static final int F10_PAGE_TYPE = 3;

    private static final String TAG = "StockTenFragmentDtZx";
    /**
     * Base address read from config in initBundle according to the stock category; buildUrl puts
     * it at the front of every URL except the KCB variant.
     */
    private String addressUrl;
    protected BasicStockBean basicStockBean;
    private View errorView;
    /**
     * Category flags set in initBundle from typeInt. They can overlap, but buildUrl tests them in
     * the order isA, isGgt, isFund, isThird, so the first true one decides the URL. If any of them
     * is true, clicked links open outside this WebView.
     */
    private boolean isA;
    private boolean isFund;
    private boolean isGgt;
    private boolean isThird;
    /**
     * Sent as the "u" query parameter of every built URL, so it must be read before buildUrl runs
     * in initObject.
     */
    private String mDeviceId;
    /**
     * Null until findViews runs; showWebView, reLoadUrl and the height callbacks all check for
     * null before using it.
     */
    private TestWebView myWebView;

    /**
     * 个股名称
     */
    protected String mName = "";

    /**
     * 个股代码
     */
    protected String mCode = "";

    /**
     * 个股市场
     */
    protected String mMarket = "";

    /**
     * 个股类型
     */
    protected String mType = "";

    /**
     * 个股类型 int类型
     */
    protected int typeInt = -1;

    /**
     * 主题类型
     */
    private String themeType = "";

    /**
     * 是否为夜间模式
     */
    private boolean isNight = false;

    /**
     * 加载的url
     */
    private String url = null;

    /**
     * 是否显示
     */
    private boolean isVisible = false;

    /**
     * Fragment信息标识
     */
    private int tagNumber = 0;

    /**
     * Largest page height, in dp, accepted from hqDetailInfo messages. Starting at 500 means only
     * reports above 500 resize the view, and it never shrinks. Example: reports of 400, 800 and
     * 600 in turn give no change, then 800, then no change.
     */
    private int documentHeight = 500;

    /**
     * 是否加载失败
     */
    private boolean isLoadingError = false;


    /**
     * Main-looper Handler created in initObject. The JS bridge and the message handler post their
     * layout changes through it, so it must exist before either of them fires.
     */
    private Handler mHandler = null;

    /**
     * One of the four *_PAGE_TYPE constants; 0 (news) unless the three-argument factory sets it.
     * It selects both the URL branch in buildUrl and the title given to opened links.
     */
    private int pageType = 0;

    /**
     * Time in milliseconds of the last link opened in WebViewActivity, used by the 2000 ms gate in
     * shouldOverrideUrlLoading.
     */
    long tempTime = 0L;

    /**
     * Creates the fragment without a bean, so the stock comes from the arguments Bundle or a later
     * setStockData call, and pageType stays at 0.
     */
    public static StockTenFragmentDtZx newInstance(int tagNumber) {
        StockTenFragmentDtZx stockTenFragment = new StockTenFragmentDtZx();
        stockTenFragment.tagNumber = tagNumber;
        return stockTenFragment;
    }

    /**
     * 创建个股F10Fragment
     *
     * @param basicStockBean
     * @param tagNumber      Fragment标识
     * @return
     */
    public static StockTenFragmentDtZx newInstance(BasicStockBean basicStockBean, int tagNumber) {
        StockTenFragmentDtZx stockTenFragment = new StockTenFragmentDtZx();
        // A bean set here overrides any Bundle values when initBundle runs.
        stockTenFragment.basicStockBean = basicStockBean;
        stockTenFragment.tagNumber = tagNumber;
        return stockTenFragment;
    }

    /**
     * 创建个股F10Fragment
     *
     * @param basicStockBean
     * @param tagNumber      Fragment标识
     * @return
     */
    public static StockTenFragmentDtZx newInstance(BasicStockBean basicStockBean, int tagNumber, int pageType) {
        StockTenFragmentDtZx stockTenFragment = new StockTenFragmentDtZx();
        stockTenFragment.basicStockBean = basicStockBean;
        stockTenFragment.tagNumber = tagNumber;
        // Only this factory sets pageType; it should be one of the *_PAGE_TYPE constants,
        // otherwise buildUrl assigns no URL.
        stockTenFragment.pageType = pageType;
        return stockTenFragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_infos_da_tong_layout;
    }

    @Override
    public boolean onMyCreateView(@NonNull LayoutInflater inflater, View mRoot, Bundle savedInstanceState) {
        // Descendants of the root, including the WebView, cannot take focus.
        if (mRoot != null) {
            ((ViewGroup) mRoot).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        // When the skin change succeeds, the listener re-reads night mode and rebuilds the URL, so
        // the "t=black" parameter and the _black/_white page names follow the new skin.
        GlobalActionBus.getInstance().registerGlobalAction("GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS", new GlobalActionBus.OnActionListener() {
            @Override
            public void onAction(String actionId, Object actionParams) {
                initData();
                reLoadUrl();
            }
        });

        return super.onMyCreateView(inflater, mRoot, savedInstanceState);
    }


    @Override
    public void onCurrentPageLoading(int currentPageIndex) {
        // Goes through the debouncer rather than reloading at once, and only after the view
        // exists, because reLoadUrl needs myWebView.
        if (isOnCreateView()) {
            UrlLoadUtil.getInstance().reLoadUrl(this);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void initObject() {
        // Order matters: initBundle sets the category flags and addresses, initData sets isNight,
        // and mDeviceId is read, all before buildUrl reads them.
        initBundle();
        // 主线程Handler
        mHandler = new Handler(Looper.getMainLooper());
        initData();
        mDeviceId = DeviceUtil.getDeviceId(getContext());
        buildUrl();

    }

    @Override
    protected void findViews() {
        myWebView = (TestWebView) findViewById(R.id.fragment_infos_radio_web);
        errorView = findViewById(R.id.rl_error_layout);
    }

    @Override
    protected void setListeners() {
        // Tapping the error view retries by rebuilding and reloading the URL; onPageStarted then
        // clears the error flag.
        errorView.setOnClickListener(v -> reLoadUrl());
    }

    @Override
    protected void initData() {
        String skinName = SkinPreferencesUtils.getSkinKayName(mActivity);

        // equals is called on the literal, so a null skin name counts as day mode.
        isNight = "night".equals(skinName);

        themeType = isNight ? "black" : "white";
    }

    /**
     * Base address for KCB stocks. It is set only in the isA branch of initBundle, and buildUrl
     * uses it only when isKcb finds a KCB parent.
     */
    private String kcbAddressUrl;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initViews() {
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.getSettings().setAppCacheEnabled(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.getSettings().setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            myWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        }
        myWebView.getSettings().setDatabaseEnabled(true);

        myWebView.setVerticalScrollBarEnabled(false);

        myWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        myWebView.setNetworkAvailable(true);

        myWebView.getSettings().setAllowContentAccess(true);

        myWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The background colour comes from the current skin, and the alpha of 0 below makes that
        // drawable fully transparent.
        myWebView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        ViewCompat.setBackground(myWebView, new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background)));
        myWebView.getBackground().setAlpha(0);// 设置填充透明度 范围：0-255
        // Exposes JavaScriptInterface to page scripts as the global "egos", so a page can call
        // egos.returnHeight.
        myWebView.addJavascriptInterface(new JavaScriptInterface(), "egos");

        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("myweb://")) {
                    String[] mywebTouch = url.replace("myweb://", "").split(":");
                    String mode = mywebTouch.length > 0 ? mywebTouch[0] : "";
                    String tagName = mywebTouch.length > 1 ? mywebTouch[1] : "";
                    String className = mywebTouch.length > 2 ? mywebTouch[2] : "";
                    String driction = mywebTouch.length > 3 ? mywebTouch[3] : "";
                    // A touch on a CANVAS calls setNeed(true) whatever the direction. A start
                    // report has no direction field, so inside a chart container it also gives
                    // true.
                    if (tagName.equalsIgnoreCase("CANVAS")) {
                        myWebView.setNeed(true);
                    } else if (className.indexOf("/f-confiainer-bgq-con/") > 0 || className.indexOf("highcharts-container") > 0) {
                        if (driction.length() > 0) {
                            if (driction.equalsIgnoreCase("left") || driction.equalsIgnoreCase("right")) {
                                myWebView.setNeed(true);
                            } else {
                                myWebView.setNeed(false);
                            }
                        } else {
                            myWebView.setNeed(true);
                        }
                    } else {
                        myWebView.setNeed(false);
                    }
                    return true;
                } else {
                    // A file: link from a page that is not itself a file: page is swallowed and
                    // nothing loads.
                    if (isFileUrlFromRemotePage(view, url)) {
                        return true;
                    }
                    // Links from pages of these categories open outside this WebView; links for
                    // any other category load in place.
                    if (isA || isGgt || isFund || isThird) {
                        String title = null;
                        // Maps pageType to the title passed with the link. A value outside the
                        // four constants leaves title null.
                        if (NEWS_PAGE_TYPE == pageType) {
                            title = "新闻";
                        } else if (NOTICE_PAGE_TYPE == pageType) {
                            title = "公告";
                        } else if (REPORT_PAGE_TYPE == pageType) {
                            title = "研报";
                        } else if (F10_PAGE_TYPE == pageType) {
                            title = "F10";
                        }
                        // A PDF link, with the extension checked in lower or upper case only, is
                        // sent as message 50240 with its title and also loaded in this WebView,
                        // with no time gate.
                        if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                            sendMsgTo50240(JalvirexInitializer.getInstance().getContext(), url, title);
                            view.loadUrl(url);
                            return true;
                        }
                        long nowTime = System.currentTimeMillis();
                        // A link within 2000 ms of the last opened one is dropped and sets
                        // tempTime to 0, so the next link opens whatever the timing.
                        if (nowTime - tempTime > 2000) {
                            tempTime = nowTime;
                            // 跳转
                            Intent intentToWebView = new Intent(JalvirexInitializer.getInstance().getContext(), WebViewActivity.class);
                            // The Intent is started from an application context rather than an
                            // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                            intentToWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentToWebView.putExtra("url", url);
                            intentToWebView.putExtra("title", title);
                            intentToWebView.putExtra("showRadioGroup", false);
                            JalvirexInitializer.getInstance().getContext().startActivity(intentToWebView);
                        } else {
                            tempTime = 0;
                        }
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears the failure flag at each page start, so an earlier error does not hide a
                // later successful load; onPageFinished reads the flag.
                isLoadingError = false;
            }

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, so the flag decides between
                // showing the WebView and the error view.
                showWebView(isLoadingError ? View.GONE : View.VISIBLE);
                //设置手指触摸事件
                String TKTouchJavaScriptString = "document.ontouchstart = function(event){var x = event.targetTouches[0].clientX;var y = event.targetTouches[0].clientY;var obj = document.elementFromPoint(x, y);window.mywebStartX = event.changedTouches[0].pageX;window.mywebStartY = event.changedTouches[0].pageY;document.location=\"myweb://start:\"+obj.tagName+\":\"+getClassPath(obj);};document.ontouchmove = function(event){var x = event.targetTouches[0].clientX;var y = event.targetTouches[0].clientY;var obj = document.elementFromPoint(x, y);window.mywebMoveEndX = event.changedTouches[0].pageX;window.mywebMoveEndY = event.changedTouches[0].pageY;document.location=\"myweb://move:\"+obj.tagName+\":\"+getClassPath(obj)+\":\"+getDirection();};window.getClassPath = function(elt){var classPath = \"\";for (; elt && elt.nodeType == 1; elt = elt.parentNode){var xname = elt.className;if(xname && xname.length > 0){classPath = '/' + xname + classPath;}}return classPath;};window.getDirection = function(){var X = window.mywebMoveEndX - window.mywebStartX;var Y = window.mywebMoveEndY - window.mywebStartY;if(X > 5 || Y > 5){if ( Math.abs(X) > Math.abs(Y) && X > 0 ) {return 'right';}if ( Math.abs(X) > Math.abs(Y) && X < 0 ) {return 'left';}if ( Math.abs(Y) > Math.abs(X) && Y > 0 ) {return 'bottom';}if ( Math.abs(Y) > Math.abs(X) && Y < 0 ) {return 'top';}}return '';}";
                assert view != null;
                // evaluateJavascript exists from API 19; older versions run the same script
                // through a javascript: URL.
                if (Build.VERSION.SDK_INT > 18) {
                    view.evaluateJavascript(TKTouchJavaScriptString, null);
                } else {
                    view.loadUrl("javascript:" + TKTouchJavaScriptString);
                }
            }

            //6.0及以上的错误回调，主页面出错或无法解析主机(-2)时显示错误页
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures, or any request failing with -2, mark an error; other
                // subresource failures leave the page visible.
                if (request.isForMainFrame() || error.getErrorCode() == -2) {
                    isLoadingError = true;
                    showWebView(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and above the request-based overload handles errors, so this one acts
                // only below 23 and the same failure is not handled twice.
                if (Build.VERSION.SDK_INT < 23) {
                    isLoadingError = true;
                    showWebView(View.GONE);
                }
            }
        });
        // Loads whatever buildUrl last set; if no branch matched the category and pageType, url is
        // still null.
        myWebView.loadUrl(url);
    }

    /**
     * 显示隐藏webview
     *
     * @param visibility
     */
    public void showWebView(int visibility) {
        // Keeps the WebView and the error view mutually exclusive. Any value other than VISIBLE,
        // such as INVISIBLE, shows the error view.
        if (visibility == View.VISIBLE) {
            if (null != myWebView) {
                myWebView.setVisibility(View.VISIBLE);
            }

            if (null != errorView) {
                errorView.setVisibility(View.GONE);
            }
        } else {
            if (null != myWebView) {
                myWebView.setVisibility(View.GONE);
            }

            if (null != errorView) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initBundle() {
        // Bundle values are read first, and a non-null bean then overwrites them. If neither is
        // present, the fields keep their defaults: empty strings and typeInt -1.
        Bundle bundle = this.getArguments();// 获得从activity中传过来的参数
        if (null != bundle) {
            mName = bundle.getString("stockName");
            mMarket = bundle.getString("stockMarket");
            mCode = bundle.getString("stockCode");
            mType = bundle.getString("stockType");
            typeInt = StockTypeUtils.type2int(mType);
        }

        if (null != basicStockBean) {
            mName = basicStockBean.getName();
            mMarket = basicStockBean.getMarket();
            mCode = basicStockBean.getCode();
            // The bean's int type is stored both as a string and directly in typeInt, so type2int
            // is not needed on this path.
            mType = "" + basicStockBean.getType();
            typeInt = basicStockBean.getType();
        }

        // Besides StockTypeUtils.isA, type codes 16 and 8 are also treated as A for URL building
        // and link handling.
        isA = (StockTypeUtils.isA(typeInt) || (16 == typeInt) || (8 == typeInt));
        isThird = StockTypeUtils.isThird(typeInt);
        isGgt = StockTypeUtils.isGGT(typeInt);
        isFund = StockTypeUtils.isfound(typeInt);

        // The else branch covers funds, third-board stocks and any other type, all of which share
        // the "IS_OTHER_INfO" address.
        if (isA) {
            addressUrl = ConfigManager.getInstance().getAddressConfigValue("IS_A_INfO");
            kcbAddressUrl = ConfigManager.getInstance().getAddressConfigValue("IS_KCB_NEW_INfO");
        } else if (isGgt) {
            addressUrl = ConfigManager.getInstance().getAddressConfigValue("IS_GGT_INfO");
        } else {
            addressUrl = ConfigManager.getInstance().getAddressConfigValue("IS_OTHER_INfO");
        }

    }

    /**
     * 拼url
     */
    private void buildUrl() {
        // isKcb walks up the parent fragments, so the result depends on where this fragment is
        // attached when buildUrl runs.
        boolean isKCB = isKcb(getParentFragment());
        // Every URL ends with "&tg=_blank", preceded by "&t=black" in night mode. Example: A-share
        // news for code X and device D at night gives
        // addressUrl/index.html?s=X&p=HSJY_1046&u=D&h=0&section=information&column=news&t=black&tg=_blank.
        String theme = isNight ? "&t=black" : "";
        theme += "&tg=_blank";
        // A pageType with no matching case leaves url unchanged. The fund branch has only
        // announcement and F10 pages, and the third-board branch has no research report page.
        if (isA) {
            switch (pageType) {
                case 0://新闻
                    url = (isKCB ? kcbAddressUrl : addressUrl) + "/index.html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + "&section=information" + "&column=news" + theme;
                    break;
                case 1://公告
                    url = (isKCB ? kcbAddressUrl : addressUrl) + "/index.html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + "&section=information" + "&column=announcement" + theme;
                    break;
                case 2://研报
                    url = (isKCB ? kcbAddressUrl : addressUrl) + "/index.html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + "&section=information" + "&column=researchreport" + theme;
                    break;
                case F10_PAGE_TYPE://F10
                    url = (isKCB ? kcbAddressUrl : addressUrl) + "/index.html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + "&section=f10" + theme;
                    break;
            }
        } else if (isGgt) {
            switch (pageType) {
                case 0://新闻
                    url = addressUrl + "/index.html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + "&section=information" + "&column=news" + theme;
                    break;
                case 1://公告
                    url = addressUrl + "/index.html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + "&section=information" + "&column=announcement" + theme;
                    break;
                case 2://研报
                    url = addressUrl + "/index.html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + "&section=information" + "&column=researchreport" + theme;
                    break;
                case F10_PAGE_TYPE://F10
                    url = addressUrl + "/index.html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + "&section=f10" + theme;
                    break;
            }
        } else if (isFund) {
            switch (pageType) {
                case 1://公告
                    // Fund and third-board pages are separate HTML files. At night all of them
                    // take "_black"; by day the F10 pages take "_white" and the others take no
                    // suffix. The theme query parameters are appended as well.
                    url = addressUrl + "/jjgonggao" + (isNight ? "_black" : "") + ".html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + theme;
                    break;
                case 3://F10
                    url = addressUrl + "/jjf10" + (isNight ? "_black" : "_white") + ".html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + theme;
                    break;
            }
        } else if (isThird) {
            switch (pageType) {
                case 0://新闻
                    url = addressUrl + "/xsbnews" + (isNight ? "_black" : "") + ".html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + theme;
                    break;
                case 1://公告
                    url = addressUrl + "/xsbgonggao" + (isNight ? "_black" : "") + ".html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + theme;
                    break;
                case F10_PAGE_TYPE://F10
                    url = addressUrl + "/xsbf10" + (isNight ? "_black" : "_white") + ".html?" + "s=" + mCode + "&p=HSJY_1046" + "&u=" + mDeviceId + "&h=0" + theme;
                    break;
            }
        }
    }

    /**
     * Rebuilds from the current fields, so changes from initBundle or initData take effect. When
     * the view is not found yet, the URL is still updated for the next load.
     */
    public void reLoadUrl() {
        buildUrl();
        if (null != myWebView)
            myWebView.loadUrl(url);
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        if (null != mActivity) {
            JSONObject jsonObject = appMessage.getContent();
            int funcNo = jsonObject.optInt("funcNo");
            String moduleName = jsonObject.optString("moduleName");
            switch (funcNo) {
                case 50101:
                    if ("hqDetailInfoMore".equals(moduleName)) {
                        if (jsonObject.has("params")) {
                            try {
                                JSONObject object = jsonObject.getJSONObject("params");

                                String market = object.optString("market");

                                String code = object.optString("stockCode");

                                // The request applies only when market and code, joined into one
                                // string, equal this fragment's joined market and code.
                                if ((market + code).equals(mMarket + mCode)) {

                                    String toPage = object.optString("topage");

                                    String isNativeHeader = object.optString("isNativeHeader");

                                    if (!TextUtils.isEmpty(toPage)) {
                                        // "1" in isNativeHeader shows the native title bar in
                                        // OthersListShowInfoActivity; any other value hides it.
                                        // Both cases pass toPage under the key "UrlPate".
                                        if ("1".equals(isNativeHeader)) {
                                            Intent intent = new Intent(mActivity, OthersListShowInfoActivity.class);
                                            intent.putExtra("isShowTitle", true);
                                            intent.putExtra("isNeedRefresh", false);
                                            intent.putExtra("fragmentPath", StockTenInfoMoreFragment.class.getName());
                                            intent.putExtra("UrlPate", toPage);
                                            mActivity.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mActivity, OthersListShowInfoActivity.class);
                                            intent.putExtra("isShowTitle", false);
                                            intent.putExtra("isNeedRefresh", false);
                                            intent.putExtra("fragmentPath", StockTenInfoMoreFragment.class.getName());
                                            intent.putExtra("UrlPate", toPage);
                                            mActivity.startActivity(intent);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // hqDetailInfoMore returns 0 even when params are missing or the stock
                        // does not match.
                        return MessageManager.getInstance(mActivity).buildMessageReturn(0, null, null);
                    } else if ("hqDetailInfo".equals(moduleName)) {

                        if (jsonObject.has("params")) {
                            try {
                                JSONObject object = jsonObject.getJSONObject("params");

                                String market = object.optString("market");

                                String code = object.optString("stockCode");

                                if ((market + code).equals(mMarket + mCode)) {

                                    boolean isNeedLayout = false;

                                    // A height that is missing, zero, negative or no larger than
                                    // the current documentHeight causes no layout change.
                                    if (object.has("height")) {
                                        int tempDocumentHeight = object.optInt("height");
                                        if (tempDocumentHeight > 0) {
                                            if (tempDocumentHeight > documentHeight) {
                                                documentHeight = tempDocumentHeight;
                                                isNeedLayout = true;
                                            }
                                        }
                                    }

                                    if (isNeedLayout) {
                                        // The layout change is posted to the main-thread Handler,
                                        // and the dp height is converted to pixels.
                                        mHandler.post(() -> {
                                            if (null != myWebView) {
                                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myWebView.getLayoutParams();
                                                layoutParams.height = (int) ScreenUtil.dpToPx(mActivity, documentHeight);
                                                myWebView.setLayoutParams(layoutParams);
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // hqDetailInfo returns 0 only when params are present; otherwise it
                            // falls through to break and the -1 below.
                            return MessageManager.getInstance(mActivity).buildMessageReturn(0, null, null);
                        }
                    }

                    break;
            }

        }

        return MessageManager.getInstance(mActivity).buildMessageReturn(-1, null, null);
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }

    @Override
    public void setStockData(BasicStockBean bean, int id) {
        // Only stores the bean and ignores id; it takes effect the next time initBundle runs, for
        // example in fragmentOnReset.
        basicStockBean = bean;
    }

    @Override
    public void fragmentOnReset() {
        // Re-reads the stock identity and reloads at once, without the 300 ms debounce, but only
        // once the view exists. Night mode is not re-read here.
        super.fragmentOnReset();
        initBundle();
        if (isOnCreateView()) {
            reLoadUrl();
        }
    }

    final class JavaScriptInterface {
        @JavascriptInterface
        public void returnHeight(String height) {
            // A non-numeric string makes parseInt throw before anything is posted.
            final int tempHeight = Integer.parseInt(height);
            mHandler.post(() -> {
                if (null != myWebView) {
                    if (tempHeight > 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myWebView.getLayoutParams();
                        layoutParams.height = (int) ScreenUtil.dpToPx(getContext(), tempHeight);
                        myWebView.setLayoutParams(layoutParams);
                    }
                }
            });
        }
    }

    /**
     * Process-wide debouncer. Each request cancels the pending run and schedules a new one 300 ms
     * later, and only the most recent fragment is kept. Example: requests at 0 ms for A and at 200
     * ms for B end in a single reload of B at 500 ms.
     */
    public static class UrlLoadUtil implements Runnable {
        private static UrlLoadUtil instance = null;

        private StockTenFragmentDtZx mStockTenFragmentDtZx;

        public static UrlLoadUtil getInstance() {
            if (instance == null) {
                synchronized (UrlLoadUtil.class) {
                    if (instance == null) {
                        instance = new UrlLoadUtil();
                    }
                }
            }
            return instance;
        }

        @Override
        public void run() {
            if (mStockTenFragmentDtZx != null) {
                mStockTenFragmentDtZx.reLoadUrl();
            }
        }

        private void reLoadUrl(StockTenFragmentDtZx mStockTenFragmentDtZx) {
            this.mStockTenFragmentDtZx = mStockTenFragmentDtZx;
            // Removing the callback first means repeated requests never stack up; only the last
            // one runs.
            JalvirexInitializer.getInstance().getHandler().removeCallbacks(this);
            JalvirexInitializer.getInstance().getHandler().postDelayed(this, 300);
        }
    }

    private void sendMsgTo50240(Context context, String url, String title) {
        // Builds a "home" module message carrying the PDF url and title. A JSONException is
        // printed and nothing is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("moduleName", "home");
            jsonObject.put("url", url);
            jsonObject.put("title", title);
            AppMessage appMessage = new AppMessage(50240, jsonObject);
            MessageManager.getInstance(context).sendMessage(appMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isFileUrlFromRemotePage(WebView view, String url) {
        String currentUrl = view.getUrl();
        return url != null && url.regionMatches(true, 0, "file:", 0, 5)
                && (currentUrl == null || !currentUrl.regionMatches(true, 0, "file:", 0, 5));
    }

    /**
     * Searches up the parent chain, recursing until it finds a StockDetailsFragment and returns
     * its isKCB flag. It returns false when it reaches the top without finding one.
     */
    private boolean isKcb(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment instanceof StockDetailsFragment) {
            return ((StockDetailsFragment) fragment).isKCB();
        } else {
            return isKcb(fragment.getParentFragment());
        }
    }
}
