/*
 * Shows either a stock's capital-flow web page or its F10 info page in a web view, building the
 * URL from the stock's market, code, type and current skin theme. onCreateView takes the stock
 * fields from the arguments or a passed BasicStockBean, picks the base address by page type and
 * builds the URL. onActivityCreated then sizes the web view, adds a hidden error view and starts
 * the load. Pages report back through onMessageReceive, which resizes the web view to the height
 * the page reports or opens a "more" screen. The module is registered only while resumed, and
 * reloads triggered by page switching are debounced through the shared UrlLoadUtil.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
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
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.interfaces.FragmentSlidingLifeCycle;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.IBaseFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StockTenFragment extends BaseWebFragment implements IBaseFragment, IModule, FragmentSlidingLifeCycle {
    private static final String TAG = "StockTenFragment";

    /**
     * Page type 0 builds its URL from the HQ_ZJ_URL_HTTP address plus login phone and device id,
     * and its height only grows on hqDetailZJ messages.
     */
    public static final int ZJ_PAGE_TYPE = 0;//资金页面
    /**
     * Page type 1, the default, uses HQ_F10_URL_HTTP plus stockType, and switches the web view to
     * wrap-content height each time a page starts.
     */
    public static final int TEN_PAGE_TYPE = 1;//资讯页面

    /**
     * Stock fields are filled by initBundle; a BasicStockBean, when present, overrides the
     * argument values.
     */
    protected String mName = "";
    protected String mCode = "";
    protected String mMarket = "";
    protected String mType = "";
    /**
     * Stays -1 until initBundle finds either arguments or a bean.
     */
    protected int typeInt = -1;

    protected BasicStockBean basicStockBean;

    /**
     * Sent as the cssType query value: "black" for the "night" skin, "white" for any other skin.
     */
    private String themeType = "";
    /**
     * Null until buildUrl runs, and rebuilt on every reLoadUrl so theme or stock changes are
     * picked up.
     */
    private String url = null;
    /**
     * Part of both the web view name and the module key, so several instances with the same page
     * type stay distinct.
     */
    private int tagNumber = 0;//fragment标记

    /**
     * Web view height in dp, converted to pixels at each use; for example, 500 dp at a density of
     * 3 gives 1500 px.
     */
    private int documentHeight = 500;

    /**
     * Cleared at every page start and read at page finish to choose between the error view and the
     * web content.
     */
    private boolean isLoadingError = false;

    /**
     * Kept across view recreation so onCreateView inflates the base layout only once.
     */
    private ViewGroup root = null;

    /**
     * Toggled together with the web content in onPageFinished; every use is null-checked.
     */
    private View mzsmLl;

    /**
     * Bound to the main looper so height changes from onMessageReceive are applied on the UI
     * thread.
     */
    private Handler mHandler = null;

    private View errorView;
    /**
     * Set at the end of onCreateView; onCurrentPageLoading ignores calls made before it is set.
     */
    private boolean isCreate = false;

    /**
     * Only the three-argument newInstance changes this from TEN_PAGE_TYPE.
     */
    private int pageType = TEN_PAGE_TYPE;
    private MyWebView myWebView;

    public StockTenFragment() {
        super();
    }

    /**
     * With no bean, the stock data must come from the fragment arguments or from setStockData
     * before the view is created.
     */
    public static StockTenFragment newInstance(int tagNumber) {
        StockTenFragment stockFTenFragment = new StockTenFragment();
        stockFTenFragment.tagNumber = tagNumber;
        return stockFTenFragment;
    }

    public static StockTenFragment newInstance(BasicStockBean basicStockBean, int tagNumber) {
        StockTenFragment stockFTenFragment = new StockTenFragment();
        stockFTenFragment.basicStockBean = basicStockBean;
        stockFTenFragment.tagNumber = tagNumber;
        return stockFTenFragment;
    }


    /**
     * The page type fixes both the base address and the message names this instance reacts to.
     */
    public static StockTenFragment newInstance(BasicStockBean basicStockBean, int tagNumber, int pageType) {
        StockTenFragment stockFTenFragment = new StockTenFragment();
        stockFTenFragment.basicStockBean = basicStockBean;
        stockFTenFragment.tagNumber = tagNumber;
        stockFTenFragment.pageType = pageType;
        return stockFTenFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置是否清理缓存
        setDisableWebViewCache(true);
        // From framework version code 17912 the base class's error view is turned off, because
        // this fragment adds its own errorView in onActivityCreated.
        if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
            setSupportWebLoadErrorView(false);
        }

        // The root is cached, so a second onCreateView returns the same hierarchy instead of
        // inflating again.
        if (root == null) {
            root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
            if (root != null) {
                // Descendants, including the web view, cannot take focus inside this root.
                root.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }

        myWebView = getWebView();
        // Runs on every view creation, so the arguments, theme and URL are re-read each time.
        initObject();
        isCreate = true;

        //换肤成功后刷新主题并重新加载
        GlobalActionBus.getInstance().registerGlobalAction("GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS", new GlobalActionBus.OnActionListener() {
            @Override
            public void onAction(String actionId, Object actionParam) {
                initData();
                reLoadUrl();
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentOnPause();
    }

    @Override
    public String returnWebViewName() {
        // Combines the page type and tag number; for example, page type 1 with tag 2 gives
        // "StockTenFragment12".
        return "StockTenFragment" + pageType + tagNumber;
    }

    /**
     * Depends on onCreateView having set root and myWebView, and loads the URL built there.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        root.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        myWebView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background));
        ViewCompat.setBackground(myWebView, new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background)));
        // With the drawable's alpha at 0 the web view draws no background, so the root's theme
        // colour shows through.
        myWebView.getBackground().setAlpha(0);

        // The layout params type follows the parent layout the framework uses: FrameLayout from
        // version code 17912, LinearLayout below it; the starting height is documentHeight in dp.
        if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
            myWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtils.dp2px(mContext, documentHeight)));
        } else {
            myWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtils.dp2px(mContext, documentHeight)));
        }

        // Inflated without attaching, given the same height as the web view and kept hidden until
        // a failed load finishes; a click rebuilds the URL and reloads.
        errorView = LayoutInflater.from(mContext).inflate(R.layout.fragment_ten_web_error_layout, root, false);
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(mContext, documentHeight)));
        errorView.setVisibility(View.GONE);
        root.addView(errorView);
        errorView.setOnClickListener(v -> reLoadUrl());

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                isLoadingError = false;
                super.onPageStarted(webView, s, bitmap);
                // Only the info page switches to wrap-content here; the capital page keeps its
                // fixed dp height, which only message handling changes.
                if (pageType == TEN_PAGE_TYPE) {
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    } else {
                        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // An error state shows the error view and hides the web content; a normal finish
                // does the reverse and shows mzsmLl.
                if (isLoadingError) {
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (mzsmLl != null) {
                        mzsmLl.setVisibility(View.GONE);
                    }
                    // From version code 17912 the web view's parent layout is hidden instead of
                    // the web view itself.
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        if (getWebParentLayout() != null) {
                            getWebParentLayout().setVisibility(View.GONE);
                        }
                    } else {
                        if (myWebView != null) {
                            myWebView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (JalvirexInitializer.getInstance().getVersionCode() >= 17912) {
                        if (getWebParentLayout() != null) {
                            getWebParentLayout().setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (myWebView != null) {
                            myWebView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mzsmLl != null) {
                        mzsmLl.setVisibility(View.VISIBLE);
                    }
                }
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

        });
        // This first load uses the URL built in onCreateView.
        loadUrl(url);
    }

    @Override
    public void fragmentOnResume() {
        // The key joins page type and tag number, for example "1closeHqDetailWebInfo0", so
        // messages reach this instance only while it is resumed.
        ModuleManager.getInstance().registerModule(this, pageType + "closeHqDetailWebInfo" + tagNumber);
    }

    @Override
    public void fragmentOnPause() {
        // Must use the same key as fragmentOnResume so the right registration is removed.
        ModuleManager.getInstance().unRegisterModule(pageType + "closeHqDetailWebInfo" + tagNumber, this);
    }

    @Override
    public void fragmentOnRelease() {

    }

    @Override
    public void fragmentOnReset() {

    }

    @Override
    public void setTagNumber(int tagNumber) {

    }

    @Override
    public void onCurrentPageLoading(int curPosition) {
        // Before the view exists there is no web view to reload, so the request is dropped;
        // afterwards it goes through the 300 ms debounce.
        if (isCreate) {
            UrlLoadUtil.getInstance().reLoadUrl(this);
        }
    }

    @Override
    public void onRefresh() {
    }

    private String addressUrl;

    /**
     * Order matters: buildUrl needs addressUrl and the stock fields from initBundle, and themeType
     * from initData.
     */
    private void initObject() {
        initBundle();
        mHandler = new Handler(Looper.getMainLooper());
        initData();
        buildUrl();
    }

    private void initData() {
        String skinName = SkinPreferencesUtils.getSkinKayName(mContext);
        // Any skin key other than "night", including null, gives "white".
        themeType = "night".equals(skinName) ? "black" : "white";
    }

    /**
     * Fills the stock fields and the base address; with neither arguments nor a bean, the fields
     * keep their empty defaults.
     */
    private void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mName = bundle.getString("stockName");
            mMarket = bundle.getString("stockMarket");
            mCode = bundle.getString("stockCode");
            mType = bundle.getString("stockType");
            // Missing argument keys give null strings, which string concatenation in buildUrl
            // writes as "null".
            typeInt = StockTypeUtils.type2int(mType);
        }

        //是否传入basicStockBean对象
        if (basicStockBean != null) {
            mName = basicStockBean.getName();
            mMarket = basicStockBean.getMarket();
            mCode = basicStockBean.getCode();
            // The numeric bean type becomes the stockType query value.
            mType = basicStockBean.getType() + "";
            typeInt = basicStockBean.getType();
        }

        // Any other page type leaves addressUrl null, and buildUrl then leaves url unchanged.
        if (pageType == ZJ_PAGE_TYPE) {
            addressUrl = ConfigManager.getInstance().getAddressConfigValue("HQ_ZJ_URL_HTTP");
        } else if (pageType == TEN_PAGE_TYPE) {
            addressUrl = ConfigManager.getInstance().getAddressConfigValue("HQ_F10_URL_HTTP");
        }

        if (!TextUtils.isEmpty(addressUrl) && !addressUrl.endsWith("?")) {
            addressUrl = addressUrl + "?";
        }
    }

    /**
     * Joins the query parameters without URL encoding, so the values go into the URL exactly as
     * read.
     */
    private void buildUrl() {
        if (pageType == ZJ_PAGE_TYPE) {
            // For the capital page, the login phone and device id are appended as clientId and
            // deviceNo.
            url = addressUrl + "cssType=" + themeType + "&market=" + mMarket + "&stockCode=" + mCode
                    + "&clientId=" + TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone()
                    + "&deviceNo=" + DeviceUtil.getDeviceId(mContext);
        } else if (pageType == TEN_PAGE_TYPE) {
            //cssType=black&market=SH&stockCode=688123&stockType=1
            url = addressUrl + "cssType=" + themeType + "&market=" + mMarket + "&stockCode=" + mCode
                    + "&stockType=" + mType;
        }
    }

    //重新拼接地址链接
    public void reLoadUrl() {
        // The URL is rebuilt before reloading so a new theme or new stock data takes effect.
        buildUrl();
        reloadUrl(url);
    }


    /**
     * Returns a code-0 reply when a recognised module message is handled, and a code -1 reply
     * otherwise, including when mContext is null.
     */
    @Override
    public String onMessageReceive(AppMessage appMessage) {
        if (mContext != null) {
            JSONObject jsonObject = appMessage.getContent();
            // A missing funcNo reads as 0 and matches no case.
            int funcNo = jsonObject.optInt("funcNo");
            String moduleName = jsonObject.optString("moduleName");
            switch (funcNo) {
                case 50101:
                    // The "more" request replies 0 even when params are missing or name another
                    // stock.
                    if ("hqDetailInfoMore".equals(moduleName)) {
                        if (jsonObject.has("params")) {
                            try {
                                JSONObject object = jsonObject.getJSONObject("params");
                                String market = object.optString("market");
                                String code = object.optString("stockCode");
                                //判断是否为当前股票
                                if ((market + code).equals(mMarket + mCode)) {
                                    String toPage = object.optString("topage");
                                    String isNativeHeader = object.optString("isNativeHeader");//是否在原生界面上显示头部，1为有头部
                                    if (!TextUtils.isEmpty(toPage)) {

                                        // Both branches open the same activity and differ only in
                                        // isShowTitle; "1" asks for a native title bar.
                                        if ("1".equals(isNativeHeader)) {
                                            Intent intent = new Intent(mContext, OthersListShowInfoActivity.class);
                                            intent.putExtra("isShowTitle", true);
                                            intent.putExtra("isNeedRefresh", false);
                                            // The host activity shows StockTenInfoMoreFragment,
                                            // which reads its page address from the "UrlPate"
                                            // extra.
                                            intent.putExtra("fragmentPath", StockTenInfoMoreFragment.class.getName());
                                            intent.putExtra("UrlPate", toPage);
                                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when
                                            // mContext is not an Activity context.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, OthersListShowInfoActivity.class);
                                            intent.putExtra("isShowTitle", false);
                                            intent.putExtra("isNeedRefresh", false);
                                            intent.putExtra("fragmentPath", StockTenInfoMoreFragment.class.getName());
                                            intent.putExtra("UrlPate", toPage);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        return MessageManager.getInstance(mContext).buildMessageReturn(
                                0, null, null);
                    } else if ("hqDetailInfo".equals(moduleName) && pageType == TEN_PAGE_TYPE) {
                        /**
                         * 获取文档高度，改变WebView的高度
                         */
                        if (jsonObject.has("params")) {
                            try {
                                JSONObject object = jsonObject.getJSONObject("params");
                                String market = object.optString("market");
                                String code = object.optString("stockCode");
                                //判断是否为当前股票，是则更新高度值
                                if ((market + code).equals(mMarket + mCode)) {
                                    if (object.has("height")) {
                                        int tempDocumentHeight = object.optInt("height");
                                        if (tempDocumentHeight <= 0) {
                                            tempDocumentHeight = documentHeight;
                                        }
                                        documentHeight = tempDocumentHeight;
                                    }

                                    // The resize is posted even when no height came, which
                                    // reapplies the current documentHeight.
                                    mHandler.post(() -> {
                                        if (myWebView != null) {
                                            ViewGroup.LayoutParams layoutParams = myWebView.getLayoutParams();
                                            layoutParams.height = (int) ScreenUtil.dpToPx(mContext, documentHeight);
                                            myWebView.setLayoutParams(layoutParams);
                                        }
                                    });
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This reply is sent only when params exist; otherwise the message
                            // falls through to the -1 reply.
                            return MessageManager.getInstance(mContext).buildMessageReturn(
                                    0, null, null);
                        }
                    } else if ("hqDetailZJ".equals(moduleName) && pageType == ZJ_PAGE_TYPE) {
                        if (jsonObject.has("params")) {
                            try {
                                JSONObject object = jsonObject.getJSONObject("params");
                                String market = object.optString("market");
                                String code = object.optString("stockCode");
                                //判断是否为当前股票，且高度变大时才更新高度值
                                if ((market + code).equals(mMarket + mCode)) {
                                    boolean isNeedLayout = false;
                                    if (object.has("height")) {
                                        int tempDocumentHeight = object.optInt("height");
                                        if (tempDocumentHeight > 0 && tempDocumentHeight > documentHeight) {
                                            documentHeight = tempDocumentHeight;
                                            isNeedLayout = true;
                                        }
                                    }

                                    if (isNeedLayout) {
                                        mHandler.post(() -> {
                                            if (myWebView != null) {
                                                ViewGroup.LayoutParams layoutParams = myWebView.getLayoutParams();
                                                layoutParams.height = (int) ScreenUtil.dpToPx(mContext, documentHeight);
                                                myWebView.setLayoutParams(layoutParams);
                                            }
                                        });
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return MessageManager.getInstance(mContext).buildMessageReturn(
                                    0, null, null);
                        }
                    }
                    // Unmatched module names, or a page type that does not match the module name,
                    // end here and get the -1 reply.
                    break;
            }
        }
        return MessageManager.getInstance(mContext).buildMessageReturn(
                -1, null, null);
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        if (mContext != null) {
            moduleMessage.getMsgNo();
        }
    }

    /**
     * 延时300ms刷新Url地址加载；
     * 切换较快时只执行最后一次刷新，之前的刷新动作会被取消
     */
    public static class UrlLoadUtil implements Runnable {
        private static UrlLoadUtil instance;
        private StockTenFragment mStockTenFragment;

        /**
         * Created lazily; the synchronized block guards against creating it twice.
         */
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
            // Guards the case where run is called before any fragment was scheduled.
            if (mStockTenFragment != null) {
                mStockTenFragment.reLoadUrl();
            }
        }

        /**
         * Removing before posting restarts the delay: calls at 0 ms and 200 ms cancel the first,
         * and the second fragment reloads at 500 ms.
         */
        private void reLoadUrl(StockTenFragment fragment) {
            this.mStockTenFragment = fragment;
            JalvirexInitializer.getInstance().getHandler().removeCallbacks(this);
            JalvirexInitializer.getInstance().getHandler().postDelayed(this, 300);
        }
    }

    @Override
    public void setStockData(BasicStockBean basicStockBean, int tagNumber) {
        this.basicStockBean = basicStockBean;
    }
}
