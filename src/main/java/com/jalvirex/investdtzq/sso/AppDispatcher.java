/*
 * Routes login and logout traffic between the account-opening plugin, the sso module and the rest
 * of the app. The lazily built singleton registers itself with the module manager and installs a
 * plugin delegate. That delegate turns plugin login and logout requests into module messages
 * addressed to "sso". Incoming module messages arrive in onModuleMessage, which dispatches on the
 * message number to update stored login state, run follow-up navigation chosen by an
 * ssoComeFromType field, tell embedded web modules about a logout, or start a socket request whose
 * reply may open a dialog leading to a web page.
 */
package com.jalvirex.investdtzq.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.login.module.personal.accountmanager.relation.RelationAccountActivity;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_bz.TradeWebCacheFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsBasicActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.TradeH5Activity;
import com.jalvirex.android.trade_bz.others.tools.TradeWebFragmentManager;
import com.jalvirex.android.trade_bz.utils.AddressUtils;
import com.jalvirex.android.trade_bz.utils.CookieUtil;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.fxc.open.base.common.TKAbstractOpenDelegate;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.event.PageJumpEvent;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.ui.activitys.CollectActivity;
import com.jalvirex.investdtzq.ui.activitys.MineShareActivity;
import com.jalvirex.investdtzq.ui.activitys.logins.AccountChooseActivity;
import com.jalvirex.investdtzq.ui.activitys.logins.AccountInforActivity;
import com.jalvirex.investdtzq.ui.feedback.MineFeedbackActivity;
import com.jalvirex.investdtzq.utils.CommonUtils;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.utils.JSONParseUtil;
import com.jalvirex.investdtzq.utils.SDKutil;
import com.jalvirex.investdtzq.utils.WebOpenUtil;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IModule so the module manager can deliver ModuleMessage instances to onModuleMessage.
 */
public class AppDispatcher implements IModule {


    /**
     * Key passed to registerModule when this instance is registered with the module manager.
     */
    private static final String APP_DISPATCHER_MODULE_NAME = "app_dispatcher";

    private AppDispatcher() {
        // Registration runs inside the holder's static initializer, so this instance is not
        // registered with the module manager until getInstance has been called at least once.
        ModuleManager.getInstance().registerModule(this, APP_DISPATCHER_MODULE_NAME);

        // Installs a delegate whose callbacks turn plugin login and logout into sso module
        // messages, and some extension actions into trade messages.
        TKOpenPluginManager.setDelegate(new TKAbstractOpenDelegate() {
            @Override
            public void onStartLogin(Context context, JSONObject actionParams) {
                // The plugin's combined code is split into a login type and an account letter:
                // "1B" gives 1/B and "2C" gives 2/C. Anything else, including a missing key
                // (optString then returns an empty string), falls back to 1/A.
                String accountType = actionParams.optString("accountType");

                String loginType;
                String loginAccountType;
                if ("1B".equals(accountType)) {
                    loginType = "1";
                    loginAccountType = "B";

                } else if ("2C".equals(accountType)) {
                    loginType = "2";
                    loginAccountType = "C";
                } else {
                    loginType = "1";
                    loginAccountType = "A";
                }

                //如果已经登录，则直接通知open插件登录成功
                if (TKLogin.getInstance().isLogin(loginType, loginAccountType)) {
                    // The pair is passed in this order, and notifyOpenLoginSuccess joins it back
                    // into the same two-character key, so "1" and "B" become "1B".
                    notifyOpenLoginSuccess(loginType, loginAccountType);
                    return;
                }

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("login_type", loginType);
                    jsonObject.put("account_type", loginAccountType);
                    jsonObject.put("param", actionParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Addressed from the open module to the sso module. It differs from the logout
                // message built in onLogout only in its message number.
                ModuleMessage ammo = new ModuleMessage();
                ammo.setAction(4);
                ammo.setFromModule("open");
                ammo.setToModule("sso");
                ammo.setMsgNo("901");
                ammo.setParam(jsonObject.toString());

                ModuleManager.getInstance().sendModuleMessage(ammo);


            }

            @Override
            public void onLogout(Context context, JSONObject actionParams) {
                // Uses the same mapping as onStartLogin. A change to one mapping has to be made in
                // both, or the login and logout keys will drift apart.
                String accountType = actionParams.optString("accountType");

                String loginType;
                String loginAccountType;
                if ("1B".equals(accountType)) {
                    loginType = "1";
                    loginAccountType = "B";

                } else if ("2C".equals(accountType)) {
                    loginType = "2";
                    loginAccountType = "C";
                } else {
                    loginType = "1";
                    loginAccountType = "A";
                }

                // Unlike onStartLogin, there is no already-logged-in check, so every plugin logout
                // request sends a message.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("login_type", loginType);
                    jsonObject.put("account_type", loginAccountType);
                    jsonObject.put("param", actionParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ModuleMessage ammo = new ModuleMessage();
                ammo.setAction(4);
                ammo.setFromModule("open");
                ammo.setToModule("sso");
                ammo.setMsgNo("904");
                ammo.setParam(jsonObject.toString());

                ModuleManager.getInstance().sendModuleMessage(ammo);
            }

            @Override
            public void onBizFinish(Context context, JSONObject actionParams) {
                super.onBizFinish(context, actionParams);
            }

            @Override
            protected void onExtAction(Context context, String extActionType, JSONObject actionParams) {
                // Base handling runs first. Only extension type "6" gets extra work here.
                super.onExtAction(context, extActionType, actionParams);
                if ("6".equals(extActionType)) {
                    String pageName = actionParams.optString("pageName");
                    String account_type = actionParams.optString("account_type");

                    // Only three page names are forwarded to the trade side. "107" passes
                    // account_type along, while "136" and "135" send an empty object. Any other
                    // page name is ignored.
                    if ("107".equals(pageName)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("account_type", account_type);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CommonUtils.sendTradeMessage(pageName, jsonObject);
                    } else if ("136".equals(pageName)) {
                        CommonUtils.sendTradeMessage(pageName, new JSONObject());
                    } else if ("135".equals(pageName)) {
                        CommonUtils.sendTradeMessage(pageName, new JSONObject());
                    }
                }
            }
        });

    }

    /**
     * 通知open插件登录成功
     */
    private void notifyOpenLoginSuccess(String accountType, String loginAccountType) {
        // The first argument carries the login type ("1" or "2"). Joined with the letter it forms
        // a key such as "1A", which is used both to fetch the stored account info and to register
        // it with the plugin.
        Map<String, String> loginInfo = new HashMap<>();
        AccountLoginInfo accountLoginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo(accountType + loginAccountType);
        // With no stored account info, the map still gets the mobilecode entry, so the plugin
        // receives only the phone number.
        if (accountLoginInfo != null) {
            loginInfo.put("stock_account", accountLoginInfo.getAcct_value());
            loginInfo.put("password", accountLoginInfo.getPassword());
        }
        loginInfo.put("mobilecode", TKLogin.getInstance().getActivePhone());
        TKOpenPluginManager.setupLoginInfo(accountType + loginAccountType, loginInfo);
    }

    /**
     * The JVM runs the holder's initializer once, on the first call, and that is when the
     * constructor registers the module and installs the delegate.
     */
    public static AppDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final AppDispatcher INSTANCE = new AppDispatcher();
    }


    /**
     * AppMessage traffic is not handled here. Only ModuleMessage input is dispatched.
     */
    @Override
    public String onMessageReceive(AppMessage appMessage) {
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        // An unparseable param string yields an empty object instead of an exception, so each
        // branch below sees missing keys as empty strings.
        JSONObject params = null;
        String param = moduleMessage.getParam();
        String msgNo = moduleMessage.getMsgNo();

        try {
            params = new JSONObject(param);
        } catch (JSONException e) {
            params = new JSONObject();
            e.printStackTrace();
        }

        // The event carries the raw param string, not the parsed object. It is posted on the bus
        // only in the "903" branch.
        PageJumpEvent pageJumpEvent = new PageJumpEvent();
        pageJumpEvent.setMsgNo(msgNo);
        pageJumpEvent.setParam(param);

        // Only four message numbers are acted on. Any other number falls to default and is
        // dropped.
        switch (msgNo) {

            //手机号登录成功
            case "902":
                // The nested param is stored as a string and parsed a second time. If that parse
                // fails it stays null, and afterPhoneLoginSuccess then takes its null path.
                JSONObject paramJSONPhoneLogin = null;
                try {
                    paramJSONPhoneLogin = new JSONObject(params.optString("param"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String login_type = params.optString("login_type");
                String account_type = params.optString("account_type");

                // For login type "2" with account "C", the active phone number is also saved under
                // PHONE_NUMBER_KEY. userLoginOut clears the same key for the same pair.
                if ("2C".equals(login_type + account_type)) {
                    PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "PHONE_NUMBER_KEY", SsoLoginUtils.getActivePhone());
                }


                // State is updated before afterPhoneLoginSuccess runs, so anything that method
                // starts reads the new login state.
                SsoLoginUtils.setLoginState(SsoAcctType.PHONE, true);

                afterPhoneLoginSuccess(paramJSONPhoneLogin);
                // The plugin is told afterwards, using the login_type and account_type pair from
                // this message.
                notifyOpenLoginSuccess(login_type, account_type);
                break;
            case "903":
                String loginType;
                String accountType;

                try {
                    loginType = params.optString("login_type");
                    accountType = params.optString("account_type");

                    SsoLoginUtils.setLoginState(SsoLoginUtils.getTkSsoType(loginType, accountType), true);

                    // The account-info snapshot is saved before any navigation. saveAcctJsonInfo
                    // builds its key with login type "1" whatever login_type says.
                    saveAcctJsonInfo(params);

                    String optString = params.optString("param");
                    // The nested param is optional: with none, no follow-up navigation happens but
                    // the plugin is still notified. A malformed nested param throws before
                    // notifyOpenLoginSuccess and skips it, yet the bus event below is still
                    // posted.
                    if (!TextUtils.isEmpty(optString)) {
                        JSONObject paramJSON = new JSONObject(optString);
                        afterAcctLoginSuccess(paramJSON);
                    }
                    notifyOpenLoginSuccess(loginType, accountType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RxBus.get().post(pageJumpEvent);
                break;
            case "905":
                userLoginOut(params);
                break;
            case "909":
                //检查测评及身份证件到期情况
                checkEvaluating(params);
                break;
            default:
                break;
        }
    }

    /**
     * 注销
     */
    private void userLoginOut(JSONObject paramsdata) {

        // A null argument does nothing. onModuleMessage only ever passes a non-null object here.
        if (paramsdata != null) {
            Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();

            String login_type = paramsdata.optString("login_type");
            String account_type = paramsdata.optString("account_type");

            if ("2C".equals(login_type + account_type)) {
                PreferencesUtil.putString(curActivity, "PHONE_NUMBER_KEY", null);
            }
            // Plugin logout uses the same joined key format that notifyOpenLoginSuccess
            // registered, for example "1A".
            TKOpenPluginManager.logout(login_type + account_type);

            // A pair with no matching type may give null. That value still goes to setLoginState,
            // and the web modules are then sent an empty account type.
            SsoAcctType ssoAcctType = SsoLoginUtils.getTkSsoType(login_type, account_type);

            SsoLoginUtils.setLoginState(ssoAcctType, false);

            noticeLogout(ssoAcctType != null ? ssoAcctType.getValue() : "");
            // Only when the current activity is an AbsBasicActivity is the user sent back to
            // MainActivity. Other screens stay where they are.
            if (curActivity instanceof AbsBasicActivity) {
                Intent intent = new Intent(curActivity, MainActivity.class);
                intent.putExtras(new Bundle());
                curActivity.startActivity(intent);
            }
        }
    }

    /**
     * 检查测评及身份证件到期情况
     */
    private void checkEvaluating(JSONObject params) {
        // Header and body for a socket request. msgType, funcNo and entrust_way are fixed
        // constants sent as they are.
        HashMap<String, String> head = new HashMap<>();
        head.put("companyId", "JALVIREX");
        head.put("systemId", "AccountB");
        head.put("msgType", "3");

        HashMap<String, String> paramsValue = new HashMap<>();
        paramsValue.put("client_id", SsoLoginUtils.getClientId());
        // The access token is read from the login manager's cornerstone info.
        paramsValue.put("access_token", TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token());
        paramsValue.put("op_station", TradeUtils.setOpStation2(JalvirexInitializer.getInstance().getContext()));
        paramsValue.put("funcNo", "1901");
        paramsValue.put("entrust_way", "5");
        // Only the account letter comes from the message; the lookup key is built with login type
        // "1", so letter A gives "1A" against the "trade" entry. With no stored info, cust_code is
        // left out of the request.
        String accountType = params.optString("account_type");
        AccountLoginInfo loginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + accountType, "trade");
        if (loginInfo != null) {
            paramsValue.put("cust_code", loginInfo.getCust_code());
        }

        TKRequest.with()
                .header(head)
                .param(paramsValue)
                .urlName("ZHYW_SOCKET_URL")
                .protocolType(ProtocolType.SOCKET)
                .requestCallback(new TKRequest.RequestCallback<JSONObject>() {
                    @Override
                    public void onSuccess(Context context, JSONObject json) {
                        try {
                            // The reply names its result set in the first element of dsName, and
                            // that name is the key of the array holding the rows. Any missing
                            // piece throws, the catch below logs it, and no dialog appears.
                            String resultTarget = json.optJSONArray("dsName").opt(0).toString();
                            JSONArray jArray = json.optJSONArray(resultTarget);

                            if (jArray != null && jArray.length() > 0) {
                                // match_list is itself a JSON string inside the first row, so it
                                // is parsed again. Only its first entry is used.
                                String match_list = jArray.optJSONObject(0).optString("match_list");

                                if (!TextUtils.isEmpty(match_list)) {
                                    JSONArray matchListJsonArray = new JSONArray(match_list);
                                    if (matchListJsonArray.length() > 0) {
                                        String result = matchListJsonArray.optJSONObject(0).optString("match_info");
                                        String flag = matchListJsonArray.optJSONObject(0).optString("idEndFlag");
                                        // The dialog appears only when match_info is non-empty.
                                        // idEndFlag "1" picks the ID-card update label and URL;
                                        // any other value picks the risk assessment ones.
                                        if (!TextUtils.isEmpty(result)) {

                                            // The main screen is preferred as the dialog host,
                                            // with the current activity as a fallback when the
                                            // main screen is not found.
                                            Activity activity = JalvirexInitializer.getInstance().getActivity(MainActivity.class.getName());

                                            if (activity == null) {
                                                activity = JalvirexInitializer.getInstance().getCurActivity();
                                            }

                                            DialogUtil.showMatchDialog(activity, "1".equals(flag) ? "前往办理" : "风险测评", result, () -> showMatchPage("1".equals(flag) ? AddressUtils.getUpdateIdCardUrl() : AddressUtils.getMathUrl(), accountType));
                                        }
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored, and nothing is shown to the user.
                    @Override
                    public void onFailed(Context context, Bundle bundle) {

                    }
                })
                .request();
    }

    //打开风险测评或证件更新页面
    private void showMatchPage(String url, String accountType) {
        // Trade cookies are synced first, before the web fragment preloads the URL.
        CookieUtil.syncTradeCookie();

        // Fragments are cached by URL. A missing one is created and stored, so later calls for the
        // same URL reuse it.
        TradeWebCacheFragment webCacheFragment = TradeWebFragmentManager.getInstance().getWebCacheFragment(url);
        if (webCacheFragment == null) {
            webCacheFragment = new TradeWebCacheFragment();
            TradeWebFragmentManager.getInstance().putCacheFragment(url, webCacheFragment);
        }

        // Delay in milliseconds before startActivity. It is 500 normally, and 200 when a visible
        // cached fragment's activity is finished first.
        int time = 500;
        if (webCacheFragment.getIsShow() && webCacheFragment.getActivity() != null) {
            webCacheFragment.getActivity().finish();
            time = 200;
        }
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), TradeH5Activity.class);
        // Needed because the activity is started from the initializer's context rather than from
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // TradeH5Activity receives the URL as fragmentKey, the same key the fragment was cached
        // under.
        intent.putExtra("fragmentKey", url);
        webCacheFragment.setModuleName("fxcp");

        webCacheFragment.preloadUrl(JalvirexInitializer.getInstance().getCurActivity(), url);
        String loginType;
        // Account letter "A" maps to "0" and any other letter to "1" for the message queued to the
        // page. "16" is a fixed constant passed on unchanged.
        if ("A".equals(accountType)) {
            loginType = "0";
        } else {
            loginType = "1";
        }
        webCacheFragment.prepareMsgToH5ForSkip(loginType, "16", null);

        // The launch is deferred by time milliseconds on the shared handler. The anonymous
        // Runnable captures intent, which Java allows because the variable is effectively final.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            }
        }, time);
    }

    private static void afterAcctLoginSuccess(JSONObject params) {

        // Follow-up after an account login, chosen by ssoComeFromType. A missing key gives an
        // empty string that matches no case; unlisted values and "mineAssetManager" do nothing.
        String comeFromType = params.optString("ssoComeFromType");

        switch (comeFromType) {
            // If the mall module is a web fragment, it is sent message 50113 with the page parsed
            // from toPage.
            case "mall":
                IModule iModule = ModuleManager.getInstance().getModule("mall");

                if (iModule instanceof BaseWebFragment) {
                    String toPage = params.optString("toPage");
                    JSONObject jsonObject = SsoLoginUtils.parseToPage(params, toPage);
                    ((BaseWebFragment) iModule).sendMessageToH5(new AppMessage(50113, jsonObject));
                }
                break;
            case "menuJump":
                // The menu arrives as a JSON string. It is parsed into a MenuBean and opened as an
                // external web page; malformed JSON is only logged.
                String menuBeanJson = params.optString("menuBeanJson");
                JSONObject menuBeanJSONObject = null;

                try {
                    menuBeanJSONObject = new JSONObject(menuBeanJson);
                    MenuBean menuBean = JSONParseUtil.parseJSONObject(menuBeanJSONObject, MenuBean.class);
                    WebOpenUtil.openOutWeb(JalvirexInitializer.getInstance().getCurActivity(), menuBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "mineAssetManager":
                break;
        }
    }

    /**
     * Every path except "menu_jump_open" calls sendMessage100000. The argument is true only for
     * "mineMessage" and false in all other cases, including a null params.
     */
    public static void afterPhoneLoginSuccess(JSONObject params) {


        // The current activity sends the broadcast and starts every activity below, so it has to
        // be non-null when this method runs.
        Activity activity = JalvirexInitializer.getInstance().getCurActivity();

        String account_type = params != null ? params.optString("account_type") : "";

        // The broadcast goes out before any branching, including when params is null.
        activity.sendBroadcast(new Intent("com.jalvirex.investdtzq.action.phone.login.success"));

        if (params == null) {
            SsoLoginUtils.sendMessage100000(false);
        } else {
            String comeFromType = params.optString("ssoComeFromType");

            switch (comeFromType) {

                case "mineCollect":
                    SsoLoginUtils.sendMessage100000(false);
                    activity.startActivity(new Intent(activity, CollectActivity.class));
                    break;
                case "mineMessage":
                    SsoLoginUtils.sendMessage100000(true);
                    break;
                case "mall":
                    SsoLoginUtils.sendMessage100000(false);
                    // For the mall source, account_type "201" skips the page message to the mall
                    // module. The sendMessage100000 call above still happens.
                    if (!"201".equals(account_type)){
                        IModule iModule = ModuleManager.getInstance().getModule("mall");
                        if (iModule instanceof BaseWebFragment) {
                            String toPage = params.optString("toPage");
    
                            JSONObject jsonObject = SsoLoginUtils.parseToPage(params, toPage);
    
                            ((BaseWebFragment) iModule).sendMessageToH5(new AppMessage(50113, jsonObject));
                        }
                    }
                    
                    break;
                case "menuJump":
                    SsoLoginUtils.sendMessage100000(false);

                    String menuBeanJson = params.optString("menuBeanJson");

                    JSONObject menuBeanJSONObject = null;

                    try {
                        menuBeanJSONObject = new JSONObject(menuBeanJson);
                        MenuBean menuBean = JSONParseUtil.parseJSONObject(menuBeanJSONObject, MenuBean.class);

                        // The menu is opened only when its record id maps to the phone account
                        // type. Other menus are not opened here.
                        SsoAcctType ssoAcctType = SsoAcctType.getTKSsoType(menuBean.getRecord_id());
                        if (ssoAcctType == SsoAcctType.PHONE) {
                            WebOpenUtil.openOutWeb(activity, menuBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "menu_jump_open":
                    CommonUtils.jumpOpen();
                    break;
                case "accountInfoPhoneLogin":
                    SsoLoginUtils.sendMessage100000(false);
                    activity.startActivity(new Intent(activity, AccountInforActivity.class));
                    break;
                case "relationAccountPhoneLogin":
                    SsoLoginUtils.sendMessage100000(false);
                    activity.startActivity(new Intent(activity, RelationAccountActivity.class));
                    break;
                case "accountLoginChoose":
                    SsoLoginUtils.sendMessage100000(false);
                    // The chosen position is passed to AccountChooseActivity as a string extra.
                    String position = params.optString("position");

                    Intent intent = new Intent(activity, AccountChooseActivity.class);
                    intent.putExtra("position", position);
                    activity.startActivity(intent);
                    break;
                case "crtOpenPhoneActive":
                    SsoLoginUtils.sendMessage100000(false);
                    SDKutil.startOpen(activity);
                    break;
                case "crtBusinessHallPhoneActive":
                    SsoLoginUtils.sendMessage100000(false);
                    SDKutil.startBusinessHall(activity);
                    break;
                case "mineSharePhoneActive":
                    SsoLoginUtils.sendMessage100000(false);
                    activity.startActivity(new Intent(activity, MineShareActivity.class));
                    break;
                case "feedbackPhoneActive":
                    SsoLoginUtils.sendMessage100000(false);
                    activity.startActivity(new Intent(activity, MineFeedbackActivity.class));
                    break;
                default:
                    SsoLoginUtils.sendMessage100000(false);


                    break;


            }

        }

    }


    private static void noticeLogout(String acctType) {

        // The mall and ytg modules both receive the same message 60403 with the account type. A
        // module that is absent or is not a web fragment is skipped.
        IModule module = ModuleManager.getInstance().getModule("mall");

        IModule moduleYTG = ModuleManager.getInstance().getModule("ytg");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_type", acctType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (module instanceof BaseWebFragment) {
            AppMessage appMessage = new AppMessage(60403, jsonObject);

            ((BaseWebFragment) module).sendMessageToH5(appMessage);
        }

        if (moduleYTG instanceof BaseWebFragment) {
            AppMessage appMessage = new AppMessage(60403, jsonObject);

            ((BaseWebFragment) moduleYTG).sendMessageToH5(appMessage);
        }
    }



    /**
     * Serialises the stored account info with Jackson, round-trips it through org.json and saves
     * it keyed by the type derived from login type "1". A null account info serialises to "null",
     * which JSONObject rejects, so nothing is saved then. Any other error is also only logged.
     */
    private static void saveAcctJsonInfo(JSONObject params) {
        if (params != null) {

            String accountType = params.optString("account_type");
            SsoAcctType ssoAcctType = SsoAcctType.getTkSsoType("1", accountType);
            AccountLoginInfo accountInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + accountType);

            ObjectMapper m = new ObjectMapper();
            try {
                String value = m.writeValueAsString(accountInfo);

                JSONObject jsonObject = new JSONObject(value);

                SsoLoginUtils.saveMallUseInfo(ssoAcctType, jsonObject.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
