/*
 * Hosts the trading home screen: a view pager with one page per configured account type, switched
 * only through a radio group, and routes login, logout and page-navigation events to the common
 * and credit account fragments. Events come in from a TKTrade router-lost listener, framework app
 * messages, module messages and a broadcast receiver, and all of them end up in onClickPage,
 * onLoginSuccess, afterLoginSuccess or gotoLogout. changeState keeps visibility in step by telling
 * the fragment that matches the pager's current index that it is seen and the other one that it is
 * not. onAttach has to run before onCreateView, because initData builds the receiver from
 * mActivity, and onDestroyView undoes the registrations made while the view was created. After a
 * login, reminder and new-stock requests can open dialogs.
 */
package com.jalvirex.android.trade_bz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.WebViewManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.storage.DatabaseStorage;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_stock.TradeNewStockPlusDialog;
import com.jalvirex.android.trade_bz.a_stock.bean.InquiryRemind;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeCommonFragment;
import com.jalvirex.android.trade_bz.add.AcctType;
import com.jalvirex.android.trade_bz.add.FragmentAdapter;
import com.jalvirex.android.trade_bz.add.MainBroadcastReceiver;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.android.trade_bz.add.TradeLoginUtil;
import com.jalvirex.android.trade_bz.add.TradeMsgUtils;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeFlags;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.others.tools.TradeWebFragmentManager;
import com.jalvirex.android.trade_bz.receivers.TradeBaseBroadcastReceiver;
import com.jalvirex.android.trade_bz.request.Request301524;
import com.jalvirex.android.trade_bz.request.Request310731;
import com.jalvirex.android.trade_bz.request.Request310739;
import com.jalvirex.android.trade_bz.utils.AddressUtils;
import com.jalvirex.android.trade_bz.utils.DialogManager;
import com.jalvirex.investdtzq.widget.BaseViewPager;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_home.home.TradeHomeItemFragment;
import com.jalvirex.android.trade_login.config.LoginConfigManager;
import com.jalvirex.android.trade_login.config.TradeCommonConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeMainFragment extends AbsBaseFragment
                                implements LoginInterface, RadioGroup.OnCheckedChangeListener,
                                IModule, View.OnClickListener{
    /**
     * Set in onAttach and null before it. The receiver, the database storage, the new-stock dialog
     * and the timeout broadcast all use it.
     */
    public Activity                     mActivity;

    private BaseViewPager               mViewPager;
    private TradeRRFragment             mTradeRRFragment;
    private TradeCommonFragment         mTradeCommonFragment;
    private RadioButton                 mRbCommon;
    private RadioButton                 mRbCredit;
    private RadioGroup mRadioGroup;
    private FragmentAdapter mAdapter;
    private MainBroadcastReceiver       mBroadcastReceiver;
    private TextView                    mTvAccount;
    /**
     * One pager page is added per entry, and the list's size sets the offscreen page limit.
     */
    private ArrayList<TradeCommonConfigBean> mAccountTypeList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("启动时间TradeMainFragment:onCreateView()开始");
        View view = inflater.inflate(R.layout.fragment_trade_main, container, false);
        // Order matters: findViews must fill mViewPager and mRadioGroup before initData and
        // setListeners use them.
        findViews(view);
        initData();
        setListeners();
        Log.i("启动时间TradeMainFragment:onCreateView()结束");
        return view;
    }

    @Override
    protected void findViews(View view) {
        mViewPager = (BaseViewPager) view.findViewById(R.id.view_pager_trade_main);
        mRbCommon  = (RadioButton) view.findViewById(R.id.rb_trade_main_common);
        mRbCredit = (RadioButton) view.findViewById(R.id.rb_trade_main_credit);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_trade_main);
        mTvAccount = (TextView) view.findViewById(R.id.tv_account_to);
    }

    @Override
    protected void setListeners() {
        mRadioGroup.setOnCheckedChangeListener(this);
        mTvAccount.setOnClickListener(this);

        /**
         * TKTrade.IRouterLost生命周期同fragment生命周期
         * 在onDestroyView时需要removeRouterLostListener
         */
        iRouterLost = new TKTrade.IRouterLost() {
            @Override
            public void onLost(String accountType, Uri uri, JSONObject businessData) {
                if ("A".equals(accountType)) {
                    onClickPage(AcctType.COMMON, PageTypeTrans.getNormalPageType(uri), businessData);
                } else if ("B".equals(accountType)) {
                    onClickPage(AcctType.CREDIT, PageTypeTrans.getCreditPageType(uri), businessData);
                }
            }
        };
        // Each registration here is matched by removeRouterLostListener in onDestroyView. Without
        // that removal, the listener would keep calling into a fragment whose view is gone.
        TKTrade.addRouterLostListener(iRouterLost);
    }

    @Override
    protected void initData() {
        // Uses the child fragment manager, so the pages are nested inside this fragment rather
        // than added to the activity.
        mAdapter = new FragmentAdapter(getChildFragmentManager());

        // The common fragment comes from getInstance, while a new credit fragment is built on each
        // view creation. Neither one is added to the pager adapter here.
        mTradeCommonFragment = TradeCommonFragment.getInstance();
        mTradeRRFragment = new TradeRRFragment();

        mAccountTypeList = LoginConfigManager.getInstance().getAccountTypeList();
        // A blank value throws IllegalArgumentException and aborts view creation. For example,
        // values "A" then "" add the first page and then fail on the second.
        for(TradeCommonConfigBean bean:mAccountTypeList){
            String accountType = bean.getValue();
            if(TextUtils.isEmpty(accountType)){
                throw new IllegalArgumentException("请正确配置accountType，不能为空");
            }else {
                mAdapter.addFragment(TradeHomeItemFragment.newFragment(accountType));
            }
        }

        // Gives both account fragments a LoginInterface reference back to this class, so they can
        // ask it to log in or log out.
        mTradeCommonFragment.setInterface(this);
        mTradeRRFragment.setInterface(this);
        // Keeps every page loaded: with two account types the limit is 1, so the page that is not
        // shown is not destroyed.
        mViewPager.setOffscreenPageLimit(mAccountTypeList.size() - 1);
        mViewPager.setAdapter(mAdapter);
        // 去掉左右滑动功能，实现tab切换
        mViewPager.setCanScroll(false);
        // 注册广播
        mBroadcastReceiver = new MainBroadcastReceiver(mActivity, this);
        // Four actions the receiver listens for. This class also sends action_error_-999 itself
        // when the common account times out (message 60253).
        mBroadcastReceiver.setActions("action_start_activity",
                "action_logout_dt_trade",
                "action_error_-999",
                "action_fund_logout_dt");
        // Balanced by unregister in onDestroyView. Each new view registers a fresh receiver.
        mBroadcastReceiver.register();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBroadcastReceiver.unregister();
        // 清楚登录信息的本地存储
        DatabaseStorage storage = new DatabaseStorage(mActivity);
        storage.removeData("userInfo");
        TKTrade.removeRouterLostListener(iRouterLost);
    }

    /**
     * Convenience overload that navigates with no business payload.
     */
    public void onClickPage(AcctType acctType, ToPageType toPageType) {
        onClickPage(acctType, toPageType, null);
    }

    /**
     * A blank account-type value returns at once. A null toPageType only selects the account's
     * tab, and any other value is passed to that account's fragment with the payload. For example,
     * onClickPage(COMMON, null) checks the common button, and onCheckedChanged then moves the
     * pager to index 0.
     */
    public void onClickPage(AcctType acctType, ToPageType toPageType, JSONObject jsonObject) {
        if(TextUtils.isEmpty(acctType.getValue())){
            return;
        }
        switch (acctType) {
            case COMMON:
                if (toPageType == null && mRadioGroup != null) {
                    mRadioGroup.check(R.id.rb_trade_main_common);
                } else {
                    if (mTradeCommonFragment != null) {
                        mTradeCommonFragment.onClickToPage(toPageType, jsonObject);
                    }
                }
                break;
            case CREDIT:
                if (toPageType == null && mRadioGroup != null) {
                    mRadioGroup.check(R.id.rb_trade_main_credit);
                } else {
                    if (mTradeRRFragment != null) {
                        mTradeRRFragment.onClickToPage(toPageType, jsonObject);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void gotoLogin(AcctType acctType, ToPageType toPageType, JSONObject jsonObject) {
        // Sends the single-sign-on login message only when that account type is not already logged
        // in; otherwise it does nothing.
        if(!TradeLoginUtil.getLoginState(acctType)){
            TradeMsgUtils.sendMsgToSsoLogin(acctType, toPageType, jsonObject);
        }
    }

    @Override
    public void gotoLogout(AcctType acctType) {
        // Clears the stored login state first, then tells the matching fragment to refresh for the
        // logged-out state.
        switch (acctType) {
            case COMMON:
                TradeLoginUtil.removeState(AcctType.COMMON);
                if (mTradeCommonFragment != null) {
                    // 退出上次登录帐号成功后，刷新当前页面
                    mTradeCommonFragment.onLogout();
                }
                break;
            case CREDIT:
                TradeLoginUtil.removeState(AcctType.CREDIT);
                mTradeRRFragment.onLogout();
                break;
            default:
                break;
        }
    }

    /**
     * Steps run in a fixed order: notify the fragment, navigate to the requested page, select the
     * tab, then fire follow-up requests. The common path requests reminders and new-stock info
     * with an empty account; the credit path only requests new-stock info, passing the account. A
     * null acctType does nothing.
     */
    public void onLoginSuccess(AcctType acctType, String account, ToPageType toPageType, JSONObject jsonObject) {
        if (acctType != null) {
            switch (acctType) {
                case COMMON:
                    if (mTradeCommonFragment != null) {
                        mTradeCommonFragment.onLoginSuccess();
                    }
                    if (mTradeCommonFragment != null) {
                        mTradeCommonFragment.onClickToPage(toPageType, jsonObject);
                    }

                    if (null != mRadioGroup) {
                        mRadioGroup.check(R.id.rb_trade_main_common);
                    }
                    // 登录成功后，请求提醒信息
                    requestRemind();
                    request301524("", TradeLoginManager.sNormalLoginType);
                    break;
                case CREDIT:
                    if (mTradeRRFragment != null) {
                        mTradeRRFragment.onLoginSuccess();
                    }
                    if (mTradeRRFragment != null) {
                        mTradeRRFragment.onClickToPage(toPageType, jsonObject);
                    }

                    if (null != mRadioGroup) {
                        mRadioGroup.check(R.id.rb_trade_main_credit);
                    }
                    // 新股弹窗
                    request301524(account, TradeLoginManager.sCreditLoginType);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Takes the account type as a raw string and compares it, ignoring case, with the normal and
     * credit login-type constants; an unmatched string does nothing. Unlike onLoginSuccess, it
     * does not call the fragment's onLoginSuccess and fires no requests.
     */
    private void afterLoginSuccess(String acctType, ToPageType toPageType, JSONObject jsonObject) {

        if (TradeLoginManager.sNormalLoginType.equalsIgnoreCase(acctType)) {
            if (mTradeCommonFragment != null) {
                mTradeCommonFragment.onClickToPage(toPageType, jsonObject);
            }

            if (null != mRadioGroup) {
                mRadioGroup.check(R.id.rb_trade_main_common);
            }
        } else if (TradeLoginManager.sCreditLoginType.equalsIgnoreCase(acctType)) {
            if (mTradeRRFragment != null) {
                mTradeRRFragment.onClickToPage(toPageType, jsonObject);
            }
            if (null != mRadioGroup) {
                mRadioGroup.check(R.id.rb_trade_main_credit);
            }
        }
    }


    /**
     * 查询并弹出新股提示框
     */
    private void request301524(String account, String acctType) {
        // The dialog appears only when the content string is not empty. The title and button text
        // are passed as they are, even if missing. Failures are ignored.
        new Request301524(acctType, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (bundle != null) {
                    String notify = bundle.getString("Request301524New_Content");
                    String title = bundle.getString("Request301524Header");
                    String btnTxt = bundle.getString("Request301524Tail");
                    if (!TextUtils.isEmpty(notify)) {
                        TradeNewStockPlusDialog dialog = new TradeNewStockPlusDialog(mActivity);
                        // Touching outside the dialog does not dismiss it, so the user has to
                        // press its button.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setInfo(title, notify, btnTxt);
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {

            }
        }).request();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Index 0 is the common page and index 1 the credit page, and the selected button takes
        // trade_color1 while the other turns white. Any other id leaves the pager alone but still
        // runs changeState.
        if (checkedId == R.id.rb_trade_main_common) {
            mViewPager.setCurrentItem(0);
            mRbCommon.setTextColor(getResources().getColor(R.color.trade_color1));
            mRbCredit.setTextColor(getResources().getColor(R.color.white));

        } else if (checkedId == R.id.rb_trade_main_credit) {
            mViewPager.setCurrentItem(1);
            mRbCommon.setTextColor(getResources().getColor(R.color.white));
            mRbCredit.setTextColor(getResources().getColor(R.color.trade_color1));
        }
        changeState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the seen and not-seen flags back in line with the current page after returning to
        // the foreground.
        changeState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause, both fragments are marked not seen, whichever tab is active.
        if (mTradeRRFragment != null) {
            mTradeRRFragment.onNoSee();
        }
        if (mTradeCommonFragment != null) {
            mTradeCommonFragment.onNoSee();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded guard matters because the framework can call setUserVisibleHint before the
        // fragment is attached, when getResources and the views are not usable.
        if (isVisibleToUser && isAdded()) {
            changeState();
        }
    }

    /**
     * 切换TradeMainFragment时更新状态
     */
    void changeState() {
        // Only indices 0 and 1 are handled. If a third account type makes a third page current,
        // neither fragment's flags change.
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() == 0) {
                if (mTradeCommonFragment != null) {
                    mTradeCommonFragment.onSee();
                }
                if (mTradeRRFragment != null) {
                    mTradeRRFragment.onNoSee();
                }
            } else if (mViewPager.getCurrentItem() == 1) {
                if (mTradeRRFragment != null) {
                    mTradeRRFragment.onSee();
                }
                if (mTradeCommonFragment != null) {
                    mTradeCommonFragment.onNoSee();
                }
            }
        }
    }

    /**
     * 接收消息回调时调用
     *
     * @param appMessage 消息
     * @return json
     */
    @Override
    public String onMessageReceive(AppMessage appMessage) {
        // The id is read here, the switch runs later on the framework handler, and the method
        // itself returns null right away. Any reply is built inside the posted runnable, after the
        // switch.
        final int msgId = appMessage.getMsgId();
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject content = appMessage.getContent();
                JSONObject paramsJson = null;
                switch (msgId) {
                    // 根据单点登录返回，保存登录态
                    case 60200:
                        // The professional-investor key joins the account type and account, so "A"
                        // and "123" give "A_123_isProfessionalInvestor". A malformed jsonParams
                        // string falls back to an empty object, and the login state is then saved
                        // for the parsed account type.
                        String acct_type = content.optString("account_type");
                        String acct_value = content.optString("account");
                        String toPage = content.optString("toPage");
                        String jsonObjectString = content.optString("jsonParams");
                        MemoryStorage memoryStorage = new MemoryStorage();
                        String isProfessionalInvestor = memoryStorage.loadData(acct_type + "_" + acct_value + "_isProfessionalInvestor");
                        if ("1".equalsIgnoreCase(isProfessionalInvestor)) {
                        }
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(jsonObjectString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonObject = new JSONObject();
                        }
                        AcctType acctountType = AcctType.getAcctType(acct_type);
                        TradeLoginUtil.saveAcctState(acctountType);
                        ToPageType type = ToPageType.getType(toPage);
                        break;
                    // 需要重新登录时关闭新三板和网络投票页面
                    case 60252:
                        // The check uses contains, so any value holding a "0", such as "10",
                        // triggers it. The web fragments it looks up are the ones preLoadWebView
                        // cached under these page-type values.
                        String jsonParams = content.optString("reLogin");
                        if (jsonParams.contains("0")) {
                            TradeWebCacheFragment newThirdBoardFragment = TradeWebFragmentManager.getInstance()
                                    .getWebCacheFragment(ToPageType.NEW_THIRD_BOARD.getValue());
                            TradeWebCacheFragment networkVotingFragment = TradeWebFragmentManager.getInstance()
                                    .getWebCacheFragment(ToPageType.NETWORK_VOTING.getValue());
                            if (newThirdBoardFragment != null) {
                                Activity activity = newThirdBoardFragment.getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                            }

                            if (networkVotingFragment != null) {
                                Activity activity = networkVotingFragment.getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        }
                        break;
                    // 普通账户超时，发送退出广播
                    case 60253:
                        // Fires only when the flag is exactly "1" and the common account is
                        // currently logged in. The broadcast uses an action that this fragment's
                        // own receiver listens for.
                        String timeOverFlag = content.optString("over_time_flag");
                        if ("1".equals(timeOverFlag) && TradeLoginUtil.getLoginState(AcctType.COMMON)) {
                            Intent intent = new Intent();
                            intent.putExtra("loginType", TradeFlags.check(2));
                            intent.putExtra("funcNo", "");
                            intent.putExtra("acct_type", "201");
                            TradeBaseBroadcastReceiver.sendBroadcast(mActivity, intent,
                                    "action_error_-999");
                        }
                        break;
                    // 退出帐户类型，删除缓存中的登录态
                    case 60403:
                        // Converts the message's account type string to an AcctType and goes
                        // through the same logout path used by the fragments.
                        String accountTypeValue = content.optString("account_type");
                        gotoLogout(AcctType.getAcctType(accountTypeValue));
                        break;
                    // 登录成功，把登录态存到本地
                    case 7060404:
                        // Parsed the same way as 60200, except the raw account_type string goes to
                        // afterLoginSuccess, which matches it against the login-type constants
                        // rather than the AcctType values.
                        String account_type = content.optString("account_type");
                        String account = content.optString("account");
                        String toPageValue = content.optString("toPage");
                        String jsonParamsString = content.optString("jsonParams");
                        try {
                            paramsJson = new JSONObject(jsonParamsString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            paramsJson = new JSONObject();
                        }
                        TradeLoginUtil.saveAcctState(AcctType.getAcctType(account_type));
                        // 跳转目标页面
                        ToPageType toPageType = ToPageType.getType(toPageValue);
                        afterLoginSuccess(account_type, toPageType, paramsJson);
                        break;
                    default:
                        break;
                }
                // Runs after every message id, including ids the switch does not handle.
                MessageManager.getInstance(getActivity()).buildMessageReturn(1, null, null);
            }
        });

        return null;
    }

    /**
     * 接收模块间消息
     * @param moduleMessage 模块消息
     */
    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        // Only message "909" is acted on. Its param is a JSON object whose "param" field is itself
        // a JSON string holding toPage and a further JSON string, jsonParams.
        String msgNo = moduleMessage.getMsgNo();
        String param = moduleMessage.getParam();
        switch (msgNo) {
            case "909":
                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject jsonParam = new JSONObject(param);
                        String login_type = jsonParam.optString("login_type");
                        String account_type = jsonParam.optString("account_type");
                        String account = jsonParam.optString("account");
                        // Joins login type and account type into a single key: "1" and "A" give
                        // "1A", which maps to COMMON, and "1B" maps to CREDIT. Anything else, such
                        // as "2A", is dropped after parsing.
                        String type = login_type + account_type;
                        String tradeParam = jsonParam.optString("param");
                        String toPage = "";
                        JSONObject jsonObject = new JSONObject();
                        if (!TextUtils.isEmpty(tradeParam)) {
                            JSONObject json = new JSONObject(tradeParam);
                            toPage = json.optString("toPage");
                            String jsonParams = json.optString("jsonParams");
                            if (!TextUtils.isEmpty(jsonParams)) {
                                jsonObject = new JSONObject(jsonParams);
                            }
                        }
                        ToPageType toPageType = ToPageType.getType(toPage);
                        if ("1A".equals(type)) {
                            onLoginSuccess(AcctType.COMMON, account, toPageType, jsonObject);
                        } else if ("1B".equals(type)) {
                            onLoginSuccess(AcctType.CREDIT, account, toPageType, jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_account_to) {
            // Passes the current pager index, 0 for common or 1 for credit, as the account
            // selector.
            TradeMsgUtils.sendMsgToAccount(mViewPager.getCurrentItem());
        }
    }

    /**
     * 请求提醒信息方法
     */
    public void requestRemind() {
        // Two independent requests are sent, with no ordering between their replies. Each opens
        // its own dialog type, and failures are ignored.
        HashMap<String, String> params = new HashMap<>();
        new Request310731(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<InquiryRemind> inquiryRemind = bundle.getParcelableArrayList("request310731");
                if (inquiryRemind != null && inquiryRemind.size() > 0) {
                    // Reminder type 0 shows the first request's list exactly as received.
                    onGetRemindDialog(0, inquiryRemind);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {

            }
        }).request();

        new Request310739(new HashMap<String, String>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<InquiryRemind> subscriptionRemind = bundle.getParcelableArrayList("request310739");
                if (subscriptionRemind != null && subscriptionRemind.size() > 0) {
                    List<InquiryRemind> mSubscriptionRemind = new ArrayList<>();
                    List<InquiryRemind> listSubscription = new ArrayList<>();
                    List<InquiryRemind> listInquiry = new ArrayList<>();
                    // Items whose ipoask_type is "1" go to the subscription group and "0" to the
                    // inquiry group; any other type is dropped.
                    for(InquiryRemind inquiry : subscriptionRemind){
                        if("0".equals(inquiry.getIpoask_type())) {
                            listInquiry.add(inquiry);
                        } else if ("1".equals(inquiry.getIpoask_type())) {
                            listSubscription.add(inquiry);
                        }
                    }
                    // Builds the list with subscriptions first, each group headed on its first
                    // item, and a blank item before the inquiry group only. For example, types
                    // 0,1,1 give sub, sub, blank, inquiry. If every item has another type, an
                    // empty list is still passed on as type 1.
                    if(listSubscription.size() > 0){
                        listSubscription.get(0).setHeader("申购");
                        mSubscriptionRemind.addAll(listSubscription);
                    }
                    if(listInquiry.size() > 0){
                        // 空项作为申购与询价之间的分隔
                        mSubscriptionRemind.add(new InquiryRemind());
                        listInquiry.get(0).setHeader("询价");
                        mSubscriptionRemind.addAll(listInquiry);
                    }
                    onGetRemindDialog(1, mSubscriptionRemind);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {

            }
        }).request();
    }

    /**
     * 根据remindType的值，弹出对应的dialog
     *
     */
    public void onGetRemindDialog(int remindType, List<InquiryRemind> subscriptionRemind) {
        // Uses getActivity() rather than the mActivity field when handing the dialog its host.
        DialogManager.getInstance().showDialog(getActivity(), remindType, subscriptionRemind);
    }

    /**
     * Assigned in setListeners and removed from TKTrade in onDestroyView.
     */
    private TKTrade.IRouterLost iRouterLost;;

    /**
     * 预存加载模块
     */
    public static void preLoadWebView() {
        String newThirdurl = AddressUtils.getStockTransferUrl();
        String newThirdName = ToPageType.NEW_THIRD_BOARD.getValue();
        // 预存加载新三板模块
        WebViewManager.getInstance().preLoad(newThirdurl, newThirdName, false);
        // 预存加载新三板fragment
        TradeWebCacheFragment newThirdWebCacheFragment = new TradeWebCacheFragment();
        newThirdWebCacheFragment.setModuleName(newThirdName);
        newThirdWebCacheFragment.setWebviewName(newThirdName);
        newThirdWebCacheFragment.setUrl(newThirdurl);
        // Stored under the page-type value, which is the key message 60252 uses to look it up.
        TradeWebFragmentManager.getInstance().putCacheFragment(newThirdName, newThirdWebCacheFragment);
        // 预存加载网络投票模块
        String networkVotingUrl = AddressUtils.getNetworkVotingUrl();
        String networkVotingName = ToPageType.NETWORK_VOTING.getValue();
        WebViewManager.getInstance().preLoad(networkVotingUrl, networkVotingName, false);
        // 预存加载网络投票fragment
        TradeWebCacheFragment webCacheFragment = new TradeWebCacheFragment();
        webCacheFragment.setModuleName(networkVotingName);
        webCacheFragment.setWebviewName(networkVotingName);
        webCacheFragment.setUrl(networkVotingUrl);
        TradeWebFragmentManager.getInstance().putCacheFragment(networkVotingName, webCacheFragment);
        // 预存加载fxcp模块
        String mathUrl = AddressUtils.getMathUrl();
        WebViewManager.getInstance().preLoad(mathUrl, "fxcp", false);
        TradeWebCacheFragment fragment = new TradeWebCacheFragment();
        fragment.setModuleName("fxcp");
        fragment.setWebviewName("fxcp");
        fragment.setUrl(mathUrl);
        // This entry is stored under its URL, not under the module name "fxcp".
        TradeWebFragmentManager.getInstance().putCacheFragment(mathUrl, fragment);
    }
}
