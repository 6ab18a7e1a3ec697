/*
 * Drives a credit-account trading screen: a three-page pager of balance, assets and liability
 * summaries above a set of function tiles that open trading activities. Once the host reports the
 * screen visible through onSee and the credit account is logged in, a Timer sends the RR303026
 * query every 5 seconds and pushes each result into all three child pages; onNoSee and onLogout
 * stop it, and onLogout also clears the pages. Clicks from the tiles and child pages reach
 * onClickToPage, which either starts the matching activity through toPage or hands the target to
 * the LoginInterface so the user can log in first. The radio group and the pager listen to each
 * other so the selected tab and the shown page stay in step.
 */
package com.jalvirex.android.trade_bz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_rr.activity.RCashReturnActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RCollaterBuyOrSaleActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RCollaterTransferActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RCreditBuyActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RNewStockBuyActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RQueryActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RQueryDetailActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RRevocationActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RSaleStockToMoneyActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RSelectPropertyActivity;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectPropertBean;
import com.jalvirex.android.trade_bz.a_stock.activity.ChangePasswordActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.CreditSettingActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TransferBankActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.AcctType;
import com.jalvirex.android.trade_bz.add.CreditController;
import com.jalvirex.android.trade_bz.add.FragmentAdapter;
import com.jalvirex.android.trade_bz.add.RTotalAssetsFragment;
import com.jalvirex.android.trade_bz.add.RTotalBalanceFragment;
import com.jalvirex.android.trade_bz.add.RTotalLiabilityFragment;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.android.trade_bz.add.TradeLoginUtil;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.newbond.NewBondActivity;
import com.jalvirex.android.trade_bz.request.RR303026;
import com.jalvirex.investdtzq.widget.BaseViewPager;
import com.jalvirex.android.trade_gate.TKTrade;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host fragment for the credit screen; it acts as the click target of its child pages and as
 * listener for both the tab radio group and the pager.
 */
public class TradeRRFragment extends AbsBaseFragment implements ClickInterface,RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener {

    /**
     * Holds the three summary pages in the order balance (0), assets (1), liability (2);
     * onCheckedChanged, onPageSelected and changeRadioButton all rely on that order.
     */
    private BaseViewPager mViewPage;
    private RTotalBalanceFragment mBalanceFragment;
    private RTotalAssetsFragment mAssetsFragment;

    private RTotalLiabilityFragment mLiabilityFragment;
    /**
     * Non-null only while polling is running; stopTimer sets it back to null so that startTimer
     * can tell whether a schedule already exists.
     */
    private Timer mTimer;
    private LinearLayout mllQuery;
    private LinearLayout mllTransfer;
    private LinearLayout mllNewStockBuy;
    private LinearLayout mllMoneyReady;
    private LinearLayout mllSellTicket;
    private LinearLayout mllXySell;
    private LinearLayout mllXyBuy;
    private LinearLayout mllCollateral;
    private LinearLayout mllRevocation;
    private LinearLayout mllRqSell;
    private LinearLayout mllRzBuy;

    // 登录接口
    private LoginInterface mInterface;

    /**
     * Tab buttons whose checked state and text style follow the pager position.
     */
    private RadioButton  rb_assets;
    private RadioButton  rb_balance;
    private RadioButton  rb_liability ;

    private RadioGroup mRadioGroup ;

    /**
     * Views must be found before initData and setListeners run, because both use the fields that
     * findViews assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("启动时间TradeRRFragment:onCreateView()开始");
        View view = inflater.inflate(R.layout.fragment_trade_credit,container,false);
        findViews(view);
        initData();
        setListeners();
        Log.i("启动时间TradeRRFragment:onCreateView()结束");
        return view;
    }

    @Override
    protected void findViews(View view) {
        mllQuery = (LinearLayout)view.findViewById(R.id.ll_rr_query);
        mllTransfer = (LinearLayout)view.findViewById(R.id.ll_rr_transfer);
        mllNewStockBuy = (LinearLayout)view.findViewById(R.id.ll_rr_new_stock_buy);
        mllMoneyReady = (LinearLayout)view.findViewById(R.id.ll_rr_ready_money);
        mllSellTicket = (LinearLayout)view.findViewById(R.id.ll_rr_ticket_sell);
        mllXySell = (LinearLayout)view.findViewById(R.id.ll_rr_credit_sell);
        mllXyBuy = (LinearLayout)view.findViewById(R.id.ll_rr_credit_buy);
        mllCollateral = (LinearLayout)view.findViewById(R.id.ll_rr_collateral_transfer);
        mllRevocation = (LinearLayout)view.findViewById(R.id.ll_rr_client_withdrawals);
        mllRqSell = (LinearLayout)view.findViewById(R.id.ll_rr_rq_sell);
        mllRzBuy = (LinearLayout)view.findViewById(R.id.ll_rr_rz_buy);
        mViewPage = (BaseViewPager) view.findViewById(R.id.vp_rr_credit);

        mRadioGroup = (RadioGroup)view.findViewById(R.id.rg_trade_credit);
        rb_balance = (RadioButton)view.findViewById(R.id.rb_balance);
        rb_assets = (RadioButton)view.findViewById(R.id.rb_assets);
        rb_liability = (RadioButton)view.findViewById(R.id.rb_liability);
    }

    @Override
    protected void initData() {
        // The child fragment manager is used so the summary pages belong to this fragment rather
        // than to the activity.
        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager());
        mBalanceFragment = new RTotalBalanceFragment();
        mAssetsFragment = new RTotalAssetsFragment();
        mLiabilityFragment = new RTotalLiabilityFragment();

        // Each page reports its clicks back to this fragment through onClickFromChild.
        mBalanceFragment.setInterface(this);
        mAssetsFragment.setInterface(this);
        mLiabilityFragment.setInterface(this);

        // The add order fixes the page indexes: balance 0, assets 1, liability 2.
        mAdapter.addFragment(mBalanceFragment);
        mAdapter.addFragment(mAssetsFragment);
        mAdapter.addFragment(mLiabilityFragment);

        mViewPage.setAdapter(mAdapter);
        // Keeps all three pages instantiated while the user switches tabs.
        mViewPage.setOffscreenPageLimit(3);
    }

    @Override
    protected void setListeners() {
        CreditController mController = new CreditController(this);
        // All eleven tiles share one CreditController built on this fragment, each registered
        // under the same id.
        registerListener(7974913,mllRzBuy,mController);
        registerListener(7974913,mllRqSell,mController);
        registerListener(7974913,mllRevocation,mController);
        registerListener(7974913,mllCollateral,mController);
        registerListener(7974913,mllXyBuy,mController);
        registerListener(7974913,mllXySell,mController);
        registerListener(7974913,mllSellTicket,mController);
        registerListener(7974913,mllMoneyReady,mController);
        registerListener(7974913,mllNewStockBuy,mController);
        registerListener(7974913,mllTransfer,mController);
        registerListener(7974913,mllQuery,mController);

        //切换监听
        mRadioGroup.setOnCheckedChangeListener(this);
        // Pager swipes come back through onPageSelected, which updates the radio buttons.
        mViewPage.addOnPageChangeListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Sends one RR303026 query with an empty parameter map and, on success, gives the same result
     * object to all three summary pages.
     */
    private void request303026() {
        new RR303026(new HashMap<String,Object>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle recevied) {
                // The parsed result arrives as a Serializable stored under the key
                // "Request303026_result".
                RSelectPropertBean result = (RSelectPropertBean)recevied.getSerializable("Request303026_result");
                // Login is checked again here because a reply can arrive after logout; without it,
                // pages that onLogout has just cleared would be filled again.
                if(result != null && TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
                    if(mBalanceFragment != null) {
                        mBalanceFragment.setData(result);
                    }
                    if(mAssetsFragment != null) {
                        mAssetsFragment.setData(result);
                    }
                    if(mLiabilityFragment != null) {
                        mLiabilityFragment.setData(result);
                    }
                }
            }

            // On failure nothing changes, so the pages keep showing the last data they received.
            @Override
            public void onFailed(Context context, Bundle recevied) {

            }
        }).request();
    }

    /**
     * The host supplies the login callback; until it does, clicks made while logged out are
     * dropped.
     */
    public void setInterface(LoginInterface i) {
        mInterface = i;
    }

    /**
     * Called by the host when the screen becomes visible; it runs the base resume logic and starts
     * polling only when the credit account is logged in.
     */
    public void onSee() {
        super.onResume();
        if(TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
            startTimer();
        }
    }

    /**
     * Called by the host when the screen is hidden; it runs the base pause logic and stops
     * polling.
     */
    public void onNoSee() {
        super.onPause();
        stopTimer();
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and the next
     * startTimer builds a fresh one.
     */
    private void stopTimer() {
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The null check means repeated onSee calls leave exactly one running schedule.
     */
    private void startTimer() {
        if(mTimer == null) {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The Timer thread only posts work to the handler from JalvirexInitializer, so
                    // the request and the page updates run on that handler's thread.
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Login is checked on every tick, so a logout between ticks stops
                            // requests even before stopTimer runs.
                            if(TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
                                request303026();
                            }
                        }
                    });
                }
            };
            // The first query is sent 5000 ms after start and the next ones every 5000 ms; an
            // immediate refresh comes only from onLoginSuccess.
            mTimer.schedule(task,5000,5000);
        }
    }

    /**
     * Single entry for every navigation request: when logged in it opens the page at once,
     * otherwise the same type and params go to the login flow so it knows the destination.
     */
    public void onClickToPage(ToPageType type, JSONObject params) {
        if(TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
            toPage(type,params);
        }else {
            // With no LoginInterface set, a click made while logged out does nothing.
            if(mInterface != null) {
                mInterface.gotoLogin(AcctType.CREDIT,type,params);
            }
        }
    }

    /**
     * Fetches the summaries once right after login; the repeating poll itself starts only through
     * onSee.
     */
    public void onLoginSuccess() {
        if(TradeLoginUtil.getLoginState(AcctType.CREDIT)) {
            request303026();
        }
    }

    public void onLogout() {
        // 重置界面：余额，资产，负债界面
        stopTimer();
        // setData(null) is the pages' reset path, the same method that receives query results.
        if(mBalanceFragment != null) {
            mBalanceFragment.setData(null);
        }

        if(mAssetsFragment != null) {
            mAssetsFragment.setData(null);
        }

        if(mLiabilityFragment != null) {
            mLiabilityFragment.setData(null);
        }

    }

    /**
     * Maps a ToPageType to its launcher; a null type does nothing and any type without a case
     * falls to default and is ignored.
     */
    void toPage(ToPageType type,JSONObject params) {
        if(type != null) {
            // A null params is replaced by an empty object, so no case below receives null.
            if (params == null) {
                params = new JSONObject();
            }
            switch (type) {
                case RZ_BUY:
                    onRzBuy(params);
                    break;
                case RQ_SELL:
                    onRqSell(params);
                    break;
                case REVOCATION:
                    onRevocation();
                    break;
                case COLLATERAL:
                    onCollateral();
                    break;
                case XY_BUY:
                    onXyBuy(params);
                    break;
                case XY_SELL:
                    onXySell(params);
                    break;
                case TICKET_RETURN:
                    onTicketReturn(params);
                    break;
                case MONEY_RETURN:
                    onMoneyReturn();
                    break;
                case NEW_STOCK_BUY:
                    onNewStockBuy();
                    break;
                case TRANSFER:
                    onTransfer();
                    break;
                case QUERY:
                    onQuery();
                    break;
                case SEE_TOTAL_ASSETS:
                    onAssets();
                    break;
                case SEE_TOTAL_BALANCE:
                    onBalance();
                    break;
                case SEE_TOTAL_LIABILITY:
                    onLiability();
                    break;
                case MY_HOLD:
                    startMyHold();
                    break;
                case CHANGE_PASSWORD_CREDIT:
                    onChangePassword();
                    break;
                case LOGIN_CREDIT_SETTING:
                    onClickSetting();
                    break;
                // Both GEM cases open the same route with account_type "B"; only the "index" value
                // differs, 0 for buy and 1 for sell.
                case GEM_CREDIT_BUY: {
                    try {
                        params.put("account_type","B");
                        // If a put fails, the exception is only printed and the page still opens
                        // with whatever params it has.
                        params.put("index",0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TKTrade.startPage("B", Uri.parse("/trade_gem/main?account_type=B"),params);
                    break;
                }
                // Same as the buy case, but with index 1.
                case GEM_CREDIT_SELL : {
                    try {
                        params.put("account_type","B");
                        params.put("index",1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TKTrade.startPage("B", Uri.parse("/trade_gem/main?account_type=B"),params);
                    break;
                }
                case NEW_BOND_BUY : {
                    onNewBondBuy();
                    break;
                }


                default:
                    break;
            }
        }
    }

    /**
     * Opens NewBondActivity with account_type "B" in its extras.
     */
    private void onNewBondBuy() {
        Bundle bundle = new Bundle();
        bundle.putString("account_type" , "B");

        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),NewBondActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    //点击设置按钮
    private void onClickSetting() {
        // Opens the credit settings activity with no extras.
        Bundle mBundle = new Bundle();
        Intent toSetting = new Intent(JalvirexInitializer.getInstance().getContext(), CreditSettingActivity.class);
        toSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(toSetting);
    }

    /**
     * Opens the password change screen with userType "1" in its extras.
     */
    private void onChangePassword() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("userType","1");
        intent.setClass(JalvirexInitializer.getInstance().getContext(), ChangePasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    /**
     * MY_HOLD opens RQueryDetailActivity, the same activity that onBalance opens.
     */
    private void startMyHold() {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RQueryDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    // 融资买入
    private void onRzBuy(JSONObject params) {
        // Only non-empty values are copied, since optString returns "" for a missing key; for
        // example {"stock_code":"000001"} gives a bundle with only code=000001 and no market.
        Bundle bundle = new Bundle();
        if(params != null && params.length() > 0) {
            if (!TextUtils.isEmpty(params.optString("stock_code"))){
                bundle.putString("code",params.optString("stock_code"));
            }
            if(!TextUtils.isEmpty(params.optString("market"))) {
                bundle.putString("market",params.optString("market"));
            }
        }
        // Like every launcher here except onAssets, onBalance and onLiability, this one starts
        // from the context given by JalvirexInitializer; FLAG_ACTIVITY_NEW_TASK lets that start
        // work when the context is not an Activity.
        Intent intentCreditBuy = new Intent(JalvirexInitializer.getInstance().getContext(), RCreditBuyActivity.class);
        intentCreditBuy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentCreditBuy.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intentCreditBuy);
    }

    // 融券卖出
    private void onRqSell(JSONObject params) {
        // Opens RSelectPropertyActivity with checkId put as the String "1"; the params passed in
        // are not read.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RSelectPropertyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("checkId","1");
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    // 撤单
    private void onRevocation() {
        // Opens RRevocationActivity with no extras.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RRevocationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    // 担保品划转
    private void onCollateral() {
        // Opens RCollaterTransferActivity with no extras.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RCollaterTransferActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }
    // 担保品买入
    private void onXyBuy(JSONObject params) {
        // Copies stock_code as "code" and market as "market" when present, the same way onRzBuy
        // does.
        Bundle bundle = new Bundle();

        if(params != null && params.length() > 0) {
            if (!TextUtils.isEmpty(params.optString("stock_code"))){
                bundle.putString("code",params.optString("stock_code"));
            }
            if(!TextUtils.isEmpty(params.optString("market"))) {
                bundle.putString("market",params.optString("market"));
            }
        }

        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RCollaterBuyOrSaleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // buyOrSale 0 makes RCollaterBuyOrSaleActivity a buy; onXySell sends 1 to the same
        // activity.
        bundle.putInt("buyOrSale", 0);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    // 担保品卖出
    private void onXySell(JSONObject params) {
        Bundle bundle = new Bundle();
        if(params != null && params.length() > 0) {
            if (!TextUtils.isEmpty(params.optString("stock_code"))){
                bundle.putString("code",params.optString("stock_code"));
            }
            if(!TextUtils.isEmpty(params.optString("market"))) {
                bundle.putString("market",params.optString("market"));
            }
        }
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RCollaterBuyOrSaleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // buyOrSale 1 selects the sell mode of the activity that onXyBuy opens with 0.
        bundle.putInt("buyOrSale", 1);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    // 卖券还款
    private void onTicketReturn(JSONObject params) {
        Bundle bundle = new Bundle();
        if(params != null && params.length() > 0) {
            if(!TextUtils.isEmpty(params.optString("stock_code"))) {
                bundle.putString("code",params.optString("stock_code"));
            }
            if(!TextUtils.isEmpty(params.optString("market"))){
                bundle.putString("market",params.optString("market"));
            }
        }
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RSaleStockToMoneyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same code and market copying as the collateral launchers, with buyOrSale 1, sent to
        // RSaleStockToMoneyActivity.
        bundle.putInt("buyOrSale", 1);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    // 现金还款
    private void onMoneyReturn() {
        // Opens RCashReturnActivity with no extras.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), RCashReturnActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    private void onNewStockBuy() {
        Bundle bundle = new Bundle();
        // The bundle attached here is empty.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), RNewStockBuyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    private void onTransfer() {
        // Opens TransferBankActivity with userType "1", the same extra the password screen gets.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("userType","1");
        intent.setClass(JalvirexInitializer.getInstance().getContext(), TransferBankActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    /**
     * Opens RQueryActivity with no extras.
     */
    private void onQuery() {
        Intent intent = new Intent();
        intent.setClass(JalvirexInitializer.getInstance().getContext(), RQueryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    /**
     * checkId is put as the int 0 here and as the int 1 in onLiability; onRqSell puts a String
     * under the same key.
     */
    private void onAssets() {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RSelectPropertyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("checkId", 0);
        // This call goes through the fragment itself, so, unlike the context-based launchers, it
        // needs the fragment to be attached to an activity; the same holds for onBalance and
        // onLiability.
        startActivity(intent);
    }

    /**
     * Opens RQueryDetailActivity with no extras.
     */
    private void onBalance() {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RQueryDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the same activity as onAssets with checkId 1 as an int.
     */
    private void onLiability() {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),RSelectPropertyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("checkId", 1);
        startActivity(intent);
    }

    /**
     * Clicks from the child pages take the same login-checked path as clicks on the tiles.
     */
    @Override
    public void onClickFromChild(ToPageType type, JSONObject params) {
        onClickToPage(type, params);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button ids map to the adapter indexes; ids outside these three leave the pager
        // alone.
        if(checkedId==R.id.rb_balance)
            mViewPage.setCurrentItem(0);
        else if(checkedId==R.id.rb_assets)
            mViewPage.setCurrentItem(1);
        else if(checkedId==R.id.rb_liability)
            mViewPage.setCurrentItem(2);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The text style is updated first; checking a button then calls onCheckedChanged, which
        // asks the pager for the page it is already on.
        changeRadioButton(position);
        if(position==0)
        {
            // For example, swiping to position 0 makes rb_balance 18 and white while rb_assets and
            // rb_liability become 14 with the no_checked colour.
            rb_balance.setChecked(true);
            mViewPage.setCurrentItem(0);
        }
        else if(position==1)
        {
            mViewPage.setCurrentItem(1);
            rb_assets.setChecked(true);
        }
        else if(position==2)
        {
            mViewPage.setCurrentItem(2);
            rb_liability.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Gives the selected tab size 18 and the trade_color_white colour and the other two size 14
     * and no_checked; positions other than 0, 1 and 2 change nothing.
     */
    private void changeRadioButton(int position)
    {
        if(position==0)
        {
            rb_balance.setTextColor(getResources().getColor(R.color.trade_color_white));
            rb_assets.setTextColor(getResources().getColor(R.color.no_checked));
            rb_liability.setTextColor(getResources().getColor(R.color.no_checked));
            // setTextSize(float) treats these numbers as scaled pixels.
            rb_balance.setTextSize(18);
            rb_assets.setTextSize(14);
            rb_liability.setTextSize(14);
        }
        else if(position==1){
            rb_assets.setTextColor(getResources().getColor(R.color.trade_color_white));
            rb_assets.setTextSize(18);
            rb_balance.setTextColor(getResources().getColor(R.color.no_checked));
            rb_balance.setTextSize(14);
            rb_liability.setTextColor(getResources().getColor(R.color.no_checked));
            rb_liability.setTextSize(14);
        }else if(position==2){
            rb_liability.setTextColor(getResources().getColor(R.color.trade_color_white));
            rb_liability.setTextSize(18);
            rb_assets.setTextColor(getResources().getColor(R.color.no_checked));
            rb_assets.setTextSize(14);
            rb_balance.setTextColor(getResources().getColor(R.color.no_checked));
            rb_balance.setTextSize(14);
        }

    }
}
