/*
 * Shows a web page for the user's watchlist ("自选"). The URL holds the watchlist codes, the skin
 * theme, the device id and a page id chosen by service type. onCreateView runs initObject, which
 * reads theme and device id, then the arguments, then starts an asynchronous database query, then
 * builds an initial URL. onActivityCreated styles the views and loads that URL. When the query
 * emits, mCode is replaced by the joined code list and the page is rebuilt and reloaded. For
 * service types 1 and 5, link clicks leave the web view: PDFs go out as app message 50240 and
 * other links open WebViewActivity. The query subscriptions are cleared in onDestroy.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.dth5info.optioninfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.FragmentSlidingLifeCycle;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.bases.IBaseFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.dth5info.activity.WebViewActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自选资讯
 */
public class InfoOptionalLoadingH5Fragment extends BaseWebFragment implements IBaseFragment, FragmentSlidingLifeCycle {

    protected String mName = "";

    /**
     * Comma-joined watchlist codes put into the URL's s= parameter; empty until the database query
     * emits.
     */
    protected String mCode = "";

    protected String mMarket = "";

    protected String mType = "";

    protected int typeInt = -1;

    /**
     * Read from the "serviceType" argument, 0 if missing; only 1 and 5 produce a URL and redirect
     * link clicks.
     */
    private int mServiceType;
    private String mCatalogTitle;

    private String themeType = "";
    private String url = null;
    private String deviceId;//用户的设备id
    /**
     * Base address read from config key "IS_OTHER_INfO" once, when the fragment is constructed.
     */
    private String isOtherAaddressUrl = ConfigManager.getInstance().getAddressConfigValue("IS_OTHER_INfO");//获取地址
    private OptionalType optionalType;
    /**
     * Height in dp given to the error view, converted to pixels in onActivityCreated.
     */
    private int documentHeight = 500;
    /**
     * webView是否访问失败
     */
    private boolean isLoadingError = false;
    private MyWebView myWebView;
    private ViewGroup root = null;
    private View errorView;
    /**
     * List name passed to the database query when no "customerName" argument is given.
     */
    private String mCustomerName = "我的自选";
    /**
     * Lets fragmentOnReset reload only after the view exists.
     */
    private boolean isCreate = false;//fragment是否已经创建成功
    /**
     * Holds the database subscriptions so onDestroy can cancel them.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setDisableWebViewCache(true);
        if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
            setSupportWebLoadErrorView(false);
        }
        if (null == root) {
            root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        }
        myWebView = getWebView();
        initObject();
        // Set only after initObject has read arguments and started the query.
        isCreate = true;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the real lifecycle to the sliding-lifecycle hooks, which are empty here.
        this.fragmentOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.fragmentOnPause();
    }

    @Override
    public String returnWebViewName() {
        return "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        root.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        myWebView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        ViewCompat.setBackground(myWebView, new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background)));
        myWebView.getBackground().setAlpha(0);
        if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
            myWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            myWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView = LayoutInflater.from(mContext).inflate(R.layout.fragment_ten_web_error_layout, root, false);
        // The error view is 500 dp high rather than full height, and starts hidden.
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(mContext, documentHeight)));
        errorView.setVisibility(View.GONE);
        root.addView(errorView);
        // Tapping rebuilds the URL first, so a retry picks up the latest mCode.
        errorView.setOnClickListener(v -> reLoadUrl());
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For types 1 and 5 every navigation is intercepted and true is returned, so this
                // web view stays on the list page; other types load the link in place. The PDF
                // check matches only ".pdf" or ".PDF", so ".Pdf" opens WebViewActivity.
                if (1 == mServiceType || 5 == mServiceType) {
                    if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                        sendMsgTo50240(JalvirexInitializer.getInstance().getContext(), url, mCatalogTitle);
                    } else {
                        Intent intentToWebView = new Intent(JalvirexInitializer.getInstance().getContext(), WebViewActivity.class);
                        // Needed because the activity is started from the application context
                        // rather than from an Activity.
                        intentToWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentToWebView.putExtra("url", url);
                        intentToWebView.putExtra("title", mCatalogTitle);
                        intentToWebView.putExtra("showRadioGroup", false);
                        JalvirexInitializer.getInstance().getContext().startActivity(intentToWebView);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                isLoadingError = false;
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Same rule as onReceivedError below: only a main-frame failure shows the error
                // view and hides the web content.
                if (isLoadingError) {
                    if (null != errorView) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        if (getWebParentLayout() != null) {
                            getWebParentLayout().setVisibility(View.GONE);
                        }
                    } else {
                        if (null != myWebView) {
                            myWebView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (null != errorView) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        if (getWebParentLayout() != null) {
                            getWebParentLayout().setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (null != myWebView) {
                            myWebView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                if (webResourceRequest.isForMainFrame()) {
                    isLoadingError = true;
                }
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
        // Loads whatever URL initObject built; once the query emits, reLoadUrl rebuilds it with
        // the code list.
        loadUrl(url);
    }

    /**
     * A null type queries OptionalType.ALL under the fixed name "我的自选" and ignores mCustomerName;
     * otherwise the given type and name are used. take(1) means only the first emission is used,
     * causing one reload, and query errors are swallowed, leaving mCode unchanged.
     */
    private void searchOptionBeans(OptionalType optionalType, String mCustomerName) {
        if (optionalType == null) {
            disposable.add(OptionalModuleImpl
                    .getInstance()
                    .optionalDbQuery(OptionalType.ALL, "我的自选")
                    .take(1)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(optionalList -> {
                        // Fund codes get "jj" appended, and Hong Kong and A-share codes are added
                        // as is; a type matching several checks is added several times, and other
                        // types are skipped. For example, fund 000001 and A-share 600000 give
                        // "000001jj,600000", and an empty list gives "".
                        StringBuilder sbCodes = new StringBuilder();
                        for (int i = 0, length = optionalList.size(); i < length; i++) {
                            OptionalBean optionalBean = optionalList.get(i);
                            if (optionalBean != null) {
                                if (StockTypeUtils.isfound(optionalBean.getType())) {
                                    sbCodes.append(optionalBean.getCode()).append("jj").append(",");
                                }
                                if (StockTypeUtils.isHK(optionalBean.getType())) {
                                    sbCodes.append(optionalBean.getCode()).append(",");
                                }
                                if (StockTypeUtils.isA(optionalBean.getType())) {
                                    sbCodes.append(optionalBean.getCode()).append(",");
                                }
                            }
                        }
                        if (sbCodes.length() > 0) {
                            // Drops the trailing comma left by the last appended code.
                            sbCodes.deleteCharAt(sbCodes.length() - 1);
                        }
                        mCode = sbCodes.toString();
                        reLoadUrl();
                    }, throwable -> {
                    }));
        } else {
            // Same code-joining as the branch above, but for the requested type and list name.
            disposable.add(OptionalModuleImpl
                    .getInstance()
                    .optionalDbQuery(optionalType, mCustomerName)
                    .take(1)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(optionalList -> {
                        StringBuilder sbCodes = new StringBuilder();
                        for (int i = 0, length = optionalList.size(); i < length; i++) {
                            OptionalBean optionalBean = optionalList.get(i);
                            if (optionalBean != null) {
                                if (StockTypeUtils.isfound(optionalBean.getType())) {
                                    sbCodes.append(optionalBean.getCode()).append("jj").append(",");
                                }
                                if (StockTypeUtils.isHK(optionalBean.getType())) {
                                    sbCodes.append(optionalBean.getCode()).append(",");
                                }
                                if (StockTypeUtils.isA(optionalBean.getType())) {
                                    sbCodes.append(optionalBean.getCode()).append(",");
                                }
                            }
                        }
                        if (sbCodes.length() > 0) {
                            sbCodes.deleteCharAt(sbCodes.length() - 1);
                        }
                        mCode = sbCodes.toString();
                        reLoadUrl();
                    }, throwable -> {
                    }));
        }
    }

    @Override
    public void fragmentOnResume() {

    }

    @Override
    public void fragmentOnPause() {

    }

    @Override
    public void fragmentOnRelease() {

    }

    @Override
    public void onRefresh() {
        // Rebuilds the URL before reloading, so the current codes and arguments are used.
        reLoadUrl();
    }

    /**
     * Order matters: theme and device id must be known before buildUrl, and the arguments must be
     * read before the query, which uses optionalType and mCustomerName.
     */
    private void initObject() {
        initData();
        initBundle();
        searchOptionBeans(optionalType, mCustomerName);
        buildUrl();
    }

    private void initData() {
        String skinName = SkinPreferencesUtils.getSkinKayName(mContext);
        // Any skin other than "night" maps to "white", so themeType is always "black" or "white"
        // and buildUrl always matches one branch.
        themeType = "night".equals(skinName) ? "black" : "white";
        deviceId = DeviceUtil.getDeviceId(mContext);//获取设备id
    }

    private void initBundle() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // getInt returns 0 when the key is missing, which leaves url unset by buildUrl.
            mServiceType = bundle.getInt("serviceType");
            mCatalogTitle = bundle.getString("catalogTitle");
            optionalType = (OptionalType) getArguments().getSerializable("optionalType");
            // Falls back to "我的自选" when the key is absent.
            mCustomerName = getArguments().getString("customerName", "我的自选");
        }
    }

    @Override
    public void setTagNumber(int tagNumber) {

    }

    @Override
    public void onCurrentPageLoading(int curPosition) {

    }

    @Override
    public void setStockData(BasicStockBean basicStockBean, int tagNumber) {

    }

    /**
     * Uses the base class reloadUrl rather than loadUrl.
     */
    private void reLoadUrl() {
        buildUrl();
        reloadUrl(url);
    }

    /**
     * Only types 1 and 5 set url; any other type keeps the previous value, which is null at first.
     * For example, type 5 with the black theme gives base + "/general_selfselect.html?s=" + codes
     * + "&p=HSJY_1046&u=" + deviceId + "&h=0&pid=gsgg&t=black"; the white theme omits "&t=black".
     */
    private void buildUrl() {
        if (1 == mServiceType) {
            if ("white".equals(themeType)) {
                url = isOtherAaddressUrl + "/general_selfselect.html?s=" + mCode
                        + "&p=HSJY_1046&u="
                        + deviceId + "&pid=xwzx&h=0";
            } else if ("black".equals(themeType)) {
                url = isOtherAaddressUrl + "/general_selfselect.html?s=" + mCode
                        + "&p=HSJY_1046&u="
                        + deviceId + "&h=0&pid=xwzx&t=black";
            }
        } else if (5 == mServiceType) {
            if ("white".equals(themeType)) {
                url = isOtherAaddressUrl + "/general_selfselect.html?s=" + mCode
                        + "&p=HSJY_1046&u="
                        + deviceId + "&pid=gsgg&h=0";
            } else if ("black".equals(themeType)) {
                url = isOtherAaddressUrl + "/general_selfselect.html?s=" + mCode
                        + "&p=HSJY_1046&u="
                        + deviceId + "&h=0&pid=gsgg&t=black";
            }
        }
    }

    @Override
    public void fragmentOnReset() {
        // Re-reads the arguments but does not rerun the query, so mCode keeps its last list.
        initBundle();
        if (isCreate) {
            reLoadUrl();
        }
    }

    /**
     * 发送消息给50240
     */
    private void sendMsgTo50240(Context context, String mUrl, String mTitle) {
        // Sends url and title with moduleName "home" as AppMessage 50240; if building the JSON
        // fails, the error is printed and nothing is sent.
        try {
            // 构建消息对象
            JSONObject params = new JSONObject();
            params.put("moduleName", "home");
            params.put("url", mUrl);
            params.put("title", mTitle);
            AppMessage appMessage = new AppMessage(50240, params);
            MessageManager.getInstance(context).sendMessage(appMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // clear() cancels pending query callbacks so none calls reLoadUrl after destruction.
            disposable.clear();
        }
    }
}
