/*
 * Implements the default login service: it saves phone-login state before and after a phone login,
 * keeps token fields and SMS log ids, and turns trade or unified-account (SSO) login responses
 * into account records and login flags. Both login-success entry points take the first object of a
 * response's "results" array through parseResult. They then hand it, per account type, to a
 * processor that builds an AccountLoginInfo and stores it with TKLoginManager and, for trade
 * logins, LoginTradeManager. When the multiple-trade-login option is "true", one response may
 * carry separate trade_login, margin_login and option_login sections, each processed under its own
 * default account type. A screen receiver registered in the constructor stops token validity
 * checks while the screen is off and restarts them when it comes back on.
 */
package com.jalvirex.android.loginlib.data.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.DatabaseStorage;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.loginlib.Constant;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.TKLoginSettingManager;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.LoginFlags;
import com.jalvirex.android.loginlib.data.bean.AccountInfoBean;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.CornerstoneInfo;
import com.jalvirex.android.loginlib.data.database.AccountCacheBean;
import com.jalvirex.android.loginlib.data.database.SSOAccountDAO;
import com.jalvirex.android.loginlib.extra.trade.LoginTradeManager;
import com.jalvirex.android.loginlib.option.PageOptions;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.framework.support.sim.SimCardPhoneNumUtil;
import com.jalvirex.framework.support.sim.SimCardUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认实现
 */
public class StandardLoginServiceImpl implements ILoginService {

    /**
     * Holds one SMS log id per target type, filled by doAfterCheckSms; a later call for the same
     * type overwrites the earlier id, and a type never stored gives null.
     */
    private HashMap<String, String> mSmsLogIdMap = new HashMap<>();

    /**
     * Registers a screen receiver on the initializer's context for both screen-off and screen-on,
     * so each new instance of this service registers its own receiver.
     */
    public StandardLoginServiceImpl() {
        IntentFilter filter = new IntentFilter();
        // 灭屏
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // 亮屏
        filter.addAction(Intent.ACTION_SCREEN_ON);

        Context context = JalvirexInitializer.getInstance().getContext();
        context.registerReceiver(new ScreenBroadcastReceiver(), filter);
    }

    /**
     * Runs before a phone login completes: sets the phone-login flag, stores the phone as both the
     * active and the history phone, and records the current SIM card id. It then installs a fresh
     * CornerstoneInfo as the current login and clears any social info. The cornerstone JSON and a
     * status of "1" are written encrypted to disk, and doAfterCreateToken later adds token fields
     * to this same object.
     */
    @Override
    public void doBeforPhoneLogin(String phone, String clientId, boolean isCanSetPwd) {

        // Flag value 1 is separate from the SSO flags (256 to 1024) and trade flags (65536 to
        // 262144) added further down.
        LoginFlags.addFlag(1);

        new DatabaseStorage(JalvirexInitializer.getInstance()
                .getContext()).saveData("activePhone", phone);
        new DatabaseStorage(JalvirexInitializer.getInstance()
                .getContext()).saveData("activeHistoryPhone", phone);

        SimCardPhoneNumUtil.optSimCardId(phone);

        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "activePhoneCardInfo", SimCardUtil.getCurrentSimCardId());

        CornerstoneInfo userinfo = new CornerstoneInfo();
        userinfo.setClient_id(clientId);
        userinfo.setMobile(phone);
        userinfo.setCan_set_pwd(isCanSetPwd);

        TKLoginManager.getInstance().setCornerstoneInfo(userinfo);
        TKLoginManager.getInstance().setSocialInfo(null);

        StorageManager.getInstance().encrySaveToDisk("login_cornerstone_info", userinfo.toJSON());
        StorageManager.getInstance().encrySaveToDisk("login_phone_login_status", "1");
    }

    /**
     * Runs after a successful phone login: restarts the token validity check, reports success and
     * moves on with jump code 1. It opens the set-password page only when the account can and
     * needs to set a password and phoneLoginMode is not "2"; a missing phoneLoginMode counts as
     * not "2", so the page is shown.
     */
    @Override
    public void doAfterPhoneLogin(String phone, boolean isCanSetPwd, boolean needSetPwd) {

        TKLogin.getInstance().getRepository().refreshCheckTokenValid();

        TKLogin.getInstance().onPhoneLoginSuccess(phone);

        TKLogin.getInstance().nextJump(1);

        String phoneLoginMode = TKLoginConfigManager.getInstance().getItemConfigValue("phoneLoginMode");

        //设置密码相关
        if (isCanSetPwd && needSetPwd && !"2".equals(phoneLoginMode)) {
            TKLogin.getInstance().jumpSetPassword();
        }
    }

    /**
     * Copies encrypt_data and access_token onto the cornerstone info installed by
     * doBeforPhoneLogin, so that method must have run first; optString turns a missing key into an
     * empty string.
     */
    @Override
    public void doAfterCreateToken(JSONObject jsonObject) {

        String encryptData = jsonObject.optString("encrypt_data");
        String accessToken = jsonObject.optString("access_token");
        TKLoginManager.getInstance().getCornerstoneInfo().setEncrypt_data(encryptData);
        TKLoginManager.getInstance().getCornerstoneInfo().setAccess_token(accessToken);

        //凭字段返回后再次数据持久化
        StorageManager.getInstance().encrySaveToDisk("login_cornerstone_info", TKLoginManager.getInstance().getCornerstoneInfo().toJSON());

        // Every key with the temp_token_ prefix, e.g. temp_token_stock, goes only to
        // MemoryStorage; unlike the cornerstone info above, these values are not written to disk
        // here.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.startsWith("temp_token_")) {
                //交易统一临时TOKEN存储在内存中
                new MemoryStorage().saveData(key, jsonObject.optString(key));
            }
        }
    }

    @Override
    public void doAfterCheckSms(String targetType, String smsLogid) {
        mSmsLogIdMap.put(targetType, smsLogid);
    }

    /**
     * Returns null when no id was recorded for the type, or once releaseLastSmsLogId has removed
     * it.
     */
    @Override
    public String getLastSmsLogId(String targetType) {
        return mSmsLogIdMap.get(targetType);
    }

    @Override
    public void releaseLastSmsLogId(String targetType) {
        if (mSmsLogIdMap.containsKey(targetType)) {
            mSmsLogIdMap.remove(targetType);
        }
    }

    /**
     * Only the exact config value "true" turns this on; a missing value, "TRUE" or "1" all give
     * false.
     */
    @Override
    public boolean compatibleHttpEnable() {
        String compatibleHttpEnable = TKLoginConfigManager.getInstance().getItemConfigValue("compatibleHttpEnable");
        return "true".equals(compatibleHttpEnable);
    }

    /**
     * Handles a unified-account login. In multiple-login mode, the keys of the trade response's
     * first result decide how often the SSO response is processed: once for each of trade_login,
     * margin_login and option_login present. Each run uses the first configured account type of
     * that kind, or 201, 202 or 204 when that entry is null. Otherwise the SSO response is
     * processed once with the given acctType.
     */
    @Override
    public void doOnSSOLoginSuccess(JSONObject tradeAccountInfo, JSONObject ssoAccountInfo, String acctType, String account, String password, boolean needUpdateAccountInfo) throws NetResultErrorException {
        //判断多登的情况，如果多登，那么loginResult需要先区分
        try {
            String multipleLoginFlag = TKLogin.getInstance().getOptions().getTradeOption().getMultipleTradeLoginFlag();
            if ("true".equals(multipleLoginFlag)) {
                JSONObject result = parseResult(tradeAccountInfo);
                PageOptions.AcctTypeOption.AcctTypeInfo defaultAcctTypeInfo;
                if (result.has("trade_login")) {
                    defaultAcctTypeInfo = TKLogin.getInstance().getPageOptions().getAcctTypeOption().getFundAcctTypes().get(0);
                    if (defaultAcctTypeInfo == null) {
                        acctType = "201";
                    } else {
                        acctType = defaultAcctTypeInfo.getAcctType();
                    }

                    doOnSSOLoginSuccessProcessor(ssoAccountInfo, acctType, account, password, needUpdateAccountInfo);
                }

                if (result.has("margin_login")) {
                    defaultAcctTypeInfo = TKLogin.getInstance().getPageOptions().getAcctTypeOption().getCreditAcctTypes().get(0);
                    if (defaultAcctTypeInfo == null) {
                        acctType = "202";
                    } else {
                        acctType = defaultAcctTypeInfo.getAcctType();
                    }

                    doOnSSOLoginSuccessProcessor(ssoAccountInfo, acctType, account, password, needUpdateAccountInfo);
                }

                if (result.has("option_login")) {
                    defaultAcctTypeInfo = TKLogin.getInstance().getPageOptions().getAcctTypeOption().getOptionAcctTypes().get(0);
                    if (defaultAcctTypeInfo == null) {
                        acctType = "204";
                    } else {
                        acctType = defaultAcctTypeInfo.getAcctType();
                    }

                    doOnSSOLoginSuccessProcessor(ssoAccountInfo, acctType, account, password, needUpdateAccountInfo);
                }
            } else {
                doOnSSOLoginSuccessProcessor(ssoAccountInfo, acctType, account, password, needUpdateAccountInfo);
            }
        } catch (Exception e) {
            // Any exception in the branch above, such as a missing results array or a processor
            // failure, leads to one more processing with acctType as last assigned. After a margin
            // section that is the credit type rather than the caller's value. A
            // NetResultErrorException from this call reaches the caller.
            e.printStackTrace();
            doOnSSOLoginSuccessProcessor(ssoAccountInfo, acctType, account, password, needUpdateAccountInfo);
        }
    }

    /**
     * Trade login without an SSO response: passes null SSO info together with false, so the
     * processor never reaches the branch that reads the SSO JSON.
     */
    @Override
    public void doOnTradeLoginSuccessNew(JSONObject tradeAccountInfo, String acctType, String account, String password) throws NetResultErrorException {
        doOnTradeLoginSuccess(tradeAccountInfo, null, acctType, account, password, false);
    }

    /**
     * Handles a trade login. The first result is saved whole as the current multiple-login
     * results. In multiple-login mode its clientRight_flag, acct_type_main and acct_type_list are
     * stored as well, and each trade_login, margin_login or option_login section is parsed as its
     * own response. A failure in one section is only printed, so later sections still run. Outside
     * that mode the response is processed once and failures reach the caller.
     */
    @Override
    public void doOnTradeLoginSuccess(JSONObject tradeAccountInfo, JSONObject ssoAccountInfo, String acctType, String account, String password, boolean needUpdateSSOAccountInfo) throws NetResultErrorException {
        try {
            String multipleLoginFlag = TKLogin.getInstance().getOptions().getTradeOption().getMultipleTradeLoginFlag();
            // If the results are missing this throws before anything is stored, and the outer
            // catch passes the failure on to the caller.
            JSONObject result = parseResult(tradeAccountInfo);
            if (result != null) {
                //单独存储results
                TKLoginManager.getInstance().setCurrentMultipleResults(result.toString());
            }
            //多登流程
            if ("true".equals(multipleLoginFlag)) {

                // A JSONException here skips only the remaining fields of these three; the section
                // processing below still runs.
                try {
                    if (result.has("clientRight_flag")) {
                        String clientRightFlag = result.getString("clientRight_flag");
                        TKLoginManager.getInstance().setCurrentMultipleClientRightFlag(clientRightFlag);
                    }

                    if (result.has("acct_type_main")) {
                        String accountLoginType = result.getString("acct_type_main");
                        TKLoginManager.getInstance().setCurrentMultipleAccountLoginType(accountLoginType);
                    }

                    if (result.has("acct_type_list")) {
                        String accountTypeList = result.getString("acct_type_list");
                        TKLoginManager.getInstance().setCurrentMultipleAccountTypeList(accountTypeList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Each section holds its response as a JSON string keyed err_no, err_msg and
                // DataSet. The replacements rename these to error_no, error_info and results so
                // parseResult finds the array, e.g. {"err_no":0,"DataSet":[{}]} becomes
                // {"error_no":0,"results":[{}]}. The replacement runs over the whole text, values
                // included.
                if (result.has("trade_login")) {
                    String tradeLoginResult = result.optString("trade_login");
                    //将接口返回的字段名转换为解析对象所用的字段名
                    tradeLoginResult = tradeLoginResult.replace("err_no", "error_no")
                            .replace("err_msg", "error_info")
                            .replace("DataSet", "results");

                    try {
                        // Reassigns tradeAccountInfo, so the results string stored for this
                        // account is the rewritten section, not the outer response.
                        tradeAccountInfo = new JSONObject(tradeLoginResult);
                        PageOptions.AcctTypeOption.AcctTypeInfo defaultAcctTypeInfo = TKLogin.getInstance().getPageOptions().getAcctTypeOption().getFundAcctTypes().get(0);

                        doOnTradeLoginSuccessProcessor(tradeAccountInfo, ssoAccountInfo, defaultAcctTypeInfo == null ? "201" : defaultAcctTypeInfo.getAcctType(), account, password, needUpdateSSOAccountInfo);
                    } catch (NetResultErrorException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Same rewrite and processing as the trade section, but with the credit account
                // types and 202 as the fallback.
                if (result.has("margin_login")) {
                    String tradeLoginResult = result.optString("margin_login");
                    tradeLoginResult = tradeLoginResult.replace("err_no", "error_no")
                            .replace("err_msg", "error_info")
                            .replace("DataSet", "results");

                    try {
                        tradeAccountInfo = new JSONObject(tradeLoginResult);
                        PageOptions.AcctTypeOption.AcctTypeInfo defaultAcctTypeInfo = TKLogin.getInstance().getPageOptions().getAcctTypeOption().getCreditAcctTypes().get(0);

                        doOnTradeLoginSuccessProcessor(tradeAccountInfo, ssoAccountInfo, defaultAcctTypeInfo == null ? "202" : defaultAcctTypeInfo.getAcctType(), account, password, needUpdateSSOAccountInfo);
                    } catch (NetResultErrorException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Same rewrite and processing again, with the option account types and 204 as the
                // fallback.
                if (result.has("option_login")) {
                    String tradeLoginResult = result.optString("option_login");
                    tradeLoginResult = tradeLoginResult.replace("err_no", "error_no")
                            .replace("err_msg", "error_info")
                            .replace("DataSet", "results");

                    try {
                        tradeAccountInfo = new JSONObject(tradeLoginResult);
                        PageOptions.AcctTypeOption.AcctTypeInfo defaultAcctTypeInfo = TKLogin.getInstance().getPageOptions().getAcctTypeOption().getOptionAcctTypes().get(0);

                        doOnTradeLoginSuccessProcessor(tradeAccountInfo, ssoAccountInfo, defaultAcctTypeInfo == null ? "204" : defaultAcctTypeInfo.getAcctType(), account, password, needUpdateSSOAccountInfo);
                    } catch (NetResultErrorException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // Single-login mode: the response is processed as it arrived, under the caller's
                // acctType.
                doOnTradeLoginSuccessProcessor(tradeAccountInfo, ssoAccountInfo, acctType, account, password, needUpdateSSOAccountInfo);
            }
        } catch (NetResultErrorException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Turns one trade response into account state. It parses the first result into
     * AccountInfoBean, maps acctType to a user type, sets the trade flag and, if asked, the SSO
     * flag. It stores a new AccountLoginInfo holding the password and the full response with
     * LoginTradeManager, and with needUpdateAccountInfo also stores a copy carrying the SSO
     * response with TKLoginManager. Finally the account is saved to or removed from the
     * remembered-account table, depending on the remember setting.
     */
    private void doOnTradeLoginSuccessProcessor(JSONObject tradeAccountInfo, JSONObject ssoAccountInfo, String acctType, String account, String password, boolean needUpdateAccountInfo) throws NetResultErrorException {
        JSONObject result = parseResult(tradeAccountInfo);
        AccountInfoBean tradeAccount = null;
        if (result != null) {
            tradeAccount = JsonParseUtil.parseJsonToObject(result, AccountInfoBean.class);
        }

        if (tradeAccount == null) {
            // Code -1024005 marks an empty result set, as opposed to -1024002 from parseResult for
            // a missing results array.
            throw new NetResultErrorException("交易登录结果集为空", -1024005);
        }
        String accountType = Constant.SSO_LOGIN_TYPE_TRANSFER.get(acctType);
        // The user type is "1" followed by the mapped type, e.g. a mapping to "A" gives "1A". An
        // acctType missing from the map gives "1null", which matches no flag.
        String userType = "1" + accountType;
        addTradeLoginFlag(userType);
        //更新SSO用户标识
        if (needUpdateAccountInfo) {
            addSSOAccountLoginFlag(userType);
        }

        AccountLoginInfo accountLoginInfo = new AccountLoginInfo();
        accountLoginInfo.setClient_name(tradeAccount.getClient_name());
        accountLoginInfo.setCust_code(tradeAccount.getCust_code());
        accountLoginInfo.setBranch_no(tradeAccount.getBranch_no());
        accountLoginInfo.setFund_account(tradeAccount.getFund_account());
        accountLoginInfo.setSession_id(tradeAccount.getSession_id());
        accountLoginInfo.setAcct_type(acctType);
        accountLoginInfo.setAcct_value(account);
        accountLoginInfo.setPassword(password);
        accountLoginInfo.setResults(tradeAccountInfo.toString());

        LoginTradeManager.getInstance().setAccountInfo(accountLoginInfo, userType);
        LoginTradeManager.getInstance().addAccountInfo(accountLoginInfo, userType);

        AccountLoginInfo ssoAccountLoginInfo;
        if (needUpdateAccountInfo) {
            // The Parcel write and read produce a separate AccountLoginInfo, so setting its
            // results to the SSO JSON leaves the trade copy's results unchanged; the finally block
            // recycles the parcel even if reading fails.
            Parcel paracel = null;
            try {
                paracel = Parcel.obtain();
                paracel.writeParcelable(accountLoginInfo, 0);
                paracel.setDataPosition(0);
                ssoAccountLoginInfo = paracel.readParcelable(accountLoginInfo.getClass().getClassLoader());
            } finally {
                if (null != paracel) {
                    paracel.recycle();
                }
            }
            // ssoAccountInfo has to be non-null whenever needUpdateAccountInfo is true.
            ssoAccountLoginInfo.setResults(ssoAccountInfo.toString());
            TKLoginManager.getInstance().setAccountInfo(ssoAccountLoginInfo, userType);
            TKLoginManager.getInstance().addLoginAccountInfo(ssoAccountLoginInfo, userType);
        }

        //保存登陆成功后的客户信息
        AccountCacheBean accountCacheBean = new AccountCacheBean();
        accountCacheBean.setUserType(userType);
        accountCacheBean.setAcctType(acctType);
        accountCacheBean.setAcctValue(account);
        accountCacheBean.setClientName(tradeAccount.getClient_name());

        // Only user type, account type, account value and client name are cached, not the
        // password; with remember-account off, the matching entry is deleted instead.
        if (TKLoginSettingManager.getInstance().isRememberAccount()) {
            SSOAccountDAO.getInstance().insertAndUpdateData(accountCacheBean);
        } else {
            SSOAccountDAO.getInstance().deleteData(accountCacheBean);
        }
    }

    /**
     * Does the same mapping as the trade processor, but for the SSO response. No trade flag is set
     * and the remembered-account table is left alone. The account goes only to TKLoginManager,
     * with the SSO JSON as its results; an empty result set raises the same code -1024005.
     */
    private void doOnSSOLoginSuccessProcessor(JSONObject ssoAccountInfo, String acctType, String account, String password, boolean needUpdateAccountInfo) throws NetResultErrorException {
        JSONObject result = parseResult(ssoAccountInfo);
        AccountInfoBean tradeAccount = null;
        if (result != null) {
            tradeAccount = JsonParseUtil.parseJsonToObject(result, AccountInfoBean.class);
        }

        if (tradeAccount == null) {
            throw new NetResultErrorException("统一账户登录结果集为空", -1024005);
        }
        String accountType = Constant.SSO_LOGIN_TYPE_TRANSFER.get(acctType);
        String userType = "1" + accountType;
        //更新SSO用户标识
        if (needUpdateAccountInfo) {
            addSSOAccountLoginFlag(userType);
        }

        AccountLoginInfo accountLoginInfo = new AccountLoginInfo();
        accountLoginInfo.setClient_name(tradeAccount.getClient_name());
        accountLoginInfo.setCust_code(tradeAccount.getCust_code());
        accountLoginInfo.setBranch_no(tradeAccount.getBranch_no());
        accountLoginInfo.setFund_account(tradeAccount.getFund_account());
        accountLoginInfo.setSession_id(tradeAccount.getSession_id());
        accountLoginInfo.setAcct_type(acctType);
        accountLoginInfo.setAcct_value(account);
        accountLoginInfo.setPassword(password);
        accountLoginInfo.setResults(ssoAccountInfo.toString());

        TKLoginManager.getInstance().setAccountInfo(accountLoginInfo, userType);
        TKLoginManager.getInstance().addLoginAccountInfo(accountLoginInfo, userType);
    }

    /**
     * Changes only the in-memory cornerstone info; the encrypted copy on disk keeps the earlier
     * value until doAfterCreateToken saves it again.
     */
    @Override
    public void updateSetPasswordStatus(boolean canSetPwd) {
        TKLoginManager.getInstance().getCornerstoneInfo().setCan_set_pwd(canSetPwd);
    }

    /**
     * A null argument is ignored. A missing or empty mobile is filled from the cornerstone info
     * before the object becomes the social info, so the passed object itself is changed.
     */
    @Override
    public void saveMobileUserInfo(JSONObject mobileUserInfo) {
        if (mobileUserInfo != null) {
            if (mobileUserInfo.optString("mobile") == null || "".equals(mobileUserInfo.optString("mobile"))) {
                try {
                    mobileUserInfo.put("mobile", TKLoginManager.getInstance().getCornerstoneInfo().getMobile());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            TKLoginManager.getInstance().setSocialInfo(mobileUserInfo);
        }
    }

    /**
     * Handles a login on another device. The work is posted to the initializer's handler and does
     * nothing unless a phone-login mobile is known. When kickOutReverseActive is exactly "false"
     * the session is logged out; any other value, including none, calls reverseActive. Then the
     * main activity is started and a KickOutStatus with the message and mobile is posted on RxBus.
     */
    @Override
    public void loginOnOtherDevice(String logMsg) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                String mobile = TKLoginManager.getInstance().getCornerstoneInfo().getMobile();
                String enable = TKLoginConfigManager.getInstance().getItemConfigValue("kickOutReverseActive");

                if (mobile != null && !"".equals(mobile)) {
                    if ("false".equals(enable)) {
                        TKLogin.getInstance().logout("2", "C", "");
                    } else {
                        TKLogin.getInstance().reverseActive();
                    }

                    removeAllPage();
                    RxBus.get().post(new KickOutStatus(logMsg, mobile));
                }
            }
        });
    }

    /**
     * Starts the configured main activity; FLAG_ACTIVITY_NEW_TASK is needed when the Context used
     * to start it is not an Activity.
     */
    @Override
    public void removeAllPage() {
        Context context = JalvirexInitializer.getInstance().getContext();
        Intent mainIntent = new Intent(context, TKLogin.getInstance().getOptions().getMainActivity());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
    }

    /**
     * Pauses token validity checks while the screen is off. mLastValidStatus is -1 before any
     * screen-off, 0 after one, and 1 once checks have restarted. A screen-on with no screen-off
     * before it, or a second screen-on, therefore does not refresh again.
     */
    class ScreenBroadcastReceiver extends BroadcastReceiver {
        private int mLastValidStatus = -1;

        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();

            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                //关屏
                TKLogin.getInstance().getRepository().cancelCheckTokenValid();
                mLastValidStatus = 0;
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                //开屏
                if (mLastValidStatus == 0) {
                    TKLogin.getInstance().getRepository().refreshCheckTokenValid();
                    mLastValidStatus = 1;
                }
            }
        }
    }

    /**
     * Maps user types 1A, 1B and 1C to trade flags 65536, 131072 and 262144 (1<<16 to 1<<18); any
     * other type adds no flag.
     */
    private void addTradeLoginFlag(String userType) {
        int tradeStatusFlag = -1;
        switch (userType) {
            case "1A":
                tradeStatusFlag = 65536;
                break;
            case "1B":
                tradeStatusFlag = 131072;
                break;
            case "1C":
                tradeStatusFlag = 262144;
                break;
            default:

                break;
        }
        if (tradeStatusFlag != -1) {
            LoginFlags.addFlag(tradeStatusFlag);
        }
    }


    /**
     * Same mapping for SSO login flags: 1A, 1B and 1C give 256, 512 and 1024 (1<<8 to 1<<10);
     * other types add nothing.
     */
    private void addSSOAccountLoginFlag(String userType) {
        int tradeStatusFlag = -1;
        switch (userType) {
            case "1A":
                tradeStatusFlag = 256;
                break;
            case "1B":
                tradeStatusFlag = 512;
                break;
            case "1C":
                tradeStatusFlag = 1024;
                break;
            default:

                break;
        }
        if (tradeStatusFlag != -1) {
            LoginFlags.addFlag(tradeStatusFlag);
        }
    }

    /**
     * Returns the first element of the response's results array, e.g.
     * {"results":[{"a":1},{"b":2}]} gives {"a":1}. A missing or empty array, or a first element
     * that is not an object, throws code -1024002, so the method never returns null.
     */
    private JSONObject parseResult(JSONObject responseJSONObject) throws NetResultErrorException {
        JSONArray jsonArray = responseJSONObject.optJSONArray("results");
        if (jsonArray != null && jsonArray.length() > 0) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                return jsonObject;
            }
        }
        throw new NetResultErrorException("数据解析异常", -1024002);
    }
}
