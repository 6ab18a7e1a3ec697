/*
 * Runs the common-account trading home screen. It inflates a two-part layout, sends every menu
 * click to a TradeHomeViewController, and maps a ToPageType to the matching trading screen. While
 * the common account is logged in and the fragment is visible, a java.util.Timer asks
 * TradeMainServicesImpl for the holdings summary every five seconds; the reply comes back through
 * onGetMyHoldData and fills the capital and profit views. Navigation enters through onClickToPage,
 * which hands logged-out users to the LoginInterface and logged-in users to openByType. Most
 * targets start as new-task activities from the JalvirexInitializer context, TKTrade opens the
 * HKSC and GEM pages, and WebViewManager preloads each web page before its activity starts.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.LoginInterface;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.activity.NormalTradeAccountActivity;
import com.jalvirex.android.trade_bz.a_fund.etf.ETFMainActivity;
import com.jalvirex.android.trade_bz.a_fund.hlof.HLOFMainActivity;
import com.jalvirex.android.trade_bz.a_fund.money.FundMoneyMainActivity;
import com.jalvirex.android.trade_bz.a_fund.slof.SLOFMainActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.ChangePasswordActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.CommonWebViewActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.MultiTradeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.NewStockScribeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.NormalSettingActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.OneKeyActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.StatementAccountActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.StockTransAuthorityActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TodayEntrustOrTradeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TransferBankActivity;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.bean.StockAccountAuthBean;
import com.jalvirex.android.trade_bz.a_stock.bll.TradeMainServicesImpl;
import com.jalvirex.android.trade_bz.a_stock.controll.TradeHomeViewController;
import com.jalvirex.android.trade_bz.add.AcctType;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.android.trade_bz.add.TradeLoginUtil;
import com.jalvirex.android.trade_bz.gz.reverse.GzReverseActivity;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.newbond.NewBondActivity;
import com.jalvirex.android.trade_bz.others.tools.EncryptManager;
import com.jalvirex.android.trade_bz.others.tools.TradeFlags;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request310114;
import com.jalvirex.android.trade_bz.utils.AddressUtils;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.trade_bz.utils.CookieUtil;
import com.jalvirex.android.trade_bz.utils.StringUtils;
import com.jalvirex.android.trade_gate.TKTrade;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment that keeps one shared instance, a Timer for periodic refresh, and a long table of
 * ToPageType handlers that each build and start an Intent or a TKTrade page.
 */
public class TradeCommonFragment extends AbsNavbarFragment {

    /**
     * Holds the one shared instance; getInstance creates it on first use and returns it on every
     * later call.
     */
    private static TradeCommonFragment sInstance;
    /**
     * The second half of the screen, inflated on its own in onCreateView and placed into
     * mScrollView by findViews; the lower menu views are looked up inside it.
     */
    private View mChildScrollview;
    private ScrollView mScrollView;
    /**
     * Built in initData from mActivity, so onAttach must already have run when onCreateView calls
     * initData.
     */
    public ProgressDialog mLoadingDialog;

    private TextView mTvBuy = null;
    private TextView mTvSell = null;
    private TextView mTvRevocation = null;
    private TextView mTvHold = null;
    private TextView mTvEntrust = null;
    private TextView mTvTrade = null;
    private TextView mTvQuery = null;

    private TextView mTvNewStock = null;
    private TextView mTvTwoBlance = null;
    private TextView mTvTransStock = null;
    private TextView mTvHk = null;

    private TextView mTvOutFund = null;
    private TextView mTvLevelFund = null;
    private TextView mTvOneKey = null;
    private TextView mTvBank = null;
    private TextView mTvPassword = null;
    private TextView mTvStockTransfer = null;
    private TextView tvHksc = null;

    private LinearLayout mLlNewStock = null;
    private LinearLayout mLlHoldLayout = null;
    private TextView mTvNewStockNum = null;

    private TextView mTvAllCaptial = null;
    private TextView mTvLogin = null;
    private TextView mTvTodayProfit = null;
    private TextView mTvAllProfit = null;
    private TextView mTvAllCaptialA = null;
    private TextView mTvTodayProfitA = null;
    private TextView mTvAllProfitA = null;
    private TextView mTvTradeOTC;
    private TextView mTvGzReverse;  //国债逆回购
    private TextView mTvSLOF;
    private TextView mTvETF;
    private TextView mTvHLOF;
    private TextView mTvNetworkVoting; //网络投票
    private TextView mTvFundMoney;


    private FragmentActivity mActivity = null;
    private WebViewManager mWebViewManager;
    /******************** 数据区 ***********************/

    private TradeHomeViewController mHomeController;
    private TradeMainServicesImpl mServices;

    /**
     * Receives login and logout requests. It may stay null, and then logged-out clicks and
     * confirmed logouts do not reach it.
     */
    private LoginInterface mInterface;

    private JSONObject mJsonDataFromHq;

    /**
     * mTimer and mTimerTask are created together in startTimer and cleared together in stopTimer;
     * a non-null mTimer means the refresh is already scheduled.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    private ChooseDialog mChooseDialog;

    public String mLoginType;
    private TradeLoginManager mTradeLoginManager;

    /**
     * Synchronized lazy creation: concurrent first calls still produce a single fragment, and
     * every caller shares its fields, timer and views.
     */
    public static synchronized TradeCommonFragment getInstance() {

        if (sInstance == null) {
            sInstance = new TradeCommonFragment();
        }
        return sInstance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a FragmentActivity. Later code
        // relies on mActivity for the dialogs and for runOnUiThread.
        mActivity = (FragmentActivity) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("启动时间TradeCommonFragment:onCreateView()开始");
        // findViews later searches this view, not rootView directly. The lookups therefore depend
        // on setSubViewToContainer having placed rootView inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_trade_common, null);

        // Inflated with a null parent because findViews adds it to the ScrollView by hand. A
        // ScrollView takes only one direct child, so this fresh inflation per onCreateView is what
        // lets that addView succeed.
        mChildScrollview = inflater.inflate(R.layout.child_scrollview_tarde_main, null);

        setSubViewToContainer(rootView);

        setTitleVisibility(false);

        // Order matters. initData must run before setListeners, because each registration passes
        // mHomeController. findViews must run before setListeners, because a null view field would
        // be registered otherwise.
        initData();

        findViews(view);

        setListeners();

        initViews();
        Log.i("启动时间TradeCommonFragment:onCreateView()结束");

        return view;
    }


    /**
     * fragment对用户可见
     */
    public void onSee() {
        super.onResume();

        if (TradeLoginUtil.getLoginState(AcctType.COMMON)) {
            startTimer();
        }
    }

    /**
     * fragment对用户不可见
     */
    public void onNoSee() {
        super.onPause();
        stopTimer();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected void initData() {
        // All five objects are rebuilt on each onCreateView; the services and controller receive
        // this fragment so they can call back into it.
        mServices = new TradeMainServicesImpl(this);
        mHomeController = new TradeHomeViewController(this);
        mWebViewManager = WebViewManager.getInstance();
        mLoadingDialog = new ProgressDialog(mActivity);
        mTradeLoginManager = TradeLoginManager.getInstance();
    }

    @Override
    protected void findViews(View rootView) {

        // Upper views such as the buy/sell row and the capital summary are found in rootView. The
        // menu entries below the summary are found in mChildScrollview.
        mScrollView = (ScrollView) rootView.findViewById(R.id.scrollview_trade_home);
        mScrollView.addView(mChildScrollview);

        mTvBuy = (TextView) rootView.findViewById(R.id.tv_buying);
        mTvSell = (TextView) rootView.findViewById(R.id.tv_sell);
        mTvRevocation = (TextView) rootView.findViewById(R.id.tv_revocation);
        mTvHold = (TextView) rootView.findViewById(R.id.tv_hold);
        mTvEntrust = (TextView) rootView.findViewById(R.id.tv_entrust);
        mTvTrade = (TextView) rootView.findViewById(R.id.tv_trade);
        mTvQuery = (TextView) rootView.findViewById(R.id.tv_query);

        mTvAllCaptial = (TextView) rootView.findViewById(R.id.tv_main_all_captial);
        mTvLogin = (TextView) rootView.findViewById(R.id.tv_login);
        mTvTodayProfit = (TextView) rootView.findViewById(R.id.tv_main_today_profit);
        mTvAllProfit = (TextView) rootView.findViewById(R.id.tv_main_all_profit);

        mTvAllCaptialA = (TextView) rootView.findViewById(R.id.tv_main_all_captial_a);
        mTvTodayProfitA = (TextView) rootView.findViewById(R.id.tv_main_today_profit_a);
        mTvAllProfitA = (TextView) rootView.findViewById(R.id.tv_main_all_profit_a);

        mLlHoldLayout = (LinearLayout) rootView.findViewById(R.id.ll_main_container_hold);


        mTvNewStock = (TextView) mChildScrollview.findViewById(R.id.tv_new_stock);
        mTvNewStockNum = (TextView) mChildScrollview.findViewById(R.id.tv_new_stock_num);
        mLlNewStock = (LinearLayout) mChildScrollview.findViewById(R.id.ll_new_stock);
        mTvTwoBlance = (TextView) mChildScrollview.findViewById(R.id.tv_two_finance);
        mTvTransStock = (TextView) mChildScrollview.findViewById(R.id.tv_trans_stock);
        mTvGzReverse = (TextView) mChildScrollview.findViewById(R.id.tv_gz_reverse);

        mTvHk = (TextView) mChildScrollview.findViewById(R.id.tv_home_g_g_t);
        mTvOutFund = (TextView) mChildScrollview.findViewById(R.id.tv_out_fun_trade);
        mTvLevelFund = (TextView) mChildScrollview.findViewById(R.id.tv_level_fun_trade);
        mTvTradeOTC = (TextView) mChildScrollview.findViewById(R.id.tv_trade_otc);
        mTvOneKey = (TextView) mChildScrollview.findViewById(R.id.tv_oneKey_collection);
        mTvBank = (TextView) mChildScrollview.findViewById(R.id.tv_transfer_account);
        mTvPassword = (TextView) mChildScrollview.findViewById(R.id.tv_modified_trade_password);
        mTvStockTransfer = (TextView) mChildScrollview.findViewById(R.id.tv_stock_transfer);
        mTvSLOF = (TextView) mChildScrollview.findViewById(R.id.tv_slof);
        mTvETF = (TextView) mChildScrollview.findViewById(R.id.tv_etf);
        mTvHLOF = (TextView) mChildScrollview.findViewById(R.id.tv_hlof);
        mTvNetworkVoting = (TextView) mChildScrollview.findViewById(R.id.tv_network_voting);
        mTvFundMoney = (TextView) mChildScrollview.findViewById(R.id.tv_fund_money);
        tvHksc = (TextView) mChildScrollview.findViewById(R.id.tv_hksc);
    }

    @Override
    protected void setListeners() {

        // Every clickable view is registered with the same first argument and the same controller.
        // A new menu entry needs a field filled in findViews and a matching line here.
        registerListener(7974913, mTvBuy, mHomeController);
        registerListener(7974913, mTvSell, mHomeController);
        registerListener(7974913, mTvRevocation, mHomeController);
        registerListener(7974913, mTvHold, mHomeController);
        registerListener(7974913, mTvEntrust, mHomeController);
        registerListener(7974913, mTvTrade, mHomeController);
        registerListener(7974913, mLlNewStock, mHomeController);
        registerListener(7974913, mTvQuery, mHomeController);

        registerListener(7974913, mTvTwoBlance, mHomeController);
        registerListener(7974913, mTvTransStock, mHomeController);
        registerListener(7974913, mTvHk, mHomeController);

        registerListener(7974913, mTvOutFund, mHomeController);
        registerListener(7974913, mTvLevelFund, mHomeController);
        registerListener(7974913, mTvTradeOTC, mHomeController);
        registerListener(7974913, mTvOneKey, mHomeController);
        registerListener(7974913, mTvBank, mHomeController);
        registerListener(7974913, mTvPassword, mHomeController);
        registerListener(7974913, mLlHoldLayout, mHomeController);

        registerListener(7974913, mTvStockTransfer, mHomeController);
        registerListener(7974913, mTvGzReverse, mHomeController);
        registerListener(7974913, mTvSLOF, mHomeController);
        registerListener(7974913, mTvETF, mHomeController);
        registerListener(7974913, mTvHLOF, mHomeController);
        registerListener(7974913, mTvNetworkVoting, mHomeController);
        registerListener(7974913, mTvFundMoney, mHomeController);
        registerListener(7974913, tvHksc, mHomeController);
    }


    @Override
    protected void initViews() {
        setTheme();
        //预请求rsa
        EncryptManager.getInstance().requestRsaParam();
    }

    @Override
    protected void setTheme() {
    }

    //关闭timer和timerTask
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

    }

    //启动timer和timerTask
    private void startTimer() {
        // The null check keeps repeated onSee calls from stacking several timers and multiplying
        // the request rate.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's background thread. It checks isAdded so it does
                    // nothing once the fragment is detached, then moves the request to the UI
                    // thread before touching mServices.
                    if (mActivity != null && isAdded()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mServices != null) {
                                    mServices.requestMyHoldPager();
                                }
                            }
                        });
                    }
                }
            };
            // The first run comes 5000 ms after scheduling and the next ones every 5000 ms. With
            // visibility at t=0, requests go out at 5 s, 10 s, 15 s and so on until stopTimer.
            mTimer.schedule(mTimerTask, 5000, 5000);
        }
    }

    private void setTextViewData(TextView tv, String str) {
        // Skips views not yet found, or already released, and null strings; in both cases the old
        // text stays.
        if (tv != null && str != null) {
            tv.setText(str);
        }
    }

    //注销
    @Override
    void onClickLogout() {
        super.onClickLogout();
        // The dialog acts only on confirm. Cancelling leaves the session and the screen unchanged.
        final ChooseDialog mDialog = new ChooseDialog(mActivity, new ChooseDialog.OnEnsureListener() {
            @Override
            public void onEnsure() {
                // The server logout request is sent only when this flag check passes. The local
                // gotoLogout below runs either way, as long as an interface is set.
                if (TradeFlags.check(65796)) {
                    mServices.requestLogout();
                }
                if (mInterface != null) {
                    mInterface.gotoLogout(AcctType.COMMON);
                }
            }
        });
        mDialog.setCustomContent(getResources().getString(R.string.dialog_logout_confirmation));
        mDialog.show();
    }

    /**
     * mFuncNo is only stored and returned here; nothing else in this class reads it.
     */
    public String getFuncNo() {
        return mFuncNo;
    }

    private String mFuncNo;

    public void setFuncNo(String funcNo) {
        this.mFuncNo = funcNo;
    }

    public void setInterface(LoginInterface interfac) {
        this.mInterface = interfac;
    }

    /**
     * Entry point for navigation. Logged-out users are sent to login with the same type and data,
     * so the target can be opened after login. If no interface is set, a logged-out click does
     * nothing.
     */
    public void onClickToPage(ToPageType type, JSONObject data) {
        boolean loginState = TradeLoginUtil.getLoginState(AcctType.COMMON);
        if (loginState) {
            openByType(type, data);
        } else {
            if (mInterface != null) {
                mInterface.gotoLogin(AcctType.COMMON, type, data);
            }
        }
    }

    /**
     * Refreshes the summary at once rather than waiting for the timer. This method does not start
     * the timer; only onSee does that.
     */
    public void onLoginSuccess() {

        if (TradeLoginUtil.getLoginState(AcctType.COMMON)) {

            if (mServices != null) {
                mServices.requestMyHoldPager();
            }

            // getResources needs an attached host, so the label is changed only when mActivity is
            // set.
            if (mActivity != null) {
                setTextViewData(mTvLogin, getResources().getString(R.string.main_fragment_all_money));
            }
        }
    }

    /**
     * Stops polling first, so no late timer tick refills the views after they are reset. Main
     * value views show "--", their paired A views are emptied, and the login label asks the user
     * to log in again.
     */
    public void onLogout() {
        stopTimer();
        setTextViewData(mTvAllCaptial, "--");
        setTextViewData(mTvAllCaptialA, "");
        setTextViewData(mTvTodayProfit, "--");
        setTextViewData(mTvTodayProfitA, "");
        setTextViewData(mTvAllProfit, "--");
        setTextViewData(mTvAllProfitA, "");
        setTextViewData(mTvLogin, "请登录");
    }

    /**
     * Called with the holdings reply. The isAdded check drops replies that arrive after the
     * fragment left its activity.
     */
    public void onGetMyHoldData(MoneySelectBean result) {
        if (!isAdded()) {
            return;
        }
        if (result != null) {
            // The login state is checked again because the user may have logged out while the
            // request was in flight. In that case the placeholder text from onLogout stays.
            if (TradeLoginUtil.getLoginState(AcctType.COMMON)) {
                // Each value is split by StringUtils: the part before goes to the main view and
                // the part after goes to its paired A view.
                setTextViewData(mTvAllCaptial, StringUtils.subStringBefor(result.getAssert_val()));
                setTextViewData(mTvAllCaptialA, StringUtils.subStringAfter(result.getAssert_val()));
                setTextViewData(mTvTodayProfit, StringUtils.subStringBefor(result.getMarket_val()));
                setTextViewData(mTvTodayProfitA, StringUtils.subStringAfter(result.getMarket_val()));
                setTextViewData(mTvAllProfit, StringUtils.subStringBefor(result.getTotal_income_balance()));
                setTextViewData(mTvAllProfitA, StringUtils.subStringAfter(result.getTotal_income_balance()));
            }
        }
    }

    /**
     * A null type does nothing. A null data object is replaced with an empty JSONObject, so every
     * branch below can read or add keys without a null check. Types without a case here do
     * nothing.
     */
    void openByType(ToPageType type, JSONObject jsonObject) {
        if (type == null) {
            return;
        }
        if (null == jsonObject) {
            jsonObject = new JSONObject();
        }
        switch (type) {
            // Indices 0 to 4 pick the MultiTradeActivity tab. Only buy and sell pass the data on,
            // so a stock code in the data pre-fills those two tabs only.
            case BUY:
                onTradePageIndex(0, jsonObject);
                break;
            case SELL:
                onTradePageIndex(1, jsonObject);
                break;
            case REVOCATION:
                onTradePageIndex(2, null);
                break;
            case MY_HOLD:
                onTradePageIndex(3, null);
                break;
            case QUERY:
                onTradePageIndex(4, null);
                break;
            case TODAY_ENTRUST:
                onTodayEntrust();
                break;
            case TODAY_DONE:
                onTodayDone();
                break;
            case NEW_STOCK_BUY:
                onNewStockBuy();
                break;
            case GGT:
                onGGT();
                break;
            case OUT_FUND:
                onOutFund();
                break;
            case LEVEL_FUND:
                onLevelFund();
                break;
            case OTC:
                onOTC();
                break;
            // The data goes on so its type, stock_code and market can choose the web module and
            // its parameters once the authority check passes.
            case NEW_THIRD_BOARD:
                onNewThirdBoard(jsonObject);
                break;
            case NETWORK_VOTING:
                onNetworkVoting();
                break;
            case TRANSFER:
                onThansfer();
                break;
            case ONE_KEY_COLLECTION:
                onOneKeyCollect();
                break;
            case CHANGE_PASSWORD:
                onChangePassword();
                break;
            case STATEMENT_ACCOUNT:
                onStatementAccount();
                break;
            case LOGIN:
                onLogin();
                break;
            case BREAK_VEN_ANALYSIS:
                onBreakVenAnalysis();
                break;
            case GZ_REVERSE:
                onGzReverse();
                break;
            case ETF:
                onETF();
                break;
            case SLOF:
                onSLOF();
                break;
            case HLOF:
                onHLOF();
                break;
            case FUND_MONEY:
                onFundMoney();
                break;
            //港股通
            case HKSC:
                onHksc(jsonObject);
                break;
            case HKSC_BUY:
                onHkscBuy(jsonObject);
                break;
            case HKSC_SELL:
                onHkscSell(jsonObject);
                break;
            case HKSC_REVOCATION:
                onHkscRevocation(jsonObject);
                break;
            case LOGIN_SETTING:
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), NormalSettingActivity.class);
                // The context from JalvirexInitializer is not necessarily an Activity. Starting an
                // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which is
                // why every launch in this class adds it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
                break;
            case NEW_BOND_BUY:
                onNewBondBuy();
                break;

            case GEM_NORMAL_BUY:
                //创业板买入
                try {
                    // These puts change the caller's own JSONObject, not a copy. A caller that
                    // reuses the object will see account_type and index set. A failed put is only
                    // logged, and the page still opens.
                    jsonObject.put("account_type", "A");
                    jsonObject.put("index", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // GEM buy and sell open the same TKTrade path; only the index put above, 0 or 1,
                // tells them apart.
                TKTrade.startPage("A", Uri.parse("/trade_gem/main"), jsonObject);
                break;

            case GEM_NORMAL_SELL:
                //创业板卖出
                try {
                    jsonObject.put("account_type", "A");
                    jsonObject.put("index", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TKTrade.startPage("A", Uri.parse("/trade_gem/main"), jsonObject);
                break;

        }
    }

    /*********************** 转原生跳转 ****************************/

    //新债申购
    private void onNewBondBuy() {
        // The account type goes as a Bundle extra, so the target reads it with
        // getString("account_type").
        Bundle bundle = new Bundle();
        bundle.putString("account_type", "A");
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), NewBondActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //港股通撤单
    private void onHkscRevocation(JSONObject jsonObject) {
        TKTrade.startPage("A", Uri.parse("/trade_hksc/order/revocation"), jsonObject);
    }

    //港股通卖出
    private void onHkscSell(JSONObject jsonObject) {
        // Sell differs from buy only in the query parameter on the path: index=1 here, index=0 for
        // buy.
        TKTrade.startPage("A", Uri.parse("/trade_hksc/order/buysell?index=1"), jsonObject);
    }

    //港股通买入
    private void onHkscBuy(JSONObject jsonObject) {
        TKTrade.startPage("A", Uri.parse("/trade_hksc/order/buysell?index=0"), jsonObject);
    }

    //港股通
    private void onHksc(JSONObject jsonObject) {
        TKTrade.startPage("A", Uri.parse("/trade_hksc/main"), jsonObject);
    }


    //买卖 挂单 持仓 查询
    void onTradePageIndex(int pos, JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        if (jsonObject != null && jsonObject.length() > 0) {
            if (!TextUtils.isEmpty(jsonObject.optString("stock_code"))) {
                bundle.putString("code", jsonObject.optString("stock_code"));
            }
            if (!TextUtils.isEmpty(jsonObject.optString("market"))) {
                bundle.putString("market", jsonObject.optString("market"));
            }
        }

        // FLAG_ACTIVITY_NEW_TASK is needed here for the same reason as in the LOGIN_SETTING
        // branch.
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), MultiTradeActivity.class);
        bundle.putInt("ViewPagerFragmentPos", pos);
        mIntent.putExtras(bundle);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //当日委托
    public void onTodayEntrust() {
        Bundle bundle = new Bundle();
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), TodayEntrustOrTradeActivity.class);
        bundle.putInt("ViewPagerFragmentPos", 0);
        mIntent.putExtras(bundle);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //当日成交
    private void onTodayDone() {
        Bundle bundle = new Bundle();
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), TodayEntrustOrTradeActivity.class);
        bundle.putInt("ViewPagerFragmentPos", 1);
        mIntent.putExtras(bundle);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }


    //新股申购
    private void onNewStockBuy() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The same "0" userType extra is also set by the transfer and change-password launches.
        bundle.putString("userType", "0");
        intent.setClass(JalvirexInitializer.getInstance().getContext(), NewStockScribeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    //港股通
    private void onGGT() {
    }

    //场外基金
    private void onOutFund() {
    }

    //分级基金
    private void onLevelFund() {
    }

    //OTC
    private void onOTC() {
    }

    //新三板
    private void onNewThirdBoard(final JSONObject jsonObject) {
        // The page opens only after the Request310114 reply has been judged by
        // requestStockTransferAuthor; a denied account sees the authority screen instead.
        requestStockTransferAuthor(new AuthorityCallBack() {
            @Override
            public void onSuccess() {
                // The trade cookie is synced and the page preloaded under the NEW_THIRD_BOARD name
                // before the activity starts, which then refers to that same webViewName.
                CookieUtil.syncTradeCookie();
                int time = 0;
                final String newThirdurl = AddressUtils.getStockTransferUrl();
                final String newThirdName = ToPageType.NEW_THIRD_BOARD.getValue();
                WebViewManager.getInstance().preLoad(newThirdurl, newThirdName, false);
                JSONObject params = new JSONObject();
                // Maps the data's type to a module: "0" gives "12", "1" gives "11", "2" gives
                // "15", and any other value, or a missing type, keeps "9". For example, type "1"
                // opens module "11".
                String funcModule = "9";
                if (jsonObject != null) {
                    String type = jsonObject.optString("type");
                    if ("0".equals(type)) {
                        funcModule = "12";
                    } else if ("1".equals(type)) {
                        funcModule = "11";
                    } else if ("2".equals(type)) {
                        funcModule = "15";
                    }
                    // openByType never passes null here, so params normally carries stock_code,
                    // market (empty strings when absent) and source "appHq". A failed put is only
                    // logged, and params may then be partly filled.
                    try {
                        params.put("stock_code", jsonObject.optString("stock_code"));
                        params.put("market", jsonObject.optString("market"));
                        params.put("source", "appHq");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                final Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("webViewName", ToPageType.NEW_THIRD_BOARD.getValue());
                intent.putExtra("h5_url", newThirdurl);
                intent.putExtra("funcModule", funcModule);
                intent.putExtra("params", params.toString());
                // With a delay of 0 the start is queued on the JalvirexInitializer handler and
                // runs after this callback returns, not from inside it.
                JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JalvirexInitializer.getInstance().getContext().startActivity(intent);
                    }
                }, time);
            }

            @Override
            public void onFailed() {
                // Reached when the account's three-board right is "0"; the user is sent to the
                // authority activity instead of the web page.
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockTransAuthorityActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            }
        });
    }

    /**
     * Result of requestStockTransferAuthor. Each IRequestAction callback below calls exactly one
     * of these two methods, and skips both if the callback passed in is null.
     */
    public interface AuthorityCallBack {
        public void onSuccess();

        public void onFailed();
    }

    /**
     * Sends Request310114 with an empty parameter map. Only an explicit "0" in the returned bean's
     * three-board right leads to onFailed. A null bean, any other value, or a failed request all
     * lead to onSuccess.
     */
    public void requestStockTransferAuthor(final AuthorityCallBack callBack) {
        HashMap<String, String> valueMap = new HashMap<String, String>();
        // 查询柜台股东象信息
        new Request310114(valueMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle data) {
                StockAccountAuthBean bean = (StockAccountAuthBean) data.getSerializable("Request310114");
                if (bean != null && "0".equals(bean.getThree_board_rights())) {
                    if (callBack != null)
                        callBack.onFailed();
                } else {
                    if (callBack != null)
                        callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(Context context, Bundle data) {
                if (callBack != null)
                    callBack.onSuccess();
            }
        }).request();
    }

    //网络投票
    private void onNetworkVoting() {
        // Same pattern as the NEW_THIRD_BOARD success path, with module "10" and an empty JSON
        // object ("{}") as params, since this page takes no stock data.
        CookieUtil.syncTradeCookie();
        WebViewManager.getInstance().preLoad(AddressUtils.getNetworkVotingUrl(), ToPageType.NETWORK_VOTING.getValue(), false);
        final Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), CommonWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("webViewName", ToPageType.NETWORK_VOTING.getValue());
        intent.putExtra("h5_url", AddressUtils.getNetworkVotingUrl());
        intent.putExtra("funcModule", "10");
        intent.putExtra("params", new JSONObject().toString());
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            }
        }, 0);
    }

    //转账入口
    private void onThansfer() {
        // Sets the same "0" userType extra as onNewStockBuy and onChangePassword.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("userType", "0");
        intent.setClass(JalvirexInitializer.getInstance().getContext(), TransferBankActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    //一键归集
    private void onOneKeyCollect() {
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), OneKeyActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //修改密码
    private void onChangePassword() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("userType", "0");
        intent.setClass(JalvirexInitializer.getInstance().getContext(), ChangePasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    //对账单
    private void onStatementAccount() {
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), StatementAccountActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //登陆/切换账
    private void onLogin() {
    }

    /**
     * BREAK_VEN_ANALYSIS opens NormalTradeAccountActivity with no extras.
     */
    private void onBreakVenAnalysis() {
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), NormalTradeAccountActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //国债逆回购
    private void onGzReverse() {
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), GzReverseActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //上市基金
    private void onSLOF() {
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), SLOFMainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //etf
    private void onETF() {
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), ETFMainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //hlof
    private void onHLOF() {
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), HLOFMainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

    //货币基金基金
    private void onFundMoney() {
        Intent mIntent = new Intent(JalvirexInitializer.getInstance().getContext(), FundMoneyMainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(mIntent);
    }

}
