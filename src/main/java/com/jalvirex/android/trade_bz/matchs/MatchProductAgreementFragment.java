/*
 * Shows the suitability agreement HTML in a framework web view and records the user's answer.
 * getInstance packs nine strings into the fragment arguments. onCreateView finds the views, reads
 * the arguments, loads the page and then wires the confirm and cancel buttons. Confirm sends the
 * mark request through MatchManager.reqMatchMark, stores the resulting batch number in
 * pageInstrBatchNo and finishes the activity; cancel finishes without storing one. When the view
 * is destroyed outside a configuration change, the static sCallBack gets matchSuccess with that
 * number, or matchError if it is empty, and is then cleared.
 */
package com.jalvirex.android.trade_bz.matchs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.thinkive.framework.WebViewManager;
import com.android.thinkive.framework.view.MyWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

public class MatchProductAgreementFragment extends AbsBaseFragment implements View.OnClickListener {

    public static final String STOCK_CODE = "stockCode";
    public static final String EXCHANGE_TYPE = "exchangeType";
    public static final String INSTR_BATCH_NO = "instrBatchNo";
    public static final String INSTR_TYPE = "instrType";
    public static final String SIGNED_FLAG = "signedFlag";
    public static final String AGREEMENT_CONTENT = "agreementContent";
    public static final String MATCH_STATE = "matchState";
    public static final String BUSINESS_TYPE = "businessType";
    public static final String ENTRUST_BS = "entrustBs";

    /**
     * Shared with MatchManager, which sets it before starting the page; onDestroyView fires it
     * once and resets it to null.
     */
    public static IMatchCallBack sCallBack;

    /**
     * Set in onAttach. It serves as the web view's context, the dialog's context and the activity
     * to finish.
     */
    private Activity mActivity;

    private FrameLayout mFrameLayout;
    private TextView mTvEnsure;
    private TextView mTvCancle;


    /**
     * These empty defaults are overwritten in initData by the argument values, which are null for
     * any missing key.
     */
    private String mStockCode = "";
    private String mExchangeType = "";
    private String mInstrBatchNo = "";
    private String mInstrType = "";
    private String mSignedFlag = "";
    private String mAgreementContent = "";
    private String mMatchState = "";
    private LoadingDialog mLoadingDialog;
    @BusinessType
    private String mBusinessType = "";
    @EntrustBs
    private String mEntrustBs = "";

    /**
     * Null until a confirm request completes. An empty value at teardown means matchError, as
     * after cancel.
     */
    private String pageInstrBatchNo = null;

    public static MatchProductAgreementFragment getInstance(String stockCode,String exchangeType,
                                                            String instrBatchNo,String instrType,
                                                            String signedFlag,String agreementContent,
                                                            String matchState,
                                                            @BusinessType String businessType,
                                                            @EntrustBs String entrustBs){
        // Every value is stored under the key constants that initData reads back, so the values
        // survive fragment recreation.
        Bundle bundle = new Bundle();
        bundle.putString(STOCK_CODE,stockCode);
        bundle.putString(EXCHANGE_TYPE,exchangeType);
        bundle.putString(INSTR_BATCH_NO,instrBatchNo);
        bundle.putString(INSTR_TYPE,instrType);
        bundle.putString(SIGNED_FLAG,signedFlag);
        bundle.putString(AGREEMENT_CONTENT,agreementContent);
        bundle.putString(MATCH_STATE,matchState);
        bundle.putString(BUSINESS_TYPE,businessType);
        bundle.putString(ENTRUST_BS,entrustBs);

        MatchProductAgreementFragment fragment = new MatchProductAgreementFragment();

        fragment.setArguments(bundle);

        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the root element's layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.fragment_match_product_agreement,null);

        findViews(view);

        // Must follow findViews, because initData adds the web view to mFrameLayout, which is null
        // before findViews runs.
        initData();

        setListeners();

        return view;
    }
    @Override
    protected void findViews(View view) {

        mFrameLayout = (FrameLayout) view.findViewById(R.id.fl_container);
        mTvEnsure = (TextView) view.findViewById(R.id.tv_ensure);
        mTvCancle = (TextView) view.findViewById(R.id.tv_cancel);

    }

    @Override
    protected void setListeners() {

        mTvEnsure.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);

    }
    @Override
    protected void initData() {

        Bundle bundle = getArguments();
        if (bundle != null){
            mStockCode = bundle.getString(STOCK_CODE);
            mExchangeType = bundle.getString(EXCHANGE_TYPE);
            mInstrBatchNo = bundle.getString(INSTR_BATCH_NO);
            mInstrType = bundle.getString(INSTR_TYPE);
            mSignedFlag = bundle.getString(SIGNED_FLAG);
            mAgreementContent = bundle.getString(AGREEMENT_CONTENT);
            mMatchState = bundle.getString(MATCH_STATE);
            mBusinessType = bundle.getString(BUSINESS_TYPE);
            mEntrustBs = bundle.getString(ENTRUST_BS);
        }
        // Relies on mActivity having been set by onAttach, which runs before onCreateView.
        MyWebView webView = WebViewManager.getInstance().getNewWebView(mActivity);
        mFrameLayout.addView(webView);

        // support zoom
        webView.getSettings().setSupportZoom(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // support zoom
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);

        // support fit screen
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        // extra attribute
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);

        // Renders text at 200 percent of its normal size.
        webView.getSettings().setTextZoom(200);

        // 适配android 4.1版本
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
        }

        // support zoom
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Maps screen density to zoom: 120 dpi gives CLOSE, 160 gives MEDIUM and 240 gives FAR.
        // Any other density, such as 320 or 480, keeps the MEDIUM default.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenDensity = metrics.densityDpi;
        switch (screenDensity) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }

        webView.getSettings().setDefaultZoom(zoomDensity);
        webView.getSettings().setDatabaseEnabled(true);

        webView.setVerticalScrollBarEnabled(false);
        // Loads the agreement as inline HTML with no base URL. mAgreementContent must be non-null
        // here, because toString is called on it.
        webView.loadDataWithBaseURL(null, mAgreementContent.toString(), "text/html; charset=UTF-8", "UTF-8", null);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click is handled only when ClickUtil.isRightClick accepts this view id.
        if (ClickUtil.isRightClick(id)){
            if (id == R.id.tv_ensure) {

                // The dialog stays up until the mark request answers.
                showLoadingDialog();

                // Sends the manager's mark request with the values handed over by the agreement
                // flow, including instrType "0" from MatchManager.
                MatchManager.reqMatchMark(mBusinessType,mEntrustBs,mMatchState
                        ,mStockCode,mExchangeType,mInstrBatchNo,mInstrType,mSignedFlag
                        ,new IMatchCallBack() {
                            @Override
                            public void matchSuccess(String invstBatchNo) { // 成功则返回

                                dismissLoadingDialog();
                                // The batch number is only stored here; the caller learns it in
                                // onDestroyView after the activity finishes.
                                pageInstrBatchNo = invstBatchNo;

                                mActivity.finish();
                            }

                            @Override
                            public void matchError() { // 失败则也返回

                                dismissLoadingDialog();
                                // A failed mark still reports the original batch number; it
                                // becomes matchError only if that number is empty.
                                pageInstrBatchNo = mInstrBatchNo;

                                mActivity.finish();
                            }
                        });

            } else if (id == R.id.tv_cancel) {
                // Cancel leaves pageInstrBatchNo null, so the caller receives matchError on
                // teardown.
                mActivity.finish();
            }
        }
    }

    private void showLoadingDialog(){
        // Created on first use with the attached activity.
        if (mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog(mActivity);
        }

        if (!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }

    private void dismissLoadingDialog(){
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A configuration change rebuilds the page, so the result is held back and sCallBack is
        // kept for the new instance.
        if (mActivity != null && mActivity.isChangingConfigurations()) {
            return;
        }

        // 页面关闭时回调匹配结果
        if (sCallBack != null){
            // TextUtils.isEmpty treats null and "" alike, so both lead to matchError.
            if (!TextUtils.isEmpty(pageInstrBatchNo)){
                sCallBack.matchSuccess(pageInstrBatchNo);
            }else {
                sCallBack.matchError();
            }
        }

        // Cleared so the result is delivered at most once per flow.
        sCallBack = null;
    }
}
