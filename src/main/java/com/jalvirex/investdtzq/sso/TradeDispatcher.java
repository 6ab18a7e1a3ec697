/*
 * Routes numbered module messages from other app modules to stock-trading pages, login
 * bookkeeping, lightning-order popups and position or trade-record queries. The same singleton
 * also serves as the callback target for the trade library's login, chart-view, statistics and
 * stock-transfer menu hooks. It registers itself for all of them in its constructor, so it does
 * nothing until getInstance is first called. Login flows go out to the "sso" module as messages
 * "901" and "904"; results come back through onModuleMessage, where "909" saves the new session
 * and "905" tears one down. The moduleCallback field carries a caller's reply channel from a "120"
 * request that needed a forced login over to the later "909" message.
 */
package com.jalvirex.investdtzq.sso;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleCallback;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginBusinessHelper;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.quotation.trade.TimeSharingPlanView;
import com.jalvirex.android.trade_aps.TradeApsHelper;
import com.jalvirex.android.trade_bz.TradeWebCacheFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.HistoryEntrustOrTradeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.MultiTradeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TodayEntrustOrTradeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TradeH5Activity;
import com.jalvirex.android.trade_bz.a_stock.bean.CreditRemindBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeCommonFragment;
import com.jalvirex.android.trade_bz.add.AcctType;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.android.trade_bz.add.TradeLoginUtil;
import com.jalvirex.android.trade_bz.add.TradeMsgUtils;
import com.jalvirex.android.trade_bz.aps.TradeApsDispatcher;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeWebFragmentManager;
import com.jalvirex.android.trade_bz.request.Request303057;
import com.jalvirex.android.trade_bz.utils.CookieUtil;
import com.jalvirex.android.trade_bz.utils.PreferencesUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_lightning.LightningTrade;
import com.jalvirex.android.trade_login.ITradeLoginAction;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_science_creation.tool.IStatisticEvent;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;
import com.jalvirex.android.trade_science_creation.tool.TradeView;
import com.jalvirex.android.trade_science_creation.view.ITradeViewAction;
import com.jalvirex.android.trade_science_creation.view.TradeCDRPermission;
import com.jalvirex.android.trade_stock_transfer.proxy.IOnClickEvent;
import com.jalvirex.android.trade_stock_transfer.proxy.STOnClickEventImp;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.investdtzq.push.core.utils.TimeUtils;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.SDKutil;
import com.jalvirex.investdtzq.views.CompactRemindDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements five callback interfaces so one object can be handed to every trade sub-library; each
 * interface's methods are grouped further down in this class.
 */
public class TradeDispatcher implements IModule, ITradeLoginAction, ITradeViewAction, IStatisticEvent, IOnClickEvent {
    /**
     * Module name used both to register with ModuleManager and as the sender name on outgoing sso
     * messages, so the two must stay equal for replies to reach this class.
     */
    private static final String TRADE_DISPATCHER = "tradeDispatcher";
    /**
     * Reply channel saved by a "120" request and read again by a "909" login result whose nested
     * position is "hq"; a later "120" overwrites it.
     */
    private ModuleCallback moduleCallback;

    /**
     * Lazy holder: the JVM creates INSTANCE, and so runs the registering constructor, only on the
     * first getInstance call, and class initialisation makes that creation happen once even across
     * threads.
     */
    private static class Holder {
        private static final TradeDispatcher INSTANCE = new TradeDispatcher();
    }

    public static TradeDispatcher getInstance() {
        return TradeDispatcher.Holder.INSTANCE;
    }

    /**
     * Private so the holder's instance is the only one; a second instance would register the
     * module name again and replace every callback set here.
     */
    private TradeDispatcher() {
        // Registration comes first so module messages addressed to this name can be delivered from
        // now on.
        ModuleManager.getInstance().registerModule(this, TRADE_DISPATCHER);
        // 交易模块回调
        TradeLogin.setTradeLoginAction(this);
        // 分时计划单回调
        TradeView.setITradeViewAction(this);
        // 交易推送回调
        TradeApsHelper.getInstance().register(TradeApsDispatcher.getInstance());
        //行为分析
        TradeStatisticAgent.setmStatisticEvent(this);
        // 股转查询菜单回调
        STOnClickEventImp.setOnClickEvent(this);
        // 权限相关
        TradeView.setTradeCDRPermission(new TradeCDRPermission() {
            @Override
            public void showCDRPermissionDialog() {
                // Shows the technology dialog over whatever activity is current when the trade
                // view asks for the permission prompt; the 3 is passed through unchanged.
                TradeUtils.showTechnologyDialog(JalvirexInitializer.getInstance().getCurActivity(),3);
            }
        });
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        return null;
    }

    /**
     * Parses the message parameter once into jsonParams, then picks a handler by message number.
     * An empty or malformed parameter becomes an empty JSON object rather than an error, so
     * handlers can call optString safely. The message number must not be null, since a Java switch
     * on a null String throws. Numbers with no case are ignored and get no reply.
     */
    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String msgNo = moduleMessage.getMsgNo();
        String param = moduleMessage.getParam();
        // Every branch below reads this parsed copy except the ones that re-parse param themselves
        // to pull individual fields.
        JSONObject jsonParams;
        try {
            if (!TextUtils.isEmpty(param)) {
                jsonParams = new JSONObject(param);
            } else {
                jsonParams = new JSONObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
            jsonParams = new JSONObject();
        }
        switch (msgNo) {
            // 行情 跳转到交易
            case "101": // 买入
            case "102": // 卖出
            case "103": // 新股申购
            case "105": // 撤单
            case "107": // 转帐
            case "109": // 新三板买入
            case "110": // 新三板卖出
            case "121": // 新债申购
                // All eight numbers share one mapper that decides account kind and page from the
                // number plus the "type" field.
                jumpToTrade(msgNo, jsonParams);
                break;
            case "104":
                break;
            case "108": //当日委托
                // Opens today's entrusts with an empty parameter object, so nothing from the
                // incoming message is forwarded.
                TradeCommonFragment.getInstance().onClickToPage(ToPageType.TODAY_ENTRUST, new JSONObject());
                break;
            case "120"://获取可导入持仓数据
                // Stored before any login check so a forced-login round trip can still answer this
                // caller when the "909" result arrives.
                moduleCallback = moduleMessage.getModuleCallback();
                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject jsonObject = new JSONObject(param);
                        String stockType = jsonObject.optString("stockType");
                        String stock_code = jsonObject.optString("stock_code");
                        String isForceLogin = jsonObject.optString("isForceLogin");
                        // A parse failure here is only logged, so a malformed param gets no reply
                        // at all; an empty one queries with blank code, type and force flag.
                        getImportPosition(moduleMessage, jsonParams, stockType, stock_code, isForceLogin);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    getImportPosition(moduleMessage, jsonParams, "", "", "");
                }
                break;
            case "905":
                // Message "905" carries a login_type/account_type/account payload that logoutTrade
                // turns into local logout messages.
                logoutTrade(moduleMessage);
                break;
            case "909":
                // Order matters: the session is saved first, then a pending "hq" position request
                // is answered through the stored callback, then the credit reminder runs. The
                // nested lookup expects param → jsonParams → position, the shape getImportPosition
                // builds; if "param" is missing, new JSONObject("") throws and the request step is
                // skipped.
                otherChannelLoginSuccess(moduleMessage);

                try {
                    JSONObject jsonObject = new JSONObject(jsonParams.optString("param"));
                    JSONObject jsonParam = new JSONObject(jsonObject.optString("jsonParams"));
                    String position = jsonParam.optString("position");
                    // Only a login that was started from a quotes-page position request resumes
                    // that request; other logins fall through to the reminder.
                    if (position.equals("hq")) {
                        String stockType = jsonParam.optString("stockType");
                        String stock_code = jsonParam.optString("stock_code");
                        TradeRepository.getInstance().requestHoldStockLine(stock_code, stockType, moduleCallback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e){

                }
                //担保品剩余数量提醒
                creditRemind(jsonParams);
                break;
            case "111"://极速（闪电）买入
                // Buy and sell pass the whole parsed parameter object to the lightning page, while
                // cancel (113) and today's entrusts (117) open with no data.
                TKTrade.startPage("A", Uri.parse("/trade_lightning/buy"), jsonParams);
                break;
            case "112"://极速（闪电）卖出
                TKTrade.startPage("A", Uri.parse("/trade_lightning/sell"), jsonParams);
                break;
            case "113"://极速（闪电）撤单
                TKTrade.startPage("A", Uri.parse("/trade_lightning/revocation"), null);
                break;
            case "114"://更新极速悬浮窗五档
                String param1 = moduleMessage.getParam();
                // Passes the raw string, not the parsed object, to the lightning popup's
                // five-level update.
                boolean wudangLightning = LightningTrade.getInstance().updateLightningWudang(param1);
                if (moduleMessage.getModuleCallback() != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Replies {"isShowing":"1"} when the update call returned true and
                        // {"isShowing":"0"} otherwise; without a callback the update still happens
                        // but nothing is sent back.
                        jsonObject.put("isShowing", wudangLightning ? "1" : "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleMessage.getModuleCallback().onModuleMessageCallback(jsonObject.toString());
                }
                break;
            case "115"://关闭悬浮窗
                try {
                    // Any exception from closing the popup is logged and swallowed so a missing
                    // popup cannot break message handling.
                    LightningTrade.getInstance().closeLightningPop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "116"://判断悬浮窗是否拦截
                ModuleCallback moduleCallback1111 = moduleMessage.getModuleCallback();
                if (moduleCallback1111 != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // releaseLightningPop is called only when a callback exists, and its
                        // result is reported as "1" for intercepted or "0".
                        jsonObject.put("isIntercept", LightningTrade.getInstance().releaseLightningPop() ? "1" : "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleCallback1111.onModuleMessageCallback(jsonObject.toString());
                }
                break;
            case "117"://极速今日委托
                TKTrade.startPage("A", Uri.parse("/trade_lightning/query/todayentrust"), null);
                break;
            case "118":
                // An empty param means no query and no reply; otherwise the six paging and filter
                // fields go straight to the repository, which answers on the caller's callback.
                if (!TextUtils.isEmpty(param)){
                    try {
                        JSONObject jsonObject = new JSONObject(param);
                        String begin_date = jsonObject.optString("begin_date");
                        String end_date = jsonObject.optString("end_date");
                        String stock_code = jsonObject.optString("stock_code");
                        String stock_type = jsonObject.optString("stock_type");
                        String request_num = jsonObject.optString("request_num");
                        String position_str = jsonObject.optString("position_str");
                        ModuleCallback ModuleCallback = moduleMessage.getModuleCallback();
                        TradeRepository.getInstance().requestBuyOrSell(begin_date, end_date, stock_code, stock_type, request_num, position_str, ModuleCallback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "123": //开启二级页面
                String business_type = jsonParams.optString("business_type");
                String event = jsonParams.optString("event");
                String title = jsonParams.optString("title");
                // Defaults to "A" so events "3", "4" and "12" open under the normal account; only
                // "1" switches to "B".
                String accout="A";
                String key = null;
                // Events "2", "9" and "10" start their own screens and leave key null, so the page
                // step after the switch is skipped for them; unknown events are skipped the same
                // way.
                switch (event) {
                    case "0": //A股专属页面接口
                        accout = "A";
                        key = "www/m/trade/views/kcb/kcbDistrict.html";
                        break;

                    case "1": //B股专属页面接口
                        accout = "B";
                        key = "www/m/trade/views/kcb/kcbDistrict.html";
                        break;

                    case "2": //一站式营业部接口
                        SDKutil.startBusinessHall(JalvirexInitializer.getInstance().getCurActivity());
                        break;

                    case "3": //跳转交易页面
                        key = "www/m/trade/views/kcb/kcbPHExplain.html";
                        break;

                    case "4": //跳转交易页面带从App进入参数
                        key="www/m/trade/views/kcb/kcbPHExplain.html?isFromApp=true";
                        break;

                    case "9": //原转版页面接口
                    case "10": //原转版页面接口
                        // Waits for the normal-account login state stream and, on the main thread,
                        // opens the plugin URL for every value it emits, whatever the integer is.
                        TKLoginBusinessHelper.getInstance().normalAccountLoginWithState()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer o) throws Exception {
                                        TKOpenPluginManager.start(JalvirexInitializer.getInstance().getCurActivity(),  AppUrlUtils.getCYBKTUrl(), null);
                                    }
                                });
                        break;

                    case "12": //风险警示函
                        key= AppUrlUtils.getRiskWainingUrl();
                       break;


                }
                // Only events that set a page key reach the cached web page path.
                if (!TextUtils.isEmpty(key)){
                    showMatchPage(key,accout);
                }

                break;

            case "124": //转账页面
                Bundle bundle = new Bundle();
                // Uses the application context, which is why FLAG_ACTIVITY_NEW_TASK is added;
                // Android requires it when starting an activity outside an activity context.
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), MultiTradeActivity.class);
                bundle.putInt("ViewPagerFragmentPos", 4);
                intent.putExtras(bundle);
                // Pager position 4 is put in the bundle under the same key that the query pages
                // read.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);


                break;
            case "180"://判断是否打开新股申购新债申购开关 默认开启
                // Both switches read "1" when nothing has been stored, so a fresh install reports
                // {"newStockSwitchStatus":"1","newBondSwitchStatus":"1"}.
                String newStockSwitchStatus = PreferencesUtils.getString(JalvirexInitializer.getInstance().getContext(), "newStockSwitchStatus", "1");
                String newBondSwitchStatus = PreferencesUtils.getString(JalvirexInitializer.getInstance().getContext(), "newBondSwitchStatus", "1");
                ModuleCallback moduleCallback1 = moduleMessage.getModuleCallback();
                if (moduleCallback1 != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("newStockSwitchStatus", newStockSwitchStatus);
                        jsonObject.put("newBondSwitchStatus", newBondSwitchStatus);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleCallback1.onModuleMessageCallback(jsonObject.toString());
                }
                break;

            case "135"://申请额度调整
                // Credit-account pages use account "B"; 136 opens the extension page in the same
                // way.
                TKTrade.startPage("B", Uri.parse("/trade_credit/order/applylimit"), null);
                break;

            case "136"://申请展期
                TKTrade.startPage("B", Uri.parse("/trade_credit/order/extension"), null);

                break;



        }
    }

    /**
     * Shows a trade web page by reusing one cached fragment per page key. Cookies are synced first
     * so the page loads with the current trade session. If that fragment is already on screen its
     * host activity is finished, so the page is reloaded in a fresh host rather than shown twice.
     */
    private void showMatchPage(String key, String accout) {

        CookieUtil.syncTradeCookie();

        // The manager is keyed by the page path, so "kcbDistrict.html" for A and B accounts shares
        // one cached fragment.
        TradeWebCacheFragment cacheFragment = TradeWebFragmentManager.getInstance().getWebCacheFragment(key);
        if (cacheFragment == null) {
            cacheFragment = new TradeWebCacheFragment();
            TradeWebFragmentManager.getInstance().putCacheFragment(key, cacheFragment);
        }
        // Only a visible fragment with a live host activity is torn down; a cached but hidden one
        // is just reloaded.
        if (cacheFragment.getIsShow()) {
            if (cacheFragment.getActivity() != null) {
                cacheFragment.getActivity().finish();
            }
        }
        // The host activity receives the same key under "fragmentKey" that the fragment was cached
        // with, which links the two.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), TradeH5Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmentKey", key);
        cacheFragment.setModuleName("fxcp");

        // The URL starts loading into the cached fragment before the host activity starts, passing
        // the current activity.
        cacheFragment.loadUrl(JalvirexInitializer.getInstance().getCurActivity(), key);

        JalvirexInitializer.getInstance().getContext().startActivity(intent);

    }

    /**
     * 可导入持仓数据
     */
    private void getImportPosition(ModuleMessage moduleMessage, JSONObject jsonParams,
                                   String stockType, String stock_code, String isForceLogin) {
        // Both conditions are needed to divert to login: not logged in to the normal trade account
        // and isForceLogin exactly "1". Any other flag value queries right away even without a
        // session.
        if (!TKLogin.getInstance().isLogin("1", "A", "trade") && "1".equals(isForceLogin)) {
            try {
                // The "hq" marker travels through the SSO login and is checked by the "909"
                // handler to resume this query after login.
                jsonParams.put("position", "hq");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No reply is sent here; the caller is answered later through the stored
            // moduleCallback field.
            TradeMsgUtils.sendMsgToSsoLogin(AcctType.COMMON, null, jsonParams);
        } else {
            TradeRepository.getInstance().requestHoldStockLine(stock_code, stockType, moduleMessage.getModuleCallback());
        }
    }

    /**
     * 担保品数量超过限额提醒
     */
    private void creditRemind(JSONObject jsonParams){
        if (null!=jsonParams.optString("account_type")) {
            // Runs only for the credit account "B"; any other or missing account type does
            // nothing.
            if (jsonParams.optString("account_type").equals("B")) {
                final  HashMap<String,String> l_hmInParams =new HashMap<>();
                // Reads the current credit login through the registered login action, which is
                // this class's getAccountInfo, so an absent login gives an empty object and blank
                // fund account.
                JSONObject creditAccountJSON = TradeLogin.getTradeLoginAction().getAccountInfo("B");

                final String accountCode =creditAccountJSON.optString("fund_account");

                // Both preference keys are built from the fund account, e.g. account "F1" gives
                // "F1_contract" and "F1_remind".
                String contractKey =accountCode+"_contract";
                final String RemindKey =accountCode+"_remind";
                // The contract flag defaults to true, so the request is skipped only when it was
                // explicitly stored as false.
                boolean isContract = PreferencesUtils.getBoolean(JalvirexInitializer.getInstance().getContext(), contractKey, true);
                if (isContract){
                    l_hmInParams.put("cust_name",creditAccountJSON.optString("client_name"));
                } else {
                    return;
                }

                // The 303057 request carries only the client name; failures are ignored with no
                // dialog and no retry.
                new Request303057(l_hmInParams, new IRequestAction() {
                    @Override
                    public void onSuccess(Context context, Bundle data) {
                        // The suppress flag defaults to false, so the dialog shows unless the user
                        // opted out.
                        boolean isNoRemind = PreferencesUtils.getBoolean(JalvirexInitializer.getInstance().getContext(), RemindKey, false);
                        // The dialog is shown when reminders are not suppressed, or when the time
                        // stored under the bare fund-account key is not today, so an opted-out
                        // user still sees it on a new day.
                        if (!isNoRemind || !TimeUtils.isSameDay(PreferencesUtils.getLong(JalvirexInitializer.getInstance().getContext(), accountCode))) {
                            ArrayList<CreditRemindBean> listDatas=data.getParcelableArrayList("Request303057_result");
                            // An empty or missing result list means nothing is over the limit, so
                            // no dialog and no timestamp update.
                            if (listDatas!=null&&listDatas.size()>0){
                                CompactRemindDialog mRemindDialog = new CompactRemindDialog(JalvirexInitializer.getInstance().getActivity(MainActivity.class.getName()),listDatas);
                                mRemindDialog.show();
                                // Stamps the show time under the fund-account key so the same-day
                                // check above can suppress it until tomorrow.
                                PreferencesUtils.putLong(JalvirexInitializer.getInstance().getContext(),accountCode,System.currentTimeMillis());
                            }
                        }
                    }

                    @Override
                    public void onFailed(Context context, Bundle data) {

                    }
                }).request();





            }
        }


    }

    /**
     * 交易外部渠道登录成功通知
     */
    private void otherChannelLoginSuccess(ModuleMessage moduleMessage) {
        // Saves a session that another module logged in, then resumes the trade flow that asked
        // for the login. Only a non-empty param with net_channel "trade" is handled; an unparsable
        // param becomes an empty object and so is ignored.
        String param = moduleMessage.getParam();
        if (!TextUtils.isEmpty(param)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(param);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = new JSONObject();
            }
            String net_channel = jsonObject.optString("net_channel");
            // Logins for other channels are not this dispatcher's concern and are left untouched.
            if ("trade".equals(net_channel)) {
                String t_account = jsonObject.optString("account");
                String account_type = jsonObject.optString("account_type"); // A B
                // The login key is "1" plus the account type, e.g. account type "B" reads the "1B"
                // trade login.
                AccountLoginInfo accountLoginInfo = TKLogin.getInstance()
                        .getCurrentAccountLoginInfo("1" + account_type, "trade");

                // An account type the SSO mapping does not know ends here, before anything is
                // saved or any message is sent.
                SsoAcctType tkSsoType = SsoAcctType.getTkSsoType("1", account_type);
                if (tkSsoType == null) {
                    return;
                }

                // Entrust way "5" is fixed for these sessions; the rest comes from the station
                // string and the fetched login info.
                UserInfo userInfo = new UserInfo();
                userInfo.setEntrust_way("5");
                userInfo.setOp_station(TradeUtils.setOpStation2(JalvirexInitializer.getInstance().getContext()));
                userInfo.setFund_account(accountLoginInfo.getFund_account());
                userInfo.setPassword(accountLoginInfo.getPassword());
                userInfo.setBranch_no(accountLoginInfo.getBranch_no());
                userInfo.setClient_name(accountLoginInfo.getClient_name());
                userInfo.setCust_code(accountLoginInfo.getCust_code());
                // The session is stored twice, as a UserInfo object and, after a Jackson round
                // trip, as a JSON object, under the same account type.
                TradeLoginUtil.saveLoginUserInfo(AcctType.getAcctType(tkSsoType.getValue()), userInfo);
                // Jackson turns the bean into a JSON string so it can be rebuilt as org.json;
                // either failure only skips the JSON copy.
                ObjectMapper mapper = new ObjectMapper();
                try {
                    String strJson = mapper.writeValueAsString(userInfo);
                    JSONObject accountObject = new JSONObject(strJson);
                    TradeLoginUtil.saveLoginJson(AcctType.getAcctType(tkSsoType.getValue()), accountObject);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 如果是普通账户的话发一个消息更新“我的”页面视图
                if (tkSsoType == SsoAcctType.NORMAL) {
                    MessageManager.getInstance(JalvirexInitializer.getInstance().getContext())
                            .sendMessage(new AppMessage("mine", 100003, new JSONObject()));
                }
                // The nested "param" holds the parameters of the trade step that was waiting; a
                // parse failure leaves this empty object.
                JSONObject param1 = new JSONObject(); //交易过程中的参数
                String param1String = jsonObject.optString("param");
                if (!TextUtils.isEmpty(param1String)) {
                    try {
                        param1 = new JSONObject(param1String);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Hands control back to the trade library with the account type, account and
                // resumed parameters.
                onTradeLoginSuccess(account_type, t_account, param1);
            }
        }
    }

    /**
     * 登出交易账号
     */

    private void logoutTrade(ModuleMessage moduleMessage) {
        // Logs out on two levels: app-side messages keyed by SSO account type, then the trade
        // login manager for login_type "1". An empty param does nothing; a malformed one leaves
        // both fields blank, so no mapping is found and the second parse also fails.
        String param = moduleMessage.getParam();
        if (!TextUtils.isEmpty(param)) {
            String login_type = "";
            String account_type = "";
            try {
                JSONObject paramObject = new JSONObject(param);
                login_type = paramObject.optString("login_type");
                account_type = paramObject.optString("account_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A null mapping skips the app messages but not the logout step further down.
            SsoAcctType tkSsoType = SsoLoginUtils.getTkSsoType(login_type, account_type);
            if (tkSsoType != null) {
                Context context = JalvirexInitializer.getInstance().getContext();
                JSONObject param2 = new JSONObject();
                try {
                    // The trade module receives the SSO type's value, not the raw account type.
                    param2.put("account_type", tkSsoType.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Message 60403 goes to the trade module, and for the normal account 100004 also
                // goes to the "mine" page.
                AppMessage appMessage = new AppMessage("trade", 60403, param2);//退出交易帐号
                MessageManager.getInstance(context).sendMessage(appMessage);
                if (tkSsoType == SsoAcctType.NORMAL) {
                    MessageManager.getInstance(context).sendMessage(new AppMessage("mine", 100004, new JSONObject()));
                } else if (SsoAcctType.CREDIT == tkSsoType) {
                }
            }

            // Parses param again for the account itself, which the first parse did not read.
            try {
                JSONObject replyObject = new JSONObject(param);
                String login_type1 = replyObject.optString("login_type");
                String account_type2 = replyObject.optString("account_type");
                String account = replyObject.optString("account");
                // Only login_type "1" is passed on to the trade login manager.
                if ("1".equals(login_type1)) {
                    TradeLoginManager.getInstance().logout(account_type2, account);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds the session fields the trade library needs for account "A" or "B" from the current
     * "1"+type trade login. With no current login the object comes back empty rather than null, so
     * callers reading fields get blank strings.
     */
    @Override
    public JSONObject getAccountInfo(String accountType) {
        JSONObject jsonObject = new JSONObject();
        try {
            AccountLoginInfo l_currentAccountLoginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + accountType, "trade");
            Log.d("类型", accountType + "|||||" + l_currentAccountLoginInfo);

            // Entrust way comes from the login options here, whereas a session saved in
            // otherChannelLoginSuccess fixes it to "5".
            if (l_currentAccountLoginInfo != null) {
                String entrustWay = TKLogin.getInstance().getOptions().getTradeOption().getEntrustWay();
                String op_station = TradeUtils.setOpStation2(JalvirexInitializer.getInstance().getContext());

                jsonObject.put("branch_no", l_currentAccountLoginInfo.getBranch_no());
                jsonObject.put("fund_account", l_currentAccountLoginInfo.getFund_account());
                jsonObject.put("cust_code", l_currentAccountLoginInfo.getCust_code());
                jsonObject.put("password", l_currentAccountLoginInfo.getPassword());
                jsonObject.put("entrust_way", entrustWay);
                jsonObject.put("op_station", op_station);
                jsonObject.put("client_name", l_currentAccountLoginInfo.getClient_name());
                jsonObject.put("acct_value", l_currentAccountLoginInfo.getAcct_value());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 返回是否单元模式登陆
     *
     * @param accType A B
     */
    @Override
    public boolean isLogin(String accType) {
        // Login type "1" and channel "trade" are fixed, so only the account type varies.
        return TKLogin.getInstance().isLogin("1", accType, "trade");
    }

    /**
     * Asks the sso module to log in by sending message "901" with action 4 from this module's
     * name. The caller's param string is carried through as "param" so it returns inside the "909"
     * result. The three flags are fixed: branch choice off, phone login excluded, auto branch on.
     */
    @Override
    public void login(String loginType, String accountType, String account, String param) {
        ModuleMessage moduleMessage = new ModuleMessage();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_type", loginType);
            jsonObject.put("account_type", accountType);//第二个参数
            jsonObject.put("account", account);
            jsonObject.put("param", param);
            jsonObject.put("allow_branch", "false");
            jsonObject.put("exclude_phone_login", "true");
            jsonObject.put("auto_allow_branch", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        moduleMessage.setFromModule(TRADE_DISPATCHER);
        moduleMessage.setToModule("sso");
        moduleMessage.setParam(jsonObject.toString());
        moduleMessage.setAction(4);
        moduleMessage.setMsgNo("901");
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    /**
     * Sends "904" to the sso module with login type "1" fixed; any resulting local cleanup happens
     * in the "905" handler.
     */
    @Override
    public void logout(String accountType, String account) {
        ModuleMessage moduleMessage = new ModuleMessage();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_type", "1");
            jsonObject.put("account_type", accountType);//第二个参数
            jsonObject.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleMessage.setFromModule(TRADE_DISPATCHER);
        moduleMessage.setToModule("sso");
        moduleMessage.setParam(jsonObject.toString());
        moduleMessage.setAction(4);
        moduleMessage.setMsgNo("904");
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    /**
     * 交易单元模式登录回调
     */
    @Override
    public void onTradeLoginSuccess(String account_type, String account, JSONObject param) {
        // Passes the result straight to the trade library's unity-login hook;
        // otherChannelLoginSuccess calls this too.
        TradeLogin.onUnityLoginSuccess(account_type, account, param);
    }

    /**
     * Holds the last view made by getView; each call replaces it, and destroyView clears it.
     */
    private TimeSharingPlanView timeSharingPlanView;

    @Override
    public View getView(Context context)
    {
        // A new chart view is built on every call, never reused.
        timeSharingPlanView = new TimeSharingPlanView(context);

        // Full width by a fixed 200dp height, converted to pixels for this context's screen
        // density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ScreenUtil.dpToPx(context, 200));

        timeSharingPlanView.setLayoutParams(params);

        return timeSharingPlanView;
    }

    /**
     * The view is assumed to be one made by getView; a view of another class makes the cast throw.
     */
    @Override
    public void setData(View view, String code, String market, String type)
    {
        if (view != null)
        {
            TimeSharingPlanView planView = (TimeSharingPlanView)view;
            // type must be a decimal integer string; anything else makes parseInt throw
            // NumberFormatException. The first argument is always blank.
            planView.setStockData("", market, code, Integer.parseInt(type));
        }
    }

    @Override
    public void startView(View view)
    {
        if (view != null)
        {
            TimeSharingPlanView planView = (TimeSharingPlanView)view;
            planView.onResume();
        }
    }

    @Override
    public void stopView(View view)
    {
        if (view != null)
        {
            TimeSharingPlanView planView = (TimeSharingPlanView)view;
            planView.onStop();
        }
    }

    /**
     * Releases the chart and clears the cached field, whichever view was passed in.
     */
    @Override
    public void destroyView(View view)
    {
        if (view != null)
        {
            TimeSharingPlanView planView = (TimeSharingPlanView)view;
            planView.onRelease();
            timeSharingPlanView = null;
        }
    }

    @Override
    public void clearData(View view)
    {
        if (view != null)
        {
            TimeSharingPlanView planView = (TimeSharingPlanView)view;
            planView.clearData();
        }
    }

    /**
     * Wraps the listener so a chart tap reports the plan view itself; a null listener is checked
     * at tap time, so taps are ignored.
     */
    @Override
    public void setOnClickListener(View view, View.OnClickListener clickListener)
    {
        if (view != null)
        {
            TimeSharingPlanView planView = (TimeSharingPlanView)view;

            planView.setChartClickCallBack(()->{
                if (clickListener != null) clickListener.onClick(view);
            });
        }
    }

    @Override
    public void visitPage(String objId) {

    }

    @Override
    public void visitPageFinish() {

    }

    @Override
    public void putAll(String objId, String actionId, HashMap<String, String> paras) {
    }

    @Override
    public void put(String objId, String actionId, String key, String value) {

    }

    /** 股转当日委托(0)、当日成交(1)：普通账户的当日查询页 */
    @Override
    public void todayEntrust(int stock) {
        startQueryPage(TodayEntrustOrTradeActivity.class, stock);
    }

    /** 股转历史委托(0)、历史成交(1)：普通账户的历史查询页 */
    @Override
    public void historyEntrust(int stock) {
        startQueryPage(HistoryEntrustOrTradeActivity.class, stock);
    }

    /**
     * Opens a query activity at the given pager tab, e.g. todayEntrust(1) opens tab 1 of the today
     * page.
     */
    private static void startQueryPage(Class<?> page, int position) {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), page);
        intent.putExtra("ViewPagerFragmentPos", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    // 协议转让(2 买入、3 卖出)与价格申购、申购确认、成交确认(0 买入、1 卖出)：如行情的各种新三板委托(109/110)，
    // 打开股转系统页的买入或卖出页签
    @Override
    public void pricePurchase(int stock) {
        startStockTransfer(stock);
    }

    /**
     * Shifts the protocol codes down to tab indexes, e.g. sell 3 gives index 1 and buy 2 gives
     * index 0.
     */
    @Override
    public void protocol(int stock) {
        startStockTransfer(stock - 2);
    }

    // 优先认购申报查询、成交查询与限价报价查询：本工程没有它们的页面，提示暂未支持
    @Override
    public void preferredSubQuery(String stock) {
        ToastUtils.toast(JalvirexInitializer.getInstance().getContext(), "暂未支持该功能,敬请期待!");
    }

    @Override
    public void limitPriceQuotationQuery() {
        ToastUtils.toast(JalvirexInitializer.getInstance().getContext(), "暂未支持该功能,敬请期待!");
    }

    @Override
    public void confirmTrade(int stock) {
        startStockTransfer(stock);
    }

    @Override
    public void sureConfirm(int stock) {
        startStockTransfer(stock);
    }

    /**
     * Index 1 builds "/trade_stock_transfer/main?index=1" on the normal account "A".
     */
    private static void startStockTransfer(int index) {
        TKTrade.startPage("A", Uri.parse("/trade_stock_transfer/main?index=" + index), null);
    }

    /**
     * 买卖撤转股转入
     */
    private static void jumpToTrade(String msgId, JSONObject data) {
        // Maps a quotes-page message number plus data.type to an account kind and target page,
        // then opens it in the main activity's trade fragment. Type values with no branch leave
        // both null and they are passed on as null. For "101" and "102" an empty type means a
        // normal order, while "105" has no branch for an empty type.
        if (data == null || TextUtils.isEmpty(msgId)) {
            return;
        }
        // A missing type reads as "", which counts as a normal order in the buy and sell branches.
        String type = data.optString("type");
        AcctType parentType = null;
        ToPageType pageType = null;
        // 买入
        if ("101".equals(msgId)) {
            // 普通买入
            if (TextUtils.isEmpty(type) || "0".equals(type)|| "6".equals(type)) {
                // Types "0", "6" and an empty type all open the normal buy page; type "7" is
                // accepted only for sell and cancel.
                parentType = AcctType.COMMON;
                pageType = ToPageType.BUY;
            } else if ("1".equals(type)) {//融资买入
                parentType = AcctType.CREDIT;
                pageType = ToPageType.RZ_BUY;
            } else if ("2".equals(type)) {//港股买入
                parentType = AcctType.COMMON;
                pageType = ToPageType.HKSC_BUY;
            } else if ("3".equals(type)) {//信用
                parentType = AcctType.CREDIT;
                pageType = ToPageType.XY_BUY;
            }  else if ("4".equals(type)) {
                //qzb
            }else if ("5".equals(type)) {//三板买入
                parentType = AcctType.COMMON;
                pageType = ToPageType.NEW_THIRD_BOARD;
                // Third-board orders share one page, so the original type is rewritten to the
                // page's tab: "0" buy, "1" sell, "2" cancel.
                try {
                    data.put("type", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if ("8".equals(type)) {//创业板买入
                parentType = AcctType.COMMON;
                pageType = ToPageType.GEM_NORMAL_BUY;
            }else if ("9".equals(type)) {//创业板信用买入
                parentType = AcctType.CREDIT;
                pageType = ToPageType.GEM_CREDIT_BUY;
            }

        } else if ("102".equals(msgId)) { // 卖出
            // 普通卖出
            if (TextUtils.isEmpty(type) || "0".equals(type)|| "6".equals(type)|| "7".equals(type)) {
                parentType = AcctType.COMMON;
                pageType = ToPageType.SELL;
            } else if ("1".equals(type)) { //融券卖出
                parentType = AcctType.CREDIT;
                pageType = ToPageType.RQ_SELL;
            } else if ("2".equals(type)) {//港股卖出
                parentType = AcctType.COMMON;
                pageType = ToPageType.HKSC_SELL;
            } else if ("3".equals(type)) {//信用
                parentType = AcctType.CREDIT;
                pageType = ToPageType.XY_SELL;
            }else if ("4".equals(type)) {//券种还
                parentType = AcctType.CREDIT;
                pageType = ToPageType.TICKET_RETURN;
            } else if ("5".equals(type)) {//三板卖出
                parentType = AcctType.COMMON;
                pageType = ToPageType.NEW_THIRD_BOARD;
                try {
                    data.put("type", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("8".equals(type)) {//创业板卖出
                parentType = AcctType.COMMON;
                pageType = ToPageType.GEM_NORMAL_SELL;
            }else if ("9".equals(type)) {//创业板信用卖出
                parentType = AcctType.CREDIT;
                pageType = ToPageType.GEM_CREDIT_SELL;
            }
        }
        else if ("103".equals(msgId) || "121".equals(msgId)) {//新股申购, 新债申购
            // Only account type "B" selects the credit account; anything else, including missing,
            // is normal. Message 103 opens stock subscription, 121 bond subscription.
            parentType = "B".equals(data.optString("account_type")) ? AcctType.CREDIT : AcctType.COMMON;
            pageType = "103".equals(msgId) ? ToPageType.NEW_STOCK_BUY : ToPageType.NEW_BOND_BUY;
        }
        else if ("105".equals(msgId)) { // 撤单
            // Normal and credit cancels share the REVOCATION page and differ only in account kind.
            if ("0".equals(type)|| "6".equals(type)|| "7".equals(type)) {//普通
                parentType = AcctType.COMMON;
                pageType = ToPageType.REVOCATION;
            } else if ("1".equals(type)) { //信用
                parentType = AcctType.CREDIT;
                pageType = ToPageType.REVOCATION;
            }else if ("2".equals(type)) {//港股通
                parentType = AcctType.COMMON;
                pageType = ToPageType.HKSC_REVOCATION;
            }else if ("5".equals(type)) {//三板
                parentType = AcctType.COMMON;
                pageType = ToPageType.NEW_THIRD_BOARD;
                try {
                    data.put("type", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if ("107".equals(msgId)) { // 转账
            // Transfer uses the credit account only for "B", for example {"account_type":"B"}
            // gives CREDIT plus TRANSFER.
            String accountType = data.optString("account_type");
            if ("B".equals(accountType)) {
                parentType = AcctType.CREDIT;
            } else {
                parentType = AcctType.COMMON;
            }
            pageType = ToPageType.TRANSFER;
        } else if ("109".equals(msgId)) {
            // 三板买入
            parentType = AcctType.COMMON;
            pageType = ToPageType.NEW_THIRD_BOARD;
            try {
                data.put("type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("110".equals(msgId)) {
            // 三板卖出
            parentType = AcctType.COMMON;
            pageType = ToPageType.NEW_THIRD_BOARD;
            try {
                data.put("type", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reaches the trade fragment through the static main-activity reference; the possibly
        // rewritten data object is the one forwarded.
        MainActivity.sMainActivity.getmTradeFragment().onClickPage(parentType, pageType, data);
    }
}
